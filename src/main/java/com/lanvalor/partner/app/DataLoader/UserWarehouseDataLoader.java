/*
 * Loads the warehouses linked to one user from the dashboard API and, on success, hands the caller
 * only the data part of AllWareHouseResponse. getTasks wraps a private request builder. The
 * builder fetches the shared SaveDataManager and starts a GET with the stored OAuth token. The
 * listener then stops the loader, parses the body and picks onSuccess or onError by status.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.UserWarehouseContract;
import com.lanvalor.partner.app.Response.AllWareHouseResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class UserWarehouseDataLoader {
    private Context context;
    private Gson gson;
    /**
     * Stays null until the first getTasks call assigns it in getTaskTApi.
     */
    SaveDataManager saveDataManager;

    public UserWarehouseDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }


    /**
     * Exceptions thrown while building or starting the request are printed and swallowed, and no
     * onError is sent for them.
     */
    public void getTasks(UserWarehouseContract.ResponseDataCallBack responseDataCallBack, String userId) {
        try {
            getTaskTApi(context, responseDataCallBack,userId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getTaskTApi(Context context, final UserWarehouseContract.ResponseDataCallBack responseDataCallBack, String userId) {
        saveDataManager = SaveDataManager.getInstance(context);

        // The user id is inserted as the path segment just before /warehouses.
        String url = "https://api.backend.example/dashboard/api/v5/" + "/users/" + userId + "/warehouses";

        Log.e("PaymentsActivity", "URL: " + url);
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                responseDataCallBack.onStopLoader();
                Log.d("Response", "=" + result);
                // A null result is reported to the caller through onError.
                if (result != null) {
                    try {
                        // A plain Gson is created for each result, so date fields here do not use
                        // the constructor's pattern and fall back to Gson's default date parsing.
                        Gson gson = new Gson();
                        AllWareHouseResponse allWareHouseResponse = gson.fromJson(result, AllWareHouseResponse.class);
                        String status = allWareHouseResponse.getStatus();
                        String message = allWareHouseResponse.getMessage();
                        if (status.toLowerCase().equals("success")) {
                            // Only the data part is delivered, and the status and message are
                            // dropped on success. Failures in this loader use the text "Something
                            // went wrong" rather than "Some Error Occur".
                            responseDataCallBack.onSuccess(allWareHouseResponse.getData());
                        } else {

                            responseDataCallBack.onError(message);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        responseDataCallBack.onError("Something went wrong");
                    }
                } else {
                    responseDataCallBack.onError("Something went wrong");
                }
            }
        });
        // The OAuth token is passed as the fourth GetRequest argument, after two empty ones.
        getRequest.execute(url, "", "", saveDataManager.getOauthToken());
    }

}
