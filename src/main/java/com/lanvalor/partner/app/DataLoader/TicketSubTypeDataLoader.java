/*
 * Fetches the ticket sub-types for one request type code from the partner ticket API and passes
 * the parsed TicketSubTypeResponse, or an error message, to the caller's callback. The module's
 * pre-execute hook starts the caller's loader. The post-execute hook stops the loader, parses the
 * body and picks onSuccess or onError by status, with every failure reduced to one generic
 * message.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.TicketSubTypeContract;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubTypeResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class TicketSubTypeDataLoader {
    private Context context;
    private Gson gson;


    public TicketSubTypeDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }


    /**
     * The query is built as in the sub-sub-type call; for example, code 2 gives
     * ...sub-type?type=2. The URL is logged before the request starts.
     */
    public void getTicketSubType(TicketSubTypeContract.ResponseDataCallBack responseDataCallBack, int requestTypeCode) {
        String url = "https://api.backend.example/partner/api/v1/tickets/sub-type?type=" + requestTypeCode;

        Log.d("TAG", "URL: " + url);

        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {

                responseDataCallBack.onStopLoader();
                Log.d("TAG", "Response: " + result);

                try {

                    // Only a case-insensitive "success" status reaches onSuccess; a null status
                    // throws and is reported through onError.
                    if (result != null) {
                       TicketSubTypeResponse response = gson.fromJson(result, TicketSubTypeResponse.class);
                        // The response is logged before the callback and again after it. The
                        // second log runs only if the chosen callback returns normally. An
                        // exception thrown by onSuccess or onError lands in the catch and triggers
                        // another onError.
                        Log.e("TAG", "onPostExecuteConcluded: " + response.toString());
                        if (response.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBack.onSuccess(response);
                        } else {
                            responseDataCallBack.onError(response.getMessage());
                        }
                        Log.e("TAG", "onPostExecuteConcluded: " + response.toString());

                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception message is logged as well as printed, but the caller always
                    // gets the fixed generic text, never the exception's own message.
                    Log.e("TAG", "onPostExecuteConcluded: " + e.getMessage());
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        getRequest.execute(url, "", "", "");
    }

}
