/*
 * Fetches the ticket sub-sub-types for one request type code from the partner ticket API and hands
 * the parsed TicketSubSubTypeResponse, or an error message, to the caller's callback. The request
 * module's pre-execute hook starts the caller's loader. Its post-execute hook stops the loader,
 * then routes the body by its status field.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.TicketSubSubTypeContract;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubSubTypeResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class TicketSubSubTypeDataLoader {
    private Context context;
    private Gson gson;


    public TicketSubSubTypeDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }


    /**
     * The code becomes the type query value; for example, 3 gives ...sub-sub-type?type=3. No try
     * wraps this method, so an exception while starting the request reaches the caller.
     */
    public void getTicketSubSubType(TicketSubSubTypeContract.ResponseDataCallBack responseDataCallBack, int requestTypeCode) {
        String url = "https://api.backend.example/partner/api/v1/tickets/sub-sub-type?type="+requestTypeCode;
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {

                responseDataCallBack.onStopLoader();
                // url is a captured local, so the logged URL is the one this request was started
                // with.
                Log.d("TAG", "URL: " + url);
                Log.d("TAG", "Response: " + result);

                try {
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        TicketSubSubTypeResponse response = gson.fromJson(result,TicketSubSubTypeResponse.class);
                        String status = response.getStatus();
                        // Only a case-insensitive "success" status reaches onSuccess; a null
                        // status throws and is reported through onError.
                        if (status.toLowerCase().equals("success")) {

                            responseDataCallBack.onSuccess(response);

                        } else {
                            responseDataCallBack.onError(response.getMessage());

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
        // The extra execute arguments are all empty, and unlike the tag and vendor loaders this
        // method reads no stored OAuth token.
        getRequest.execute(url, "", "", "");
    }
}
