/*
 * Uploads a local file to an Asana task as an attachment. createObjectForAttachment passes the
 * file path and task id to callUploadAttachmentAPI. That method posts to the task's attachments
 * endpoint with the Asana access token from SaveDataManager, then reports onStartLoader,
 * onStopLoader, and finally onSuccess or onError.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostAttachmentRequest;
import com.lanvalor.partner.app.Contract.AddAttachmentContract;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class AsanaAddAttachmentDataLoader {
    private Context context;
    SaveDataManager saveDataManager;

    public AsanaAddAttachmentDataLoader(Context context) {
        this.context = context;
        new GsonBuilder().setDateFormat("M/d/yy hh:mm a");
        saveDataManager = SaveDataManager.getInstance(context);
    }

    public void createObjectForAttachment(AddAttachmentContract.ResponseDataCallBack responseDataCallBack, String filePath, String mTaskId) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject_data = new JSONObject();
        try {
            jsonObject_data.put("file", filePath);
            jsonObject.put("data", jsonObject_data);
            // The raw file path is handed on as the request argument for the upload.
            callUploadAttachmentAPI(filePath, responseDataCallBack, mTaskId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void callUploadAttachmentAPI(String request, AddAttachmentContract.ResponseDataCallBack responseDataCallBack, String mTaskId) {
        // mTaskId fills the path segment, so uploading to task 123 posts to the attachments path
        // of task 123.
        String URL = "https://app.asana.com/api/1.0/tasks/" + mTaskId + "/attachments";
        Log.d("URL______________", "=" + URL);
        Log.d("Request______________", "=" + request);
        PostAttachmentRequest postRequest = new PostAttachmentRequest(context);
        postRequest.setListener(new PostAttachmentRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String response) {
                responseDataCallBack.onStopLoader();
                // onSuccess fires only when the upload returned Asana's "data" object.
                Log.d("Result______________", "=" + response);
                boolean uploaded = false;
                try {
                    // A reply such as {"errors":[...]} lacks "data", and a reply that is not a
                    // JSON object throws. Both leave uploaded false and lead to onError.
                    uploaded = response != null && new JSONObject(response).has("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (uploaded) {
                    responseDataCallBack.onSuccess();
                } else {
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        // The Asana access token goes in the third argument, after the file path in the second,
        // and the fourth is empty.
        postRequest.execute(URL, request, saveDataManager.getAsanaAccessToken(), "");
    }

}
