/*
 * Fetches Asana task data with GET requests: the tasks assigned to the current user in one
 * workspace, and the attachments of a given task. Each method builds its URL and runs a new
 * GetAsanaRequest with the stored Asana access token. Results go to
 * AsanaGetAllTaskContract.ResponseDataCallBack: onStartLoader first, then onStopLoader, then a
 * parsed AsanaGetAllResponse or onError. Both replies parse into the same AsanaGetAllResponse
 * type, so only the callback method used tells them apart: onSuccess for tasks,
 * onSuccessAttachments for attachments.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetAsanaRequest;
import com.lanvalor.partner.app.Contract.AsanaGetAllTaskContract;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaGetAllResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AsanaGetAllTaskDataLoader {
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;

    public AsanaGetAllTaskDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        saveDataManager = SaveDataManager.getInstance(context);
    }

    public void getAllMyTask(AsanaGetAllTaskContract.ResponseDataCallBack responseDataCallBack) {
        // The assignee=me filter limits the list to tasks of the user whose access token is sent,
        // within the workspace named in the query.
        String urlStr = "https://app.asana.com/api/1.0/tasks?assignee=me&workspace=1176687751574471";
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
                        // Parsing uses a fresh default Gson. Malformed JSON throws, and the catch
                        // below reports it through onError.
                        AsanaGetAllResponse response = new Gson().fromJson(result, AsanaGetAllResponse.class);
                        // onSuccess runs before the log line, so an exception thrown from the
                        // callback skips that log and is reported through onError.
                        responseDataCallBack.onSuccess(response);
                        Log.e("TAG", "onPostExecuteConcluded: " + response.toString());
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        // A new GetAsanaRequest and listener are created for each call, so overlapping calls do
        // not share state. The body argument is empty for a GET.
        getAsanaRequest.execute(urlStr, "", saveDataManager.getAsanaAccessToken(),"");
    }
    /**
     * gid is joined to the path as given, with no encoding, so a null gid becomes the text null in
     * the URL.
     */
    public void getAllAttachments(AsanaGetAllTaskContract.ResponseDataCallBack responseDataCallBack, String gid) {
        String urlStr = "https://app.asana.com/api/1.0/tasks/"+gid+"/attachments";
        Log.e("TAG", "getAllAttachments: URL" + urlStr);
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
                        // A parse failure here skips onSuccessAttachments and goes to the catch,
                        // which reports onError.
                        AsanaGetAllResponse response = new Gson().fromJson(result, AsanaGetAllResponse.class);
                        responseDataCallBack.onSuccessAttachments(response);
                        Log.e("TAG", "onPostExecuteConcluded: " + response.toString());
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        getAsanaRequest.execute(urlStr, "", saveDataManager.getAsanaAccessToken(),"");
    }
}
