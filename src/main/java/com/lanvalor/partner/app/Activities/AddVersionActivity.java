/*
 * Collects a VM id, a version number and a description, checks that each is non-empty, and sends
 * them as an insert request through GetRequest. The submit click builds a query URL from the
 * percent-encoded fields and hands it to apiforInsertion. Its listener shows the progress bar
 * before the request. When the reply arrives, it hides the bar, toasts the reply's result text and
 * replaces this screen with VersionNameList. The toolbar's up arrow goes back.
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

public class AddVersionActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private EditText edtVmId,edtVersionNumber,edtDescription;
    private Button btnSubmit;
    /**
     * Copies of the field texts, filled only when all three fields pass the submit check.
     */
    private String vmId,versionNumber,desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_version);

        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Add Version");

        }

        edtVmId = findViewById(R.id.vm_id_value);
        edtVersionNumber = findViewById(R.id.version_value);
        edtDescription = findViewById(R.id.desc_value);

        btnSubmit = findViewById(R.id.submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order, so only the first empty one gets an error;
                // whitespace-only text passes because only the length is tested.
                if (edtVmId != null && edtVmId.getText().length() > 0) {
                    if (edtVersionNumber != null && edtVersionNumber.getText().length() > 0) {
                        if (edtDescription != null && edtDescription.getText().length() > 0) {
                            vmId = AddVersionActivity.this.edtVmId.getText().toString();
                            versionNumber = AddVersionActivity.this.edtVersionNumber.getText().toString();
                            desc = AddVersionActivity.this.edtDescription.getText().toString();
                            // Uri.encode escapes characters such as spaces or an ampersand, so a
                            // description like "a & b" stays one parameter instead of splitting
                            // the query.
                            String url = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec?action=insert&vmId="+Uri.encode(vmId)+"&versionName="+Uri.encode(versionNumber)+"&description="+Uri.encode(desc);
                            apiforInsertion(url);

                        } else {
                            edtDescription.setError("invalid description !!");
                        }
                    } else {
                        edtVersionNumber.setError("Invalid version Number !!");
                    }

                } else {
                    edtVmId.setError("Invalid vm Id !!");
                }
            }
        });
    }

    private void apiforInsertion(final String url)
    {
        Log.d("apiforInsertion url", "=" + url);

        GetRequest getRequest = new GetRequest(this);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("vend order Response", "=" + result);
                progressBar.setVisibility(View.GONE);
                // The reply must be a JSON object with a string under "result". If it lacks that
                // key or is not JSON, the exception is printed and the user stays on this screen
                // with the progress bar already hidden.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String jsonResult = jsonObject.getString("result");
                    Toast.makeText(getApplicationContext(), jsonResult, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(AddVersionActivity.this, VersionNameList.class);
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The URL is the first argument and the saved OAuth token the fourth; the two empty
        // strings fill the positions between them.
        getRequest.execute(url, "", "", SaveDataManager.getInstance(this).getOauthToken());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // After going back, the method still falls through to the superclass call.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
