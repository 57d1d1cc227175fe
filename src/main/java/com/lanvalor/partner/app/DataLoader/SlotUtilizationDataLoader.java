/*
 * Loads slot-utilization data for one cohort and the list of cohorts, sending both GET requests
 * with the stored OAuth token and reporting through a
 * SlotUtilizationContract.ResponseDataCallBack. Each public method wraps its private worker in a
 * try/catch that only prints exceptions. The listeners start the caller's loader and stop it first
 * when a result arrives. They then parse the string with a shared Gson and send a success status,
 * in any letter case, to onSuccess or onCohortListSuccess, and anything else to onError.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequestAttendanceModule;
import com.lanvalor.partner.app.Contract.SlotUtilizationContract;
import com.lanvalor.partner.app.Presenter.SlotUtilizationPresenter;
import com.lanvalor.partner.app.Response.GetCohortSlotResponse;
import com.lanvalor.partner.app.Response.SlotUtilizationResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SlotUtilizationDataLoader {

    private Context context;
    private Gson gson;
    private SlotUtilizationPresenter productCodePresenter;

    public SlotUtilizationDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }

    /**
     * The request fetches slot utilization for cohortId; exceptions before it starts are printed
     * and produce no callback.
     */
    public void getProducts(final SlotUtilizationContract.ResponseDataCallBack responseDataCallBack, final String cohortId) {
        try {
            getProductApi(context, responseDataCallBack, cohortId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getProductApi(final Context context, final SlotUtilizationContract.ResponseDataCallBack responseDataCallBack, final String cohortId) {
        // cohortId is appended as given, e.g. 7 gives ...slotutilization?cohortId=7, and null
        // gives cohortId=null.
        String url = "https://api.partner-backend.example/partner/api/v2/vm/slotutilization?cohortId=" + cohortId;
        GetRequestAttendanceModule getRequest = new GetRequestAttendanceModule(context);
        getRequest.setListener(new GetRequestAttendanceModule.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try {
                    // Stopping the loader here, before any parsing, means the catch does not need
                    // to stop it again.
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        final SlotUtilizationResponse slotUtilizationResponse = gson.fromJson(result, SlotUtilizationResponse.class);
                        if (slotUtilizationResponse.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBack.onSuccess(slotUtilizationResponse);
                        } else {
                            // Failures from this endpoint take their text from getStatusMessage,
                            // while the cohort call uses getMessage.
                            responseDataCallBack.onError(slotUtilizationResponse.getStatusMessage());
                        }
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception ex) {
                    // Exceptions are printed and reported through onError.
                    ex.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        Log.d("URL@@@@@@@@@@@@@@@@", "=" + url);
        // The token is the second argument for this GET class and the third is left empty.
        getRequest.execute(url, saveDataManager.getOauthToken(), "");
    }

    public void getCohortList(final SlotUtilizationContract.ResponseDataCallBack responseDataCallBack) {
        try {
            getCohortListApi(context, responseDataCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes no filters; the cohort list comes from one fixed URL.
     */
    private void getCohortListApi(final Context context, final SlotUtilizationContract.ResponseDataCallBack responseDataCallBack) {
        GetRequestAttendanceModule getRequest = new GetRequestAttendanceModule(context);
        getRequest.setListener(new GetRequestAttendanceModule.MyAsyncTaskkGetListener() {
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
                        final GetCohortSlotResponse cohortListResponse = gson.fromJson(result, GetCohortSlotResponse.class);
                        // The comparison ignores case, and a missing status throws here and is
                        // reported as the generic error.
                        if (cohortListResponse.getStatus().equalsIgnoreCase("Success")) {
                            responseDataCallBack.onCohortListSuccess(cohortListResponse);
                        } else {
                            responseDataCallBack.onError(cohortListResponse.getMessage());
                        }
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);

        Log.d("URL@@@@@@@@@@@@@@@@", "=" + "https://api.partner-backend.example/partner/api/v1/vm/cohorts");
        // The URL is repeated in the log line above and in this call, so a change to one must be
        // made to both.
        getRequest.execute("https://api.partner-backend.example/partner/api/v1/vm/cohorts", saveDataManager.getOauthToken(), "");
    }
}
