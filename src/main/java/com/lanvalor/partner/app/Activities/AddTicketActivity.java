/*
 * Collects a subject and description for a ticket whose type, sub type and sub-sub type arrive as
 * serialized extras, and sends them with the stored Asana user gid through
 * AsanaAddTicketPresenter. Files picked on another screen live in the static list
 * AsanaConstantUtils.fileNameUri. This screen reads that list on every resume, uploads it once the
 * ticket exists, and clears it when destroyed. The ticket id delivered to onSuccess(String)
 * decides between starting uploads and going straight to the ticket home.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Contract.AddAttachmentContract;
import com.lanvalor.partner.app.Contract.AddTicketContract;
import com.lanvalor.partner.app.DataLoader.AsanaAddAttachmentDataLoader;
import com.lanvalor.partner.app.DataLoader.AsanaAddTicketDataLoader;
import com.lanvalor.partner.app.Presenter.AsanaAddAttachmentPresenter;
import com.lanvalor.partner.app.Presenter.AsanaAddTicketPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubSubType;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubType;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketType;
import com.lanvalor.partner.app.Utils.AsanaConstantUtils;
import com.lanvalor.partner.app.Utils.SaveDataManager;

/**
 * Last step of raising a ticket: subject and details for the chosen type, sub type and sub-sub
 * type, plus any files picked on AttachmentDetailActivity. The ticket is assigned to the connected
 * Asana user; the picked files are uploaded once the ticket exists.
 */
public class AddTicketActivity extends BaseActivity implements View.OnClickListener, AddTicketContract.View, AddAttachmentContract.View {

    private Toolbar toolbar;
    private ProgressBar progressBar;
    private TextView ticketTypeValue, attachmentCount;
    private EditText edtSubject, edtDescription;
    private Button btnAttach, btnSubmit;
    private TicketType ticketType;
    private TicketSubType ticketSubType;
    private TicketSubSubType ticketSubSubType;
    private AsanaAddTicketPresenter asanaAddTicketPresenter;
    private AsanaAddAttachmentPresenter attachmentPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ticket);

        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        ticketTypeValue = findViewById(R.id.ticket_type_value);
        attachmentCount = findViewById(R.id.attachment_count);
        edtSubject = findViewById(R.id.subject_value);
        edtDescription = findViewById(R.id.description_value);
        btnAttach = findViewById(R.id.add_file_button);
        btnSubmit = findViewById(R.id.submit);
        btnAttach.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        setSupportActionBar(toolbar);
        showBackAndTitle("Raise Ticket");

        ticketType = (TicketType) getIntent().getSerializableExtra("TicketType");
        ticketSubType = (TicketSubType) getIntent().getSerializableExtra("TicketSubType");
        ticketSubSubType = (TicketSubSubType) getIntent().getSerializableExtra("TicketSubSubType");
        // The label stays blank unless both sub type and sub-sub type arrived. The top-level
        // ticketType is never shown.
        if (ticketSubType != null && ticketSubSubType != null) {
            ticketTypeValue.setText(ticketSubType.getSubtypeName() + " / " + ticketSubSubType.getSubSubtypeName());
        }

        asanaAddTicketPresenter = new AsanaAddTicketPresenter(new AsanaAddTicketDataLoader(this), this);
        attachmentPresenter = new AsanaAddAttachmentPresenter(this, new AsanaAddAttachmentDataLoader(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume because files are added on AttachmentDetailActivity, which
        // writes to the same static list.
        attachmentCount.setText("Attachments: " + AsanaConstantUtils.fileNameUri.size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_file_button:
                Intent intent = new Intent(this, AttachmentDetailActivity.class);
                // "edit" puts the attachment screen into pick mode instead of loading an existing
                // ticket's attachments.
                intent.putExtra("comingFrom", "edit");
                startActivity(intent);
                break;
            case R.id.submit:
                String subject = edtSubject.getText().toString().trim();
                String description = edtDescription.getText().toString().trim();
                // Subject is checked before description, so only one toast appears per tap.
                if (subject.isEmpty()) {
                    Toast.makeText(this, "Please enter subject", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (description.isEmpty()) {
                    Toast.makeText(this, "Please enter description", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The gid is whatever AsanaAuthActivity stored. It is saved there only when the
                // token response carried user data.
                asanaAddTicketPresenter.onContinue(ticketType, ticketSubType, ticketSubSubType, subject, description,
                        SaveDataManager.getInstance(this).getAsanaUserGid());
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing here keeps files picked for this ticket from carrying over into the next one.
        AsanaConstantUtils.fileNameUri.clear();
    }

    @Override
    public void startLoader() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The ticket exists (gid); the picked files are uploaded to it, one request each, as on the
     * update screen.
     */
    @Override
    public void onSuccess(String ticketId) {
        // Starts one upload per file in a single loop without waiting. With three files, the
        // presenter gets three calls carrying the same ticketId.
        if (AsanaConstantUtils.fileNameUri.size() > 0) {
            for (int i = 0; i < AsanaConstantUtils.fileNameUri.size(); i++) {
                attachmentPresenter.onContinue(AsanaConstantUtils.fileNameUri.get(i).toString(), ticketId);
            }
        } else {
            // With no files, the final success step runs at once.
            onSuccess();
        }
    }

    @Override
    public void onSuccess() {
        Toast.makeText(getApplicationContext(), "Ticket Raised Successfully", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(AddTicketActivity.this, TicketingSystemActivity.class);
        // NEW_TASK with CLEAR_TASK drops every screen of the current task, so Back from the ticket
        // home cannot return to this form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void errorMsg(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelClick() {

    }
}
