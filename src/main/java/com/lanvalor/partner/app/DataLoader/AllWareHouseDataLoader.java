/*
 * Loads all warehouses with an authenticated GET and passes the entries to onSuccessWarehouse
 * after replacing missing names with empty strings. getTasks wraps getTaskTApi, which reads the
 * token from SaveDataManager. The listener reports onStartLoader before sending and onStopLoader
 * as soon as a reply arrives.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.AllWareHouseContract;
import com.lanvalor.partner.app.Response.AllWareHouseResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AllWareHouseDataLoader {
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;

    public AllWareHouseDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();//set our date format
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");//create json parser from gs builder
        gson = gsonBuilder.create();
    }

    //-----------------------------Loads all warehouses-----------------------------
    public void getTasks(final AllWareHouseContract.ResponseDataCallBack responseDataCallBack) {
        try {
            getTaskTApi(context, responseDataCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getTaskTApi(Context context, final AllWareHouseContract.ResponseDataCallBack responseDataCallBack) {
        saveDataManager = SaveDataManager.getInstance(context);
        String URL = "https://api-prod.partner-service.example/dashboard/api/v5/vendors/warehouses/all";
        Log.e("PaymentsActivity", "URL: " + URL);
        //create GET async task
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String response) {
                // Stops the loader first, so even a reply that yields no further callback leaves
                // no spinner running.
                responseDataCallBack.onStopLoader();
                Log.d("Response", "=" + response);
                // A null reply ends here with no onError, so the caller sees only onStopLoader.
                if (response != null) {
                    try {
                        AllWareHouseResponse result = new Gson().fromJson(response, AllWareHouseResponse.class);
                        String message = result.getMessage();
                        // The match ignores case. Another status sends the server's message,
                        // possibly null, to onError.
                        if (result.getStatus().toLowerCase().equals("success")) {
                            // A success reply with no data list calls nothing further.
                            if (result.getData() != null) {
                                for (int i = 0; i < result.getData().size(); i++) {
                                    if (result.getData().get(i).getName() == null) {
                                        // Set to blank instead of null, so each entry has a usable
                                        // name.
                                        result.getData().get(i).setName("");
                                    }
                                }
                                Log.e("PaymentsActivity", "Result "+result.getData().toString());
                                responseDataCallBack.onSuccessWarehouse(result.getData());

                            }
                        } else {
                            responseDataCallBack.onError(message);
                        }
                    } catch (Exception jsonException) {
                        // A reply that fails to parse, or lacks a status, is printed and reported
                        // with a fixed message.
                        jsonException.printStackTrace();
                        responseDataCallBack.onError("Some Error Occur");
                    }

                }
            }
        });
        getRequest.execute(URL, "", "", saveDataManager.getOauthToken());
    }
}
