/*
 * Saves a refill by posting a RefillRequest as JSON and reports the parsed RefillResponse to a
 * RefillContract callback. getProducts guards the private worker, which attaches a PostRequest
 * listener, serializes the request and executes it with the OAuth token. The listener wraps the
 * call in onStartLoader and onStopLoader, then picks onSuccess or onError from the response
 * status.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.RefillContract;
import com.lanvalor.partner.app.Presenter.RefillPresenter;
import com.lanvalor.partner.app.Request.RefillRequest;
import com.lanvalor.partner.app.Response.RefillResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class RefillDataLoader {

    private Context context;
    private Gson gson;

    private RefillPresenter refillPresenter;

    public RefillDataLoader(Context context) {
        this.context = context;

        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();
    }

    public void getProducts(RefillContract.ResponseDataCallBack responseDataCallBack, RefillRequest productRequest) {
        try {
            getProductApi(context, responseDataCallBack, productRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getProductApi(Context context, RefillContract.ResponseDataCallBack responseDataCallBack, final RefillRequest productRequest) {

        String url = "https://api-prod.partner-service.example/partner/api/v1/refill/save/";
        PostRequest postRequest = new PostRequest(context);
        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {

                responseDataCallBack.onStartLoader();

            }

            @Override
            public void onPostExecuteConcluded(String result) {

                Log.d("Result______________", "=" + result);
                try {
                    // The loader is stopped first, so it clears for null results and parse
                    // failures too.
                    responseDataCallBack.onStopLoader();

                    if (result != null) {

                        RefillResponse assignTaskResponse = gson.fromJson(result, RefillResponse.class);

                        // The status is compared case-insensitively; a null status throws into the
                        // catch below.
                        if ((assignTaskResponse.getStatus()).toLowerCase().equals("success")) {


                            responseDataCallBack.onSuccess(assignTaskResponse);

                        } else {
                            // For any status other than success, the server's message goes to the
                            // caller unchanged.
                            responseDataCallBack.onError(assignTaskResponse.getMessage());
                        }

                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {

                    // Parse failures are printed and reported to the caller through onError.
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });

        String jsonData = gson.toJson(productRequest);

        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        Log.d("url_________", "=" + url);
        Log.d("Request______________", "=" + jsonData);

        // PostRequest takes an empty third argument and the token fourth, the reverse of the
        // PostRequestAttendanceModule callers.
        postRequest.execute(url, jsonData, "", saveDataManager.getOauthToken());
    }


}
