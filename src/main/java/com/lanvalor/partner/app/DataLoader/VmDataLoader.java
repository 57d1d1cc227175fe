/*
 * Loads the full vending machine list with an authenticated GET request and hands the outcome to a
 * VmContract callback. getVendingMachine wraps getVMApi, which registers a listener and then
 * launches the request with the OAuth token held by SaveDataManager. The listener starts the
 * caller's loader before the request and stops it once a result string comes back. A response
 * whose status is success goes whole to onSuccess. Any other status, a null result or a parse
 * failure ends in onError.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.VmContract;
import com.lanvalor.partner.app.Presenter.VmPresenter;
import com.lanvalor.partner.app.Response.VmResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class VmDataLoader {

    private VmPresenter vmPresenter;

    private Context context;
    private Gson gson;

    /**
     * The gson built here, with its date pattern, is the one the listener uses to parse the
     * response.
     */
    public VmDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }

    /**
     * Exceptions raised while setting up or launching the request are printed and swallowed, so
     * the callback is not told about them.
     */
    public void getVendingMachine(VmContract.ResponseDataCallBack responseDataCallBack) {
        try {
            getVMApi(context, responseDataCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getVMApi(Context context, final VmContract.ResponseDataCallBack responseDataCallBack) {

        GetRequest apiCall = new GetRequest(context);
        apiCall.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("ConstantsUrl.GET_VM_______________", "=https://api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/all");
                Log.d("Result______________", "=" + result);
                // onStopLoader is inside the try, so an exception thrown by it goes to the
                // catch's onError.
                try {
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        // Uses the gson field, so any Date fields in the response are read with
                        // the pattern set in the constructor.
                        VmResponse response = gson.fromJson(result, VmResponse.class);
                        // The status comparison ignores case; a missing status throws, and the
                        // catch reports it through onError.
                        if (response.getStatus().toLowerCase().equals("success")) {
                            // The whole response object is passed on rather than an extracted
                            // part, so the caller reads status, message and content from it.
                            responseDataCallBack.onSuccess(response);
                        } else {
                            // The server's message is forwarded unchanged, so it can be null if
                            // the response carries none.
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

        // The token is fetched just before launch, after the listener is attached, so the
        // callbacks are registered when the request begins.
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        apiCall.execute("https://api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/all", "", "", saveDataManager.getOauthToken());

    }
}
