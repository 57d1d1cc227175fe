/*
 * Collects a 10-character mobile number, posts it as JSON to the OTP endpoint through PostRequest,
 * and on a success status opens ForgotPasswordOTPActivity with the returned token and the number.
 * The continue button calls validateMobileNumber, which checks the length, builds the body and
 * hands it to apiforSendOTP. The reply arrives later in the listener's onPostExecuteConcluded,
 * which reads the mobile field set just before the request went out.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.SendOTPResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity {

    private EditText mobileNumber;
    private Button btnContinue;
    /**
     * Set in validateMobileNumber before the request is sent, and read in the response callback to
     * pass the number on to the OTP screen.
     */
    private String mobile;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        progressBar=findViewById(R.id.progressBar);
        mobileNumber = findViewById(R.id.mobile);
        btnContinue = findViewById(R.id.email_sign_in_button);

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateMobileNumber();
            }
        });

        mobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background changes with the length. The button stays enabled in both
                // branches, so a tap with any length still reaches validateMobileNumber, which
                // does the actual length check.
                if(s.length() == 10){
                    btnContinue.setEnabled(true);
                    btnContinue.setBackgroundResource(R.drawable.green_round_corner);
                }else {
                    btnContinue.setEnabled(true);
                    btnContinue.setBackgroundResource(R.drawable.grey_drawable_resource);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void validateMobileNumber() {

        // Length is counted in characters, not digits. Anything other than exactly 10 shows a
        // toast and sends nothing.
        if(mobileNumber == null || mobileNumber.getText().length() != 10){
            Toast.makeText(getApplicationContext(),"Invalid Number",Toast.LENGTH_SHORT).show();
            return;
        }

        // Stored in the field rather than a local because the asynchronous callback needs it after
        // this method has returned.
        mobile = mobileNumber.getText().toString();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);

            apiforSendOTP(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void apiforSendOTP(JSONObject request) {
        // The bar stays visible until the listener runs, and it is hidden on every reply,
        // including a null one.
        progressBar.setVisibility(View.VISIBLE);
        PostRequest serviceRequester = new PostRequest(this);
        serviceRequester.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPostExecuteConcluded(String result) {
                progressBar.setVisibility(View.GONE);
                // The response carries the reset token, so only its presence is logged
                Log.d("result*********", "received=" + (result != null));

                // A null result ends here with no message to the user.
                if (result != null) {
                    try {
                        SendOTPResponse sendOTPResponse = new Gson().fromJson(result, SendOTPResponse.class);
                        if (sendOTPResponse != null) {
                            // The status is lowercased before comparing, so "SUCCESS" and
                            // "Success" also count. A missing status, message or data object
                            // throws inside this try and is only printed.
                            if (sendOTPResponse.getStatus().toLowerCase().equals("success")) {

                                String token = sendOTPResponse.getDataSendOTP().getToken();

                                Intent intent = new Intent(ForgotPasswordActivity.this, ForgotPasswordOTPActivity.class);
                                intent.putExtra("token", token);
                                intent.putExtra("mobile",mobile);
                                startActivity(intent);

                            } else {
                              // Any other status shows the server's own message as a toast and
                              // keeps the user on this screen.
                              Toast.makeText(getApplicationContext(),sendOTPResponse.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPreExecuteConcluded() {

            }
        });
        Log.d("Url*********", "=" + "https://api.vending-ops.example/dashboard/api/v2/admin/auth/otp");
        Log.d("Request*********", "=" + request.toString());
        SaveDataManager.getInstance(this);
        // The endpoint goes first in the array and the serialized JSON body second. The reply
        // comes back through the listener set above.
        serviceRequester.execute(new String[]{"https://api.vending-ops.example/dashboard/api/v2/admin/auth/otp", request.toString(), "", ""});
    }
}
