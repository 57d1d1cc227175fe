/*
 * Wraps three tag endpoints of the partner API behind one callback contract: fetching a tag by id,
 * searching for a tag by scanned QR data, and patching a tag's status. Each public method
 * delegates to a private method that builds the URL, attaches a listener to a new request module
 * and starts it with the stored OAuth token. The module's pre-execute hook starts the caller's
 * loader. Its post-execute hook stops the loader, parses the body into TagPayResponse and routes
 * it to a success or error callback by its status field.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequestAttendanceModule;
import com.lanvalor.partner.app.Api.PatchRequestAttendanceModule;
import com.lanvalor.partner.app.Contract.TagPayContract;
import com.lanvalor.partner.app.Request.TagPayRequest;
import com.lanvalor.partner.app.Response.TagPayResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class TagPayDataLoader {

    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;

    public TagPayDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates in serialized requests and parsed responses use this 12-hour pattern with an AM/PM
        // marker. A date field that does not match makes parsing throw, and the listener then
        // reports the generic error.
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        // The shared instance is fetched once here, and each request reads the OAuth token from it
        // when that request starts, so a token saved after construction is still used.
        saveDataManager= SaveDataManager.getInstance(context);
    }


    /**
     * Exceptions thrown while building or starting the request are printed and swallowed, so for
     * those the callback receives no onError.
     */
    public void getTagDetail(TagPayContract.ResponseDataCallBack responseDataCallBack, String tagID){
        try{
            getTagIdDataApi(context,responseDataCallBack,tagID);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Works like getTagDetail, but a success goes to onSuccess's sibling onSearchSuccess, so the
     * caller can tell a search result from a direct lookup.
     */
    public void searchTagDetail(TagPayContract.ResponseDataCallBack responseDataCallBack, String qrDdata){
        try{
            searchTagIdApi(context,responseDataCallBack,qrDdata);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the whole request object as a PATCH body, and the tag id inside it also chooses the
     * URL path.
     */
    public void changeStatus(TagPayContract.ResponseDataCallBack responseDataCallBack, TagPayRequest tagPayRequest){
        try{
            changeStatusTag(context,responseDataCallBack,tagPayRequest);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getTagIdDataApi(Context context, final TagPayContract.ResponseDataCallBack responseDataCallBack, String tagID) {
        // The tag id is appended as the last path segment as given; for example, id 42 gives
        // .../tag/42.
        String url = "https://api.backend.example/partner/api/v1/tag/"+tagID;

        Log.e("url",url);
        GetRequestAttendanceModule getRequestAttendanceModule = new GetRequestAttendanceModule(context);
        getRequestAttendanceModule.setListener(new GetRequestAttendanceModule.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try {
                    // The loader is stopped before any parsing, so it is hidden on every path. An
                    // exception thrown by onSuccess itself also lands in the catch below and
                    // produces an extra onError.
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        TagPayResponse tagPayResponse = gson.fromJson(result, TagPayResponse.class);
                        String status = tagPayResponse.getStatus();
                        // Status is compared case-insensitively; a response without a status makes
                        // getStatus() null, and the resulting exception goes to onError.
                        if (status.toLowerCase().equals("success")){
                            responseDataCallBack.onSuccess(tagPayResponse);
                        }else{
                            responseDataCallBack.onError(tagPayResponse.getMessage());
                        }
                    }else{
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        // For this module the OAuth token is the second execute argument, and the third is left
        // empty.
        getRequestAttendanceModule.execute(url,saveDataManager.getOauthToken(),"");
    }

    private void searchTagIdApi(Context context, final TagPayContract.ResponseDataCallBack responseDataCallBack, String qrCode) {
        // The QR data is URL encoded before it is appended to the query string.
        String url = "https://api.backend.example/partner/api/v1/tag/search?qrData="+Uri.encode(qrCode);
        Log.e("url",url);
        GetRequestAttendanceModule getRequestAttendanceModule = new GetRequestAttendanceModule(context);
        getRequestAttendanceModule.setListener(new GetRequestAttendanceModule.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try {
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        TagPayResponse tagPayResponse = gson.fromJson(result, TagPayResponse.class);
                        String status = tagPayResponse.getStatus();
                        if (status.toLowerCase().equals("success")){
                            responseDataCallBack.onSearchSuccess(tagPayResponse);
                        }else{
                            responseDataCallBack.onError(tagPayResponse.getMessage());
                        }
                    }else{
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        getRequestAttendanceModule.execute(url,saveDataManager.getOauthToken(),"");
    }

    private void changeStatusTag(Context context, final TagPayContract.ResponseDataCallBack responseDataCallBack, TagPayRequest tagPayRequest) {
        String url = "https://api.backend.example/partner/api/v1/tag/"+tagPayRequest.getTag_id();
        Log.d("url--->","=  " + url);

        // Serialized with the constructor's date pattern before the listener is built. For
        // example, a request with tag id 42 goes to .../tag/42 with its full JSON, tag id
        // included, as the body.
        String jsonInString = gson.toJson(tagPayRequest);

        PatchRequestAttendanceModule patchRequestAttendanceModule = new PatchRequestAttendanceModule(context);
        patchRequestAttendanceModule.setListener(new PatchRequestAttendanceModule.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try {
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        TagPayResponse tagPayResponse = gson.fromJson(result,TagPayResponse.class);
                        String status = tagPayResponse.getStatus();
                        if (status.toLowerCase().equals("success")){
                            // A successful status change goes to onSuccess, the same callback a
                            // detail fetch uses, so the caller handles both results in one place.
                            responseDataCallBack.onSuccess(tagPayResponse);
                        }else{
                            responseDataCallBack.onError(tagPayResponse.getMessage());
                        }
                    }else{
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        Log.d("jsonInString_______","="+ jsonInString);

        // The PATCH module takes the URL, the JSON body and then the OAuth token, with an empty
        // final argument.
        patchRequestAttendanceModule.execute(url, jsonInString, saveDataManager.getOauthToken(),"");
    }

}
