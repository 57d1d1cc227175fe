/*
 * Takes the token and mobile number handed over by ForgotPasswordActivity, lets the user type the
 * OTP into a PinEntryEditText, and posts the OTP with that token to the verify endpoint. On a
 * success status it opens SetPasswordActivity with the token from the verify reply, which replaces
 * the one received at start. Editing the number sends the user back to a fresh
 * ForgotPasswordActivity and closes this screen. Request and reply handling follow the same
 * PostRequest listener pattern as the number screen.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.SendOTPResponse;
import com.lanvalor.partner.app.Utils.PinEntryEditText;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordOTPActivity extends AppCompatActivity {

    /**
     * The token is sent back to the server together with the OTP. The mobile number is only used
     * for the header text.
     */
    private String mobile,token;

    private PinEntryEditText pinEntryEditText;
    private Button btnContinue;
    private ProgressBar progressBar;
    private TextView textEditNumber,headerText;
    private ImageView img_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_otp);

        pinEntryEditText = findViewById(R.id.txt_pin_entry);
        btnContinue = findViewById(R.id.btn_continue);
        progressBar=findViewById(R.id.progressBar);
        textEditNumber = findViewById(R.id.tv_editnum);
        headerText = findViewById(R.id.header_text);
        img_cancel = findViewById(R.id.img_cancel);

        pinEntryEditText.setCursorVisible(true);

        // A missing extra leaves the field null. For mobile, the header then reads "+91 null"; for
        // token, the field is still null when the request is built.
        if (getIntent().getStringExtra("token") != null) {
            token = getIntent().getStringExtra("token");
        }
        if (getIntent().getStringExtra("mobile") != null) {
            mobile = getIntent().getStringExtra("mobile");
        }

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        headerText.setText("OTP sent to +91 "+mobile);

        textEditNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ForgotPasswordActivity is started and this one is finished, so the number
                // screen starts empty and back does not return here.
                Intent intent = new Intent(ForgotPasswordOTPActivity.this, ForgotPasswordActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than 5 characters, so at least 6, are needed. A shorter PIN makes the tap
                // do nothing, with no message shown.
                if(pinEntryEditText != null && pinEntryEditText.getText().length() > 5){
                    String str=pinEntryEditText.getText().toString();
                    JSONObject jsonObject = new JSONObject();

                    try {
                        jsonObject.put("otp", str);
                        jsonObject.put("token", token);

                        apiforVerifyOTP(jsonObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void apiforVerifyOTP(JSONObject request) {
        progressBar.setVisibility(View.VISIBLE);
        PostRequest serviceRequester = new PostRequest(this);
        serviceRequester.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPostExecuteConcluded(String result) {
                // Hidden on every reply, whether or not it is null.
                progressBar.setVisibility(View.GONE);
                // The response carries the reset token, so only its presence is logged
                Log.d("result*********", "received=" + (result != null));

                if (result != null) {
                    try {
                        SendOTPResponse sendOTPResponse = new Gson().fromJson(result, SendOTPResponse.class);
                        if (sendOTPResponse != null) {
                            // The comparison is lowercased, so any casing of success passes. A
                            // missing status, message or data object throws and is only printed by
                            // the catch below.
                            if (sendOTPResponse.getStatus().toLowerCase().equals("success")) {

                                // This local token comes from the verify reply and shadows the
                                // field. It is the one SetPasswordActivity receives.
                                String token = sendOTPResponse.getDataSendOTP().getToken();

                                Intent intent = new Intent(ForgotPasswordOTPActivity.this, SetPasswordActivity.class);
                                intent.putExtra("token",token);
                                // This screen is not finished, so going back from
                                // SetPasswordActivity returns here.
                                startActivity(intent);

                            } else {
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
        Log.d("Url*********", "=" + "https://api.vending-ops.example/dashboard/api/v2/admin/auth/otp/verify");
        // The request holds the OTP and token, so only its field count is logged
        Log.d("Request*********", "=" + request.length());
        SaveDataManager.getInstance(this);
        // Endpoint first and serialized body second. The reply arrives in the listener above.
        serviceRequester.execute(new String[]{"https://api.vending-ops.example/dashboard/api/v2/admin/auth/otp/verify", request.toString(), "", ""});
    }
}
