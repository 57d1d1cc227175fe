/*
 * Shows a ticket's attachments in one of two modes, chosen by the comingFrom extra. In "edit" mode
 * the list is the static AsanaConstantUtils.fileNameUri. Each file picked through the system
 * chooser is copied into the app cache, its absolute path is appended to that list, and the
 * adapter is refreshed; nothing is uploaded here. In any other mode the ticketId extra drives a
 * load through AsanaGetAllTaskPresenter, and onSuccessAttachments puts in an
 * AsanaAllAttachmentsAdapter. A download link delivered to onSuccess(String) opens in another app.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.AsanaAllAttachmentsAdapter;
import com.lanvalor.partner.app.Adapter.AttachmentsAdapter;
import com.lanvalor.partner.app.Contract.AsanaGetAllTaskContract;
import com.lanvalor.partner.app.Contract.AsanaGetAttachmentContract;
import com.lanvalor.partner.app.DataLoader.AsanaGetAllTaskDataLoader;
import com.lanvalor.partner.app.DataLoader.AsanaGetAttachmentDataLoader;
import com.lanvalor.partner.app.Presenter.AsanaGetAllTaskPresenter;
import com.lanvalor.partner.app.Presenter.AsanaGetAttachmentPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaGetAllResponse;
import com.lanvalor.partner.app.Utils.AsanaConstantUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Attachments of a ticket. "view" (extra comingFrom) lists the ticket's attachments; a tap opens
 * its download link. "edit" lets the user pick files into AsanaConstantUtils.fileNameUri, which the
 * calling screen uploads.
 */
public class AttachmentDetailActivity extends BaseActivity implements AsanaGetAllTaskContract.View, AsanaGetAttachmentContract.View {

    /**
     * Request code that lets onActivityResult tell the file-chooser result apart from other
     * results.
     */
    private static final int PICK_FILE = 101;

    public AsanaGetAttachmentPresenter asanaGetAttachmentPresenter;
    private AsanaGetAllTaskPresenter asanaGetAllTaskPresenter;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private Button btnAddFile;
    private AttachmentsAdapter attachmentsAdapter;
    private String ticketId;
    private String comingFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_detail);

        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recycler_view);
        btnAddFile = findViewById(R.id.add_file_button);

        setSupportActionBar(toolbar);
        showBackAndTitle("Attachments");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ticketId = getIntent().getStringExtra("ticketId");
        comingFrom = getIntent().getStringExtra("comingFrom");
        asanaGetAttachmentPresenter = new AsanaGetAttachmentPresenter(this, new AsanaGetAttachmentDataLoader(this));
        asanaGetAllTaskPresenter = new AsanaGetAllTaskPresenter(this, new AsanaGetAllTaskDataLoader(this));

        // Any value other than "edit", including a missing extra, takes the view path and needs a
        // ticketId.
        if ("edit".equals(comingFrom)) {
            btnAddFile.setVisibility(View.VISIBLE);
            attachmentsAdapter = new AttachmentsAdapter(this, AsanaConstantUtils.fileNameUri);
            recyclerView.setAdapter(attachmentsAdapter);
            btnAddFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FILE);
                }
            });
        } else {
            btnAddFile.setVisibility(View.GONE);
            asanaGetAllTaskPresenter.onContinue(ticketId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, is ignored without a message.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = copyToCache(data.getData());
            if (path != null) {
                // Stores the cache path string. AddTicketActivity later sends each entry's
                // toString() to the upload presenter.
                AsanaConstantUtils.fileNameUri.add(path);
                attachmentsAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, "Could not read the file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The upload sends a local file, so the picked content is copied into the cache under its
     * display name.
     */
    private String copyToCache(Uri uri) {
        // The last path segment is the fallback name, used when the query returns no cursor, no
        // DISPLAY_NAME column, or no rows.
        String name = uri.getLastPathSegment();
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (index >= 0 && cursor.moveToFirst()) {
                name = cursor.getString(index);
            }
            cursor.close();
        }
        // String.valueOf turns a null name into "null". getName() keeps only the last part, so a
        // name such as "a/b.pdf" becomes "b.pdf" directly inside the cache directory.
        File file = new File(getCacheDir(), new File(String.valueOf(name)).getName());
        // Both streams close on every exit. Any exception, including a failed open, returns null,
        // which makes the caller show its toast.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks, writing only as many bytes as each read returned.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startLoader() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(AsanaGetAllResponse asanaGetAllResponse) {

    }

    @Override
    public void onSuccessAttachments(AsanaGetAllResponse asanaGetAllResponse) {
        // Without data, the adapter already on the list stays in place.
        if (asanaGetAllResponse.getAsanaAllUsersData() != null) {
            recyclerView.setAdapter(new AsanaAllAttachmentsAdapter(this, asanaGetAllResponse.getAsanaAllUsersData()));
        }
    }

    /**
     * The attachment's download link, opened outside the app.
     */
    @Override
    public void onSuccess(String downloadUrl) {
        // Uri.parse does not check the link; which app opens it depends on what the device offers
        // for ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
    }

    @Override
    public void errorMsg(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelClick() {

    }
}
