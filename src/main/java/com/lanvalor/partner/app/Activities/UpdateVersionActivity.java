/*
 * Screen for editing a version entry over a plain GET call. The vm id, version and description
 * fields are prefilled from the "vmId", "version" and "description" string extras, and the vm id
 * field is locked. Submit checks the three fields in order and builds a query with action=update
 * and the encoded values. apiforUpdate sends that query through GetRequest along with the stored
 * OAuth token. A reply holding a "result" key shows that text, opens VersionNameList and closes
 * this screen.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateVersionActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private EditText edtVmId, edtVersionNumber, edtDescription;
    private Button btnSubmit;
    private String vmId, versionNumber, desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_version);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Update");
        }
        edtVmId = findViewById(R.id.vm_id_value);
        edtVersionNumber = findViewById(R.id.version_value);
        edtDescription = findViewById(R.id.desc_value);
        btnSubmit = findViewById(R.id.submit);
        // Disabled, so the id taken from the extra is the one sent, unchanged by the user.
        edtVmId.setEnabled(false);
        if (getIntent().getStringExtra("vmId") != null) {
            edtVmId.setText(getIntent().getStringExtra("vmId"));
        }
        if (getIntent().getStringExtra("version") != null) {
            edtVersionNumber.setText(getIntent().getStringExtra("version"));
        }
        if (getIntent().getStringExtra("description") != null) {
            edtDescription.setText(getIntent().getStringExtra("description"));
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order, and only the first short one gets an error. For
                // example, an empty version with an empty description marks only the version
                // field. A length above zero is the only test, so a single space passes.
                if (edtVmId != null && edtVmId.getText().length() > 0) {
                    if (edtVersionNumber != null && edtVersionNumber.getText().length() > 0) {
                        if (edtDescription != null && edtDescription.getText().length() > 0) {
                            vmId = edtVmId.getText().toString();
                            versionNumber = edtVersionNumber.getText().toString();
                            desc = edtDescription.getText().toString();
                            // Encoded as on the add screen, so '&' or '#' in a field cannot split the query.
                            String url = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec?"+"action=update&vmId="+Uri.encode(vmId) + "&versionName="+Uri.encode(versionNumber)+"&description="+Uri.encode(desc);
                            apiforUpdate(url);
                        } else edtDescription.setError("invalid description !!");
                    } else edtVersionNumber.setError("Invalid version Number !!");
                } else edtVmId.setError("Invalid vm Id !!");
            }
        });
    }

    /**
     * Registers the callbacks on GetRequest before calling execute, so the progress bar shows
     * before the request starts and hides when the result comes back.
     */
    private void apiforUpdate(String url) {
        Log.d("apiforUpdate url", "=" + url);
        GetRequest getRequest = new GetRequest(this);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
                                   @Override
                                   public void onPreExecuteConcluded() {
                                       progressBar.setVisibility(View.VISIBLE);
                                   }

                                   @Override
                                   public void onPostExecuteConcluded(String result) {
                                       Log.d("apiforUpdate Response", "=" + result);

                                       progressBar.setVisibility(View.GONE);
                                       // If the reply is not JSON or has no "result" key, the
                                       // JSONException is caught and logged. The bar is already
                                       // hidden, the screen stays open and no message is shown.
                                       try {

                                           JSONObject jsonObject = new JSONObject(result);
                                           String status = jsonObject.getString("result");

                                           Toast.makeText(getApplicationContext(), status, Toast.LENGTH_SHORT).show();
                                           // VersionNameList is started without flags, so a new
                                           // copy goes on top of the back stack.
                                           Intent intent = new Intent(UpdateVersionActivity.this, VersionNameList.class);
                                           startActivity(intent);
                                           finish();

                                       } catch (JSONException e) {
                                           e.printStackTrace();
                                       }

                                   }

                               }

        );
        // Arguments go to execute in the order URL, partner id, list type, token; this call fills
        // only the URL and the token read from SaveDataManager.
        String partnerId = "";
        String list_type = "";
        String token = SaveDataManager.getInstance(this).getOauthToken();
        getRequest.execute(url, partnerId, list_type, token);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key, then still falls through to the
        // superclass handler.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
