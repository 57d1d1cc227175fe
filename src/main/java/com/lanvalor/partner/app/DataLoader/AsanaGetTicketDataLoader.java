/*
 * Fetches one Asana task by gid and passes the whole reply, mapped onto AsanaTicketResponse by
 * Gson, to AsanaGetTicketContract.ResponseDataCallBack. getTask wires a GetAsanaRequest listener
 * that calls onStartLoader before the request, then onStopLoader and either onSuccess or onError
 * when it ends. The stored Asana access token is sent with the request.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetAsanaRequest;
import com.lanvalor.partner.app.Contract.AsanaGetTicketContract;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaTicketResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AsanaGetTicketDataLoader {

    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;

    public AsanaGetTicketDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        saveDataManager = SaveDataManager.getInstance(context);
    }

    /**
     * gid is appended to the tasks path as given. A gid such as the one AsanaAddTicketDataLoader
     * passes to onSuccess can be used here.
     */
    public void getTask(AsanaGetTicketContract.ResponseDataCallBack responseDataCallBack, String gid) {
        String urlStr = "https://app.asana.com/api/1.0/tasks/"+gid;
        Log.e("TAG", "getTask: URL" + urlStr);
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
                        // A parse error is reported through onError. A JSON null body parses to
                        // null and is still passed to onSuccess.
                        AsanaTicketResponse response = new Gson().fromJson(result, AsanaTicketResponse.class);
                        // If onSuccess itself throws, the catch below also calls onError, so both
                        // callbacks can fire for one reply.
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
        // The token is read when the request starts, and the body argument is empty for a GET.
        getAsanaRequest.execute(urlStr, "", saveDataManager.getAsanaAccessToken(),"");
    }
}
