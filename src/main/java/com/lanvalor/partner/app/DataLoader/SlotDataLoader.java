/*
 * Adds and deletes vending-machine slots by sending a serialized SlotRequest to one slots
 * endpoint, as a POST for adding and through DeleteAPIRequest for removing, both with the stored
 * OAuth token. Both paths parse the result string as a LoginResponse. A success status in any
 * letter case goes to onSuccess together with the TextView the caller passed in; anything else
 * goes to onError. The caller's loader starts before the request and is stopped just before the
 * success or error callback in every branch.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.lanvalor.partner.app.Api.DeleteAPIRequest;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.SlotContract;
import com.lanvalor.partner.app.Presenter.SlotPresenter;
import com.lanvalor.partner.app.Request.SlotRequest;
import com.lanvalor.partner.app.Response.LoginResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SlotDataLoader {
    private Context context;
    /**
     * Shared by both calls for serializing the request and parsing the response, with dates in the
     * M/d/yy hh:mm a pattern.
     */
    private Gson gson;
    private SlotPresenter slotPresenter;


    public SlotDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }

    /**
     * Delegates to loginApiCall, which performs the slot POST. An exception thrown before the
     * request starts is printed and no callback fires.
     */
    public void addSlot(SlotRequest request, final SlotContract.ResponseDataCallBack responseDataCallBack, TextView btn) {
        try {
            loginApiCall(context, request, responseDataCallBack, btn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same contract as addSlot, but the request goes out through DeleteAPIRequest, with the same
     * request object serialized as the body.
     */
    public void deleteSlot(SlotRequest request, final SlotContract.ResponseDataCallBack responseDataCallBack, TextView btn) {
        try {
            deletSlotApiCall(context, request, responseDataCallBack, btn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * btn is never read here; it is only captured by the listener and passed back unchanged
     * through onSuccess.
     */
    private void loginApiCall(final Context context, SlotRequest request, final SlotContract.ResponseDataCallBack responseDataCallBack, TextView btn) {
        PostRequest postBookTable = new PostRequest(context);
        postBookTable.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }
            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try {
                    // Each branch stops the loader on its own; a parse exception stops it
                    // in the catch block and reports an error.
                    if (result != null) {
                        // The check lower-cases the status, so Success and SUCCESS both count. A
                        // response without a status makes getStatus() null, and this line throws
                        // into the catch.
                        LoginResponse loginResponse = gson.fromJson(result, LoginResponse.class);
                        if (loginResponse.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBack.onStopLoader();
                            responseDataCallBack.onSuccess(loginResponse,btn);
                        } else {
                            responseDataCallBack.onStopLoader();
                            responseDataCallBack.onError(loginResponse.getMessage());
                        }
                    } else {
                        responseDataCallBack.onStopLoader();
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onStopLoader();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        String jsonInString = gson.toJson(request);
        // The token is read right before the request starts and passed as the fourth argument,
        // after the body and an empty string.
        SaveDataManager saveDataManager =  SaveDataManager.getInstance(context);
        Log.d("RequestSlot@@@@@@@@@@@@@@@@@", "=" + jsonInString);
        Log.d("RequestUrl@@@@@@@@@@@@@@@@@", "=" + "https://api.partner-backend.example/dashboard/api/v2/admin/vendingmachines/slots");
        postBookTable.execute("https://api.partner-backend.example/dashboard/api/v2/admin/vendingmachines/slots", jsonInString,"",saveDataManager.getOauthToken());
    }
    private void deletSlotApiCall(final Context context, SlotRequest request, final SlotContract.ResponseDataCallBack responseDataCallBack, TextView btn) {
        DeleteAPIRequest postBookTable = new DeleteAPIRequest(context);
        postBookTable.setListener(new DeleteAPIRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }
            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try {
                    if (result != null) {
                        // Deletion results use the same LoginResponse model and the same success
                        // test as adding.
                        LoginResponse loginResponse = gson.fromJson(result, LoginResponse.class);
                        if (loginResponse.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBack.onStopLoader();
                            responseDataCallBack.onSuccess(loginResponse,btn);
                        } else {
                            responseDataCallBack.onStopLoader();
                            responseDataCallBack.onError(loginResponse.getMessage());
                        }
                    } else {
                        responseDataCallBack.onStopLoader();
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onStopLoader();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        // The delete sends the same JSON body to the same URL as the add call, so the two calls
        // differ only in the request class used.
        String jsonInString = gson.toJson(request);
        SaveDataManager saveDataManager =  SaveDataManager.getInstance(context);
        postBookTable.execute("https://api.partner-backend.example/dashboard/api/v2/admin/vendingmachines/slots", jsonInString,"",saveDataManager.getOauthToken());
    }

}
