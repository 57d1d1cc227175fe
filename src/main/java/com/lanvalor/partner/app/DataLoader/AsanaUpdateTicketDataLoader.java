/*
 * Changes the assignee and completion flag of an Asana task with a PUT and reports the task gid
 * from the reply to AsanaUpdateTicketContract.ResponseDataCallBack. updateTicket builds the body
 * and runs a PutAsanaRequest with the stored Asana access token. Its listener calls onStartLoader,
 * then onStopLoader, then onSuccess with data.gid or onError.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PutAsanaRequest;
import com.lanvalor.partner.app.Contract.AsanaUpdateTicketContract;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class AsanaUpdateTicketDataLoader {
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;

    public AsanaUpdateTicketDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        saveDataManager = SaveDataManager.getInstance(context);
    }

    public void updateTicket(AsanaUpdateTicketContract.ResponseDataCallBack responseDataCallBack, String gid, String assignee,boolean completed) {

        JSONObject req = new JSONObject();
        JSONObject wrapperObj = new JSONObject();
        // The body is filled only when assignee is non-null, so completed is sent only together
        // with an assignee. For example, assignee "123" with completed true gives
        // {"data":{"assignee":"123","completed":true}}, while a null assignee sends {} even when
        // completed is true.
        if (assignee != null) {
            try {
                req.put("assignee", assignee);
                req.put("completed", completed);
                wrapperObj.put("data", req);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        String urlStr = "https://app.asana.com/api/1.0/tasks/"+gid;
        Log.e("TAG", "getTask: URL" + urlStr);
        Log.e("TAG", "getTask: Request" + wrapperObj);
        PutAsanaRequest putAsanaRequest = new PutAsanaRequest(context);
        putAsanaRequest.setListener(new PutAsanaRequest.MyAsyncTaskListener() {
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
                        JSONObject responseJson = new JSONObject(result);
                        Log.e("TAG", "onPostExecuteConcluded: " + responseJson.toString());
                        try {
                            JSONObject dataObj = responseJson.getJSONObject("data");
                            // onSuccess receives the gid echoed in the reply, not the gid
                            // argument. A reply without data.gid goes to onError through the inner
                            // catch.
                            String gid = dataObj.getString("gid");
                            responseDataCallBack.onSuccess(gid);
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
        // The token goes in the third argument with the fourth empty, as in the other Asana
        // loaders.
        putAsanaRequest.execute(urlStr, wrapperObj.toString(), saveDataManager.getAsanaAccessToken(),"");
    }
}
