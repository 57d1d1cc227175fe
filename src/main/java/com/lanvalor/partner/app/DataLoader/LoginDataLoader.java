/*
 * Logs an admin in by posting the serialized LoginRequest and returns a LoginResponse through the
 * callback. Login guards loginApiCall so exceptions raised while setting up are printed, not
 * thrown. loginApiCall attaches the listener, serializes the request and starts PostRequest with
 * empty strings in the last two arguments, so no stored token is sent. The listener makes no
 * loader calls. It parses the body and picks onSuccess or onError from the status, using the
 * generic message for a null or unparseable body.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.LoginContract;
import com.lanvalor.partner.app.Presenter.LoginPresenter;
import com.lanvalor.partner.app.Request.LoginRequest;
import com.lanvalor.partner.app.Response.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class LoginDataLoader {
    private Context context;
    private LoginPresenter loginPresenter;
    private Gson gson;
    public LoginDataLoader(Context context){
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();

    }

    public void Login(LoginRequest loginRequest, final LoginContract.ResponseDataCallBack responseDataCallBack){
        try {

            loginApiCall(context, loginRequest, responseDataCallBack);

        }
        catch (Exception e){
            e.printStackTrace();

        }
    }



    private void loginApiCall(final Context context, LoginRequest loginRequest, final LoginContract.ResponseDataCallBack responseDataCallBack){

        PostRequest postRequest = new PostRequest(context);
        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            // Empty, and the reply handler makes no onStopLoader call, so this loader never drives
            // the loader callbacks.
            @Override
            public void onPreExecuteConcluded() {

            }

            @Override
            public void onPostExecuteConcluded(String oAuthToken) {
                Log.d("Result______________", "=" + oAuthToken);
                try {

                    if (oAuthToken != null) {

                        LoginResponse loginResponse = gson.fromJson(oAuthToken, LoginResponse.class);

                        // Lowercasing accepts "Success" or "SUCCESS"; a missing status throws and
                        // the catch reports the generic error.
                        if (loginResponse.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBack.onSuccess(loginResponse);

                        }

                        else {
                            // The server's message field is passed to onError unchanged and can be
                            // null.
                            responseDataCallBack.onError(loginResponse.getMessage());


                        }
                    }
                    else {
                        responseDataCallBack.onError("Some Error Occur");

                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        Log.d("RequestUrl______________","="+ "https://api.vendingservice.example/dashboard/api/v2/admin/login");
        // Serialized with the same Gson, so any Date fields in the request use the "M/d/yy hh:mm
        // a" pattern.
        String jsonInString = gson.toJson(loginRequest);

        // URL and JSON body, with empty third and fourth arguments where other PostRequest calls
        // pass the stored token.
        postRequest.execute("https://api.vendingservice.example/dashboard/api/v2/admin/login",jsonInString,"","");
    }

}
