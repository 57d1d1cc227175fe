/*
 * Fetches the blocked-slot report for a given type and asks the backend to unblock every slot,
 * reporting both outcomes through one SlotReportContract.ResponseDataCallBack. Each call's
 * listener starts the caller's loader and, when a result arrives, stops it and parses the string
 * with a shared Gson. A status equal to Success in any letter case goes to onSuccess or
 * onAllSlotUnblockSuccess; other statuses go to onError with the server's message. A null result
 * or a parse failure sends the fixed text Some Error Occur. The two request classes take the OAuth
 * token at different argument positions.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequestAttendanceModule;
import com.lanvalor.partner.app.Api.PostRequestAttendanceModule;
import com.lanvalor.partner.app.Contract.SlotReportContract;
import com.lanvalor.partner.app.Presenter.CashBackPresenter;
import com.lanvalor.partner.app.Response.SlotReportStatusResponse;
import com.lanvalor.partner.app.Response.SlotUnblockResModel;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SlotReportDataLoader {

    private Context context;
    private Gson gson;
    private CashBackPresenter productCodePresenter;

    public SlotReportDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }

    /**
     * Exceptions raised before the request is started are only printed; no callback reaches the
     * caller from this catch.
     */
    public void getSlotReport(final SlotReportContract.ResponseDataCallBack responseDataCallBack, String type) {
        try {
            getSlotReportApi(context, responseDataCallBack, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSlotReportApi(final Context context, final SlotReportContract.ResponseDataCallBack responseDataCallBack, String type) {
        // type is appended as given, e.g. a type of 1 gives ...reports?type=1, and a null type
        // gives type=null.
        String url = "https://api.partner-backend.example/partner/api/v1/slots/blocked/reports?type=" + type;
        Log.e("TAG", "getSlotDetailApi: "+url );
        GetRequestAttendanceModule getRequest = new GetRequestAttendanceModule(context);
        getRequest.setListener(new GetRequestAttendanceModule.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("ConstantsUrl.GET_URL__", "=" + result);
                Log.d("Result______________", "=" + result);
                try {
                    // Stopping the loader first, inside the try, leaves it stopped on every later
                    // path, including the catch.
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        final SlotReportStatusResponse slotReportStatusResponse = gson.fromJson(result, SlotReportStatusResponse.class);
                        // equalsIgnoreCase makes the test case-insensitive. A missing status makes
                        // getStatus() null, and this line throws.
                        if (slotReportStatusResponse.getStatus().equalsIgnoreCase("Success")) {
                            responseDataCallBack.onSuccess(slotReportStatusResponse);
                        } else {
                            responseDataCallBack.onError(slotReportStatusResponse.getMessage());
                        }
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception ex) {
                    // A parse error or missing status is printed and reported through onError.
                    ex.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        // This GET class takes the token as its second argument, with an empty third.
        getRequest.execute(url, saveDataManager.getOauthToken(), "");
    }

    public void postAllSlotUnblock(final SlotReportContract.ResponseDataCallBack responseDataCallBack) {
        try {
            postAllSlotUnblockApi(context, responseDataCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postAllSlotUnblockApi(final Context context, final SlotReportContract.ResponseDataCallBack responseDataCallBack) {
        // The unblock request needs no input from the caller; it posts an empty body and relies on
        // the token alone.
        PostRequestAttendanceModule postBookTable = new PostRequestAttendanceModule(context);
        postBookTable.setListener(new PostRequestAttendanceModule.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                // The loader is stopped before the null check, so it is stopped on the null
                // branch, the parsed branches and the catch alike.
                responseDataCallBack.onStopLoader();
                if (result != null) {
                    try {
                            Log.e("TAG", "onPostExecuteConcluded: " + result);
                            final SlotUnblockResModel slotUnblockResModel = gson.fromJson(result, SlotUnblockResModel.class);
                            if (slotUnblockResModel.getStatus().equalsIgnoreCase("Success")) {
                                responseDataCallBack.onAllSlotUnblockSuccess(slotUnblockResModel);
                            } else {
                                responseDataCallBack.onError(slotUnblockResModel.getMessage());
                            }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // As in the report call, a parse failure here reaches the caller as an
                        // error.
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } else {
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        // For this POST class the empty string is the body and the token is the third argument;
        // the trailing empty string fills the last position.
        postBookTable.execute("https://api.partner-backend.example/partner/api/v1/unblock/slot/all", "", SaveDataManager.getInstance(context).getOauthToken(), "");
    }
}
