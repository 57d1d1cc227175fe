/*
 * Resolves an Asana attachment gid to its download URL. getAttachment sends a GET for that
 * attachment with the stored Asana access token. The listener reads data.download_url from the
 * reply and passes that single string to
 * AsanaGetAttachmentContract.ResponseDataCallBack.onSuccess. onStartLoader fires before the
 * request, and onStopLoader fires as soon as a result arrives, ahead of onSuccess or onError.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetAsanaRequest;
import com.lanvalor.partner.app.Contract.AsanaGetAttachmentContract;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class AsanaGetAttachmentDataLoader {
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;

    public AsanaGetAttachmentDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        saveDataManager = SaveDataManager.getInstance(context);
    }

    /**
     * gid is appended to the attachments path as given, with no encoding. An attachment gid such
     * as one listed by AsanaGetAllTaskDataLoader.getAllAttachments fits here.
     */
    public void getAttachment(AsanaGetAttachmentContract.ResponseDataCallBack responseDataCallBack, String gid) {
        String urlStr = "https://app.asana.com/api/1.0/attachments/"+gid;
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
                        // The body is read with org.json rather than Gson, so only the one needed
                        // field is pulled out instead of mapping the whole reply.
                        JSONObject responseJson = new JSONObject(result);
                        Log.e("TAG", "onPostExecuteConcluded: " + responseJson.toString());
                        // A missing "data" or "download_url" is reported through onError. A body
                        // that is not JSON is reported by the outer catch.
                        try {
                            JSONObject dataObj = responseJson.getJSONObject("data");
                            Log.e("TAG", "onPostExecuteConcluded: " + dataObj.toString());
                            String url = dataObj.getString("download_url");
                            Log.e("TAG", "onPostExecuteConcluded: " + url.toString());
                            // Only the URL string reaches the callback, and the other attachment
                            // fields in data are dropped after logging.
                            responseDataCallBack.onSuccess(url);
                        } catch (Exception e) {
                            Log.e("TAG", "onPostExecuteConcluded: " + e.getMessage());
                            responseDataCallBack.onError("Some Error Occur");
                        }
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        // The access token is read when the request starts, and no body is sent.
        getAsanaRequest.execute(urlStr, "", saveDataManager.getAsanaAccessToken(),"");
    }
}
