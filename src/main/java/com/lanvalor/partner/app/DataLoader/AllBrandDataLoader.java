/*
 * Fetches the full brand list from the brands/all endpoint with the stored OAuth token and
 * delivers it as an AllBrandResponse to an AllBrandsContract callback. getTasks only guards
 * getTaskTApi. The GetRequest listener starts the loader before the request and, once the body
 * arrives, stops it before any parsing.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.AllBrandsContract;
import com.lanvalor.partner.app.Response.AllBrandResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AllBrandDataLoader {
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;
    public AllBrandDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }


    public void getTasks(AllBrandsContract.ResponseDataCallBack responseDataCallBack) {
        // Exceptions thrown while setting up the request are printed and swallowed, so the
        // callback receives nothing.
        try {
            getTaskTApi(context, responseDataCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getTaskTApi(Context context, AllBrandsContract.ResponseDataCallBack responseDataCallBack) {
        // The manager is looked up on each call and kept in the field, then read for the token
        // when the request is executed.
        saveDataManager = SaveDataManager.getInstance(context);

        Log.e("TAG", "URL: https://api-prod.partner-app.example/dashboard/api/v5/brands/all");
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
                        // No status field is checked. Any body Gson can map goes to onSuccess, an
                        // empty one as null, and only a mapping failure becomes onError.
                        AllBrandResponse allBrandResponse = new Gson().fromJson(result,  AllBrandResponse.class);
                        responseDataCallBack.onSuccess(allBrandResponse);
                    } catch (Exception e) {
                        responseDataCallBack.onError("Some Error Occur");
                    }

                } else {
                    responseDataCallBack.onError("Some Error Occur");
                }

            }
        });
        // The second and third arguments are empty and the token goes fourth, as in the other GET
        // loaders here.
        getRequest.execute("https://api-prod.partner-app.example/dashboard/api/v5/brands/all", "", "", saveDataManager.getOauthToken());
    }

}
