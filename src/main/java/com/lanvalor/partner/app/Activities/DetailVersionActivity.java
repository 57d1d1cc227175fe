/*
 * Displays one version entry whose fields arrive as separate String extras and, for role id 5,
 * offers edit and delete. onCreate binds the views and copies each non-null extra into both a
 * label and a matching Var field. Those fields are what the edit icon forwards to
 * UpdateVersionActivity and what the delete URL is built from. Delete goes through GetRequest with
 * the saved OAuth token; a reply with a result string is toasted and the app moves on to
 * VersionNameList.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailVersionActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TextView vmId, version, date, description;
    private ProgressBar progressBar;
    private ImageView imgUpdate, imgDelete;
    /**
     * Copies of the Intent extras kept for the edit and delete actions; an absent extra leaves its
     * field null, and it is forwarded as null.
     */
    private String descVar, vmIdVar, versionVar, dateVar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_version);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        vmId = findViewById(R.id.vm_id_value);
        version = findViewById(R.id.version_value);
        date = findViewById(R.id.date_value);
        description = findViewById(R.id.desc_value);
        progressBar = findViewById(R.id.progressBar);
        imgUpdate = findViewById(R.id.update_version);
        imgDelete = findViewById(R.id.delete_version);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayShowTitleEnabled(true);
            ab.setTitle("Details");

        }
        if (this.getIntent().getStringExtra("vmId") != null) {
            vmIdVar = getIntent().getStringExtra("vmId");
            String vmId1 = "<b>VM id : </b> " + vmIdVar;
            // Html.fromHtml renders the <b> tags, so only the label part appears bold.
            vmId.setText(Html.fromHtml(vmId1));
        }
        if (this.getIntent().getStringExtra("version") != null) {
            // When a version is given, the title set above is replaced with one naming that
            // version.
            ab.setTitle("Details for version " + getIntent().getStringExtra("version"));
            versionVar = getIntent().getStringExtra("version");
            String ver = "<b>Version : </b> " + versionVar;
            version.setText(Html.fromHtml(ver));
        }
        if (this.getIntent().getStringExtra("date") != null) {
            date.setText("Date : " + getIntent().getStringExtra("date"));
            dateVar = getIntent().getStringExtra("date");
            // The HTML-formatted label replaces the plain text set just before it.
            String vmId1 = "<b>Date : </b> " + dateVar;
            date.setText(Html.fromHtml(vmId1));
        }
        if (this.getIntent().getStringExtra("description") != null) {
            // Description is shown as plain text, without a bold label.
            description.setText(getIntent().getStringExtra("description"));
            descVar = getIntent().getStringExtra("description");
        }
        // Update and delete actions are shown only for role 5
        SaveDataManager saveDataManager = SaveDataManager.getInstance(DetailVersionActivity.this);
        if (Integer.parseInt(saveDataManager.getUserRoleId()) == 5
                || Integer.parseInt(saveDataManager.getUserRoleId()) == 5) {
            imgUpdate.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.VISIBLE);

        }
        imgUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen is handed the same four extra keys this activity reads, with the
                // values captured in onCreate.
                Intent intent = new Intent(DetailVersionActivity.this, UpdateVersionActivity.class);
                intent.putExtra("vmId", vmIdVar);
                intent.putExtra("version", versionVar);
                intent.putExtra("date", dateVar);
                intent.putExtra("description", descVar);
                startActivity(intent);
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the vm id identifies the entry; if the vmId extra was missing, string
                // concatenation makes the query end in vmId=null.
                final String url = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec?action=delete&vmId=" + vmIdVar;
                apiforDelete(url);
            }
        });

    }

    private void apiforDelete(String url) {
        Log.d("apiforDelete url", "=" + url);

        SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
        GetRequest getRequest = new GetRequest(this);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                // The spinner is shown from the listener's pre-execute callback, not before
                // execute as on the spare-part screen.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("apiforUpdate Response", "=" + result);
                // The spinner is hidden before parsing, so it clears on both success and JSON
                // failure.
                progressBar.setVisibility(View.GONE);
                try {
                    // A non-JSON reply or one without a result string throws JSONException, which
                    // is only logged; the user stays here with no message.
                    JSONObject jsonObject = new JSONObject(result);
                    String res = jsonObject.getString("result");
                    Toast.makeText(getApplicationContext(), res, Toast.LENGTH_SHORT).show();
                    // Success opens VersionNameList and finishes this screen.
                    Intent intent = new Intent(DetailVersionActivity.this, VersionNameList.class);
                    startActivity(intent);
                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        getRequest.execute(url, "", "", saveDataManager.getOauthToken());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();
        switch (id) {
            // The search item is consumed with no action.
            case R.id.action_search:
                return true;
            case android.R.id.home:
                // No return follows, so after onBackPressed control falls through to the
                // superclass call, whose result is returned.
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
