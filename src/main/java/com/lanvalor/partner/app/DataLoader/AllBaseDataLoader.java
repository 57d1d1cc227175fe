/*
 * Fetches the products of one brand from the dashboard API with the stored OAuth token and hands
 * the parsed AllBaseResponse to an AllBaseContract callback. getTasks guards getTaskTApi, which
 * builds the URL from the id and executes a GetRequest. Its listener starts the loader before the
 * request, then stops it and parses the body once the reply arrives.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.AllBaseContract;
import com.lanvalor.partner.app.Response.AllBaseResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AllBaseDataLoader {
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;
    public AllBaseDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }


    public void getTasks(AllBaseContract.ResponseDataCallBack responseDataCallBack,String id) {
        // A failure before the request is sent is printed only and produces no callback.
        try {
            getTaskTApi(context, responseDataCallBack,id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getTaskTApi(Context context, AllBaseContract.ResponseDataCallBack responseDataCallBack,String id) {
        saveDataManager = SaveDataManager.getInstance(context);
        // The id is inserted as is: "42" gives .../brands/42/products, and a null id becomes the
        // text "null" in the path.
        String newURL = "https://api-prod.partner-app.example/dashboard/api/v5/brands/"+id+"/products";
        Log.e("PaymentsActivity", "URL: " + newURL);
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

                // A null result stops the loader and is reported through onError.
                if (result != null) {
                    try {
                        // A default Gson is used rather than the configured field. An empty body
                        // parses to null and reaches onSuccess as null, while malformed JSON lands
                        // in the catch.
                        AllBaseResponse allBaseResponse = new Gson().fromJson(result,  AllBaseResponse.class);
                        responseDataCallBack.onSuccess(allBaseResponse);
                    } catch (Exception e) {
                        responseDataCallBack.onError("Some Error Occur");
                    }

                } else {
                    responseDataCallBack.onError("Some Error Occur");
                }

            }
        });
        getRequest.execute(newURL, "", "", saveDataManager.getOauthToken());
    }

}
