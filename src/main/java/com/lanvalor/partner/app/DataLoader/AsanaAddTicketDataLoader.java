/*
 * Builds an Asana task-creation request from the chosen ticket type, sub type and sub-sub type,
 * posts it, and hands the new task's gid back through AddTicketContract.ResponseDataCallBack.
 * createObject assembles the JSON body and passes it to callAddTicketAPI. That method runs a
 * PostAsanaRequest whose listener drives the callback: onStartLoader before the request, then
 * onStopLoader, then onSuccess or onError once a result arrives. The Asana access token is read
 * from the shared SaveDataManager instance at send time.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostAsanaRequest;
import com.lanvalor.partner.app.Contract.AddTicketContract;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubSubType;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubType;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketType;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsanaAddTicketDataLoader {

    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;

    public AsanaAddTicketDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        saveDataManager = SaveDataManager.getInstance(context);
    }

    /**
     * All three selections must be non-null, because their ids are read before the try and a null
     * one throws NullPointerException straight to the caller. The project list holds only the
     * type's project id. The tag list holds the sub type tag first, then the sub-sub type tag. p
     * is sent as name and n as notes. Under org.json, put with a null value removes that key, so a
     * null p, n or assignee leaves that field out of the body.
     */
    public void createObject(AddTicketContract.ResponseDataCallBack responseDataCallBack, TicketType selectedType, TicketSubType selectedSubType, TicketSubSubType selectedSubSubType, String p, String n, String assignee) {

        ArrayList<String> projects = new ArrayList<>();
        projects.add(selectedType.getProjectId());
        ArrayList<String> tags = new ArrayList<>();
        tags.add(selectedSubType.getSubTypeTagId());
        tags.add(selectedSubSubType.getSubSubTypeTagId());
        JSONObject req = new JSONObject();
        JSONObject wrapperObj = new JSONObject();
        try {
            req.put("name", p);
            req.put("projects", new JSONArray(projects));
            req.put("tags", new JSONArray(tags));
            req.put("assignee",assignee);
            req.put("notes",n);
            req.put("workspace", "1176687751574471");
            // The fields are nested under a data key, so the body takes the form
            // {"data":{"name":...,"projects":[...],"tags":[...],"assignee":...,"notes":...,"workspace":...}}.
            wrapperObj.put("data", req);
            callAddTicketAPI(wrapperObj, responseDataCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * onStopLoader is called first in onPostExecuteConcluded, so it always comes before whichever
     * outcome is reported.
     */
    private void callAddTicketAPI(JSONObject wrapperObj, AddTicketContract.ResponseDataCallBack responseDataCallBack) {

        Log.d("TAG", "callAddTicketAPI: Request " + wrapperObj);
        String urlStr = "https://app.asana.com/api/1.0/tasks";
        Log.d("TAG", "callAddTicketAPI:URL " + urlStr);
        PostAsanaRequest editTask = new PostAsanaRequest(context);
        editTask.setListener(new PostAsanaRequest.MyAsyncTaskListener() {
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
                        // This inner catch covers a missing "data" or "gid" and reports it through
                        // onError. A body that is not JSON falls to the outer catch, which also
                        // reports onError.
                        try {
                            JSONObject dataObj = responseJson.getJSONObject("data");
                            Log.e("TAG", "onPostExecuteConcluded: " + dataObj.toString());
                            // Only the created task's gid is passed on, and the rest of the reply
                            // is just logged. A gid obtained here can later be given to the get
                            // and update loaders.
                            String gid = dataObj.getString("gid");
                            Log.e("TAG", "onPostExecuteConcluded: " + gid.toString());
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
        // The third argument carries the Asana access token and the fourth is left empty.
        editTask.execute(urlStr, wrapperObj.toString(), saveDataManager.getAsanaAccessToken(), "");
    }
}
