/*
 * Fetches the item details of one vending machine, chosen by its id, with an authenticated GET
 * request and reports back through a VmItemDetailsContract callback. getVendingMachineItemDetails
 * delegates to getVMItems, which attaches a listener and launches the request with the stored
 * OAuth token. The listener starts the caller's loader before the request and stops it inside the
 * same try that parses the result. A success status passes the full response to onSuccess. A null
 * result, a parse failure or any exception in that block leads to onError.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.VmItemDetailsContract;
import com.lanvalor.partner.app.Presenter.VmItemDetailPresenter;
import com.lanvalor.partner.app.Response.VmItemsDetailResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class VmItemDetailDataLoader {

    private VmItemDetailPresenter vmItemDetailPresente;

    private Context context;
    private Gson gson;

    public VmItemDetailDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }

    /**
     * Setup or launch failures are only printed here, and no callback is fired for them.
     */
    public void getVendingMachineItemDetails(VmItemDetailsContract.ResponseDataCallBack responseDataCallBack, String vmId) {
        try {
            getVMItems(context, responseDataCallBack, vmId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getVMItems(Context context, final VmItemDetailsContract.ResponseDataCallBack responseDataCallBack, String vmId) {

        GetRequest apiCall = new GetRequest(context);
        apiCall.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try {
                    // Because onStopLoader sits inside the try, an exception from it skips parsing
                    // and is reported through the catch's onError.
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        // The gson field parses the body, so the constructor's date pattern
                        // applies to any Date fields.
                        VmItemsDetailResponse response = gson.fromJson(result, VmItemsDetailResponse.class);
                        // The match ignores case: Success lowers to success and reaches onSuccess,
                        // while error goes to onError with the response message. A missing status
                        // throws and is caught below.
                        if (response.getStatus().toLowerCase().equals("success")) {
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
        Log.d("URL______________", "=https://api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/items?vmId=" + vmId);
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        // vmId is appended to the query as given, so an id of 42 gives a query ending vmId=42 and
        // a null id gives vmId=null.
        apiCall.execute("https://api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/items?vmId=" + vmId, "", "", saveDataManager.getOauthToken());

    }
}
