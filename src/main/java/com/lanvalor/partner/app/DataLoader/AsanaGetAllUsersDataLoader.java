/*
 * Loads the member list of one Asana workspace with a GET request and delivers it, parsed as
 * AsanaGetAllResponse, to AsanaGetAllUsersContract.ResponseDataCallBack. getAllUsers creates a
 * GetAsanaRequest and attaches a listener. That listener calls onStartLoader before the request,
 * then onStopLoader and onSuccess or onError once a result arrives. The stored Asana access token
 * is sent with the request.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetAsanaRequest;
import com.lanvalor.partner.app.Contract.AsanaGetAllUsersContract;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaGetAllResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AsanaGetAllUsersDataLoader {

    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;

    public AsanaGetAllUsersDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        saveDataManager = SaveDataManager.getInstance(context);
    }

    public void getAllUsers(AsanaGetAllUsersContract.ResponseDataCallBack responseDataCallBack) {
        String urlStr = "https://app.asana.com/api/1.0/workspaces/1176687751574471/users";
        Log.e("TAG", "getAllUsers: URL" + urlStr);
        GetAsanaRequest getAsanaRequest = new GetAsanaRequest(context);
        getAsanaRequest.setListener(new GetAsanaRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                responseDataCallBack.onStopLoader();
                Log.d("Result______________", "=" + result);
                try {
                    if (result != null) {
                        // The raw body is logged before parsing, so it is still recorded when Gson
                        // fails on it and the catch reports onError.
                        Log.e("TAG", "onPostExecuteConcluded: " + result.toString());
                        AsanaGetAllResponse response = new Gson().fromJson(result, AsanaGetAllResponse.class);
                        responseDataCallBack.onSuccess(response);
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        // The token is read from SaveDataManager when the request starts, and the second and
        // fourth arguments stay empty.
        getAsanaRequest.execute(urlStr, "", saveDataManager.getAsanaAccessToken(),"");
    }
}
