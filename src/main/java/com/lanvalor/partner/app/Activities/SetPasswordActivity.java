/*
 * Collects a new password twice, checks it on the device, and posts it with the token from the
 * launching intent to the set-password endpoint. validatePassword rejects an empty or mismatched
 * entry with a toast; otherwise it builds the JSON body and calls apiforSetPassword. That method
 * shows the spinner and runs a PostRequest. Its listener hides the spinner, reads status and
 * message, and on success clears back to LoginActivity. Otherwise it shows the server's message,
 * or a generic error when there is no reply.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.ConstantsUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last step of password reset: sends the new password with the token from the OTP screen, then
 * goes back to LoginActivity.
 */
public class SetPasswordActivity extends AppCompatActivity {

    private EditText passwordEditText, confirmPasswordEditText;
    private Button btnContinue;
    private ProgressBar progressBar;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);

        passwordEditText = findViewById(R.id.new_password);
        confirmPasswordEditText = findViewById(R.id.confirm_password);
        btnContinue = findViewById(R.id.btn_set_password);
        progressBar = findViewById(R.id.progressBar);

        // The token stays null when the extra is absent, and org.json's put with a null value then
        // leaves the "token" key out of the body.
        if (getIntent().getStringExtra("token") != null) {
            token = getIntent().getStringExtra("token");
        }

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validatePassword();
            }
        });
    }

    private void validatePassword() {
        String password = passwordEditText.getText().toString();
        // Only a completely empty field is rejected here; spaces count as characters.
        if (password.length() == 0) {
            Toast.makeText(getApplicationContext(), "Please enter a new password", Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison is exact, so a trailing space in one field counts as a mismatch.
        if (!password.equals(confirmPasswordEditText.getText().toString())) {
            Toast.makeText(getApplicationContext(), "Passwords do not match", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("password", password);
            jsonObject.put("token", token);
            apiforSetPassword(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void apiforSetPassword(JSONObject request) {
        // The spinner is shown here, before the request starts, since onPreExecuteConcluded below
        // does nothing.
        progressBar.setVisibility(View.VISIBLE);
        PostRequest serviceRequester = new PostRequest(this);
        serviceRequester.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPostExecuteConcluded(String result) {
                progressBar.setVisibility(View.GONE);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws if "status" is missing, and the catch below only logs
                        // that, with no toast.
                        String status = jsonObject.getString("status");
                        String message = jsonObject.optString("message");
                        // The status is lower-cased first, so any capitalisation of "success" is
                        // accepted.
                        if (status.toLowerCase().equals("success")) {
                            Toast.makeText(getApplicationContext(), "Password changed, please log in", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(SetPasswordActivity.this, LoginActivity.class);
                            // CLEAR_TOP removes any screens above an existing LoginActivity in the
                            // task, so back from login does not return to the reset steps.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Some Error Occur", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPreExecuteConcluded() {

            }
        });
        // The URL comes first, then the JSON body as a string, and the last two slots are empty
        // strings.
        serviceRequester.execute(new String[]{ConstantsUrl.SET_PASSWORD, request.toString(), "", ""});
    }
}
