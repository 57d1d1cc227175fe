/*
 * Posts a SecondaryActiveRequest as JSON to the secondary-items endpoint and returns the parsed
 * SecondaryActiveResponse, with a caller-supplied TextView, to a SecondaryActiveContract callback.
 * addSlot wraps the private worker, which attaches a PostRequest listener, serializes the request
 * and executes it with the OAuth token. Unlike the other loaders, the listener never calls
 * onStartLoader or onStopLoader; it only sends the result to onSuccess or onError.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.SecondaryActiveContract;
import com.lanvalor.partner.app.Presenter.SecondaryActivePresenter;
import com.lanvalor.partner.app.Request.SecondaryActiveRequest;
import com.lanvalor.partner.app.Response.SecondaryActiveResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SecondaryActiveDataLoader {
    private Context context;
    private Gson gson;
    private SecondaryActivePresenter secondaryActivePresenter;


    public SecondaryActiveDataLoader(Context context) {
        this.context = context;

        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();
    }

    /**
     * tvFreeze is not read here; it is passed unchanged to onSuccess so the callback can update
     * that view. Exceptions during setup are printed and swallowed, and no callback follows.
     */
    public void addSlot(SecondaryActiveRequest addSlotRequest, SecondaryActiveContract.ResponseDataCallBack responseDataCallBack, TextView tvFreeze) {
        try {
            loginApiCall(context, addSlotRequest, responseDataCallBack, tvFreeze);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loginApiCall(Context context, SecondaryActiveRequest addSlotRequest, SecondaryActiveContract.ResponseDataCallBack responseDataCallBack, TextView tvFreeze) {

        String requestUrl = "https://api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/secondary/items";
        PostRequest demoAsynctask = new PostRequest(context);
        demoAsynctask.setListener(new PostRequest.MyAsyncTaskListener() {
            // Nothing happens before this request, so no loader is shown for it.
            @Override
            public void onPreExecuteConcluded() {
            }

            @Override
            public void onPostExecuteConcluded(String result) {

                Log.d("Result Second______________", "=" + result);
                try {
                    // A malformed or status-less response is reported through onError in the
                    // catch below.
                    if (result != null) {

                        SecondaryActiveResponse mSecondaryActiveResponse = gson.fromJson(result, SecondaryActiveResponse.class);
                        // The status is compared case-insensitively, so "Success" counts as
                        // success.
                        if ((mSecondaryActiveResponse.getStatus()).toLowerCase().equals("success")) {

                            responseDataCallBack.onSuccess(mSecondaryActiveResponse, tvFreeze);
                        } else {
                            responseDataCallBack.onError(mSecondaryActiveResponse.getMessage());
                        }
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception ex) {
                    // No stack trace is printed here, so the cause of the failure shows up only as
                    // the generic message.
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });

        String JsonData = gson.toJson(addSlotRequest);
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        String authToken = saveDataManager.getOauthToken();
        Log.d("Request Secondary______________", "=" + JsonData);
        Log.d("RequestUrl@@@@@@@@@@@@@@@@@", "=" + requestUrl);

        // PostRequest layout: an empty third argument and the token fourth.
        demoAsynctask.execute(requestUrl, JsonData, "", authToken);

    }


}
