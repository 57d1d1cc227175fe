/*
 * Posts an inventory-check request built from a CheckInventoryRequest and passes the parsed
 * CheckInventoryResponse, or an error text, to a CheckInventoryContract callback. It follows the
 * same pattern as the other loaders: one Gson built in the constructor, a guarded public entry
 * point, and a private method that registers listener hooks before executing. The difference is
 * that it sends through PostRequestKiosk and credentials with the kiosk VM values held by
 * SaveDataManager, not with the OAuth token.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestKiosk;
import com.lanvalor.partner.app.Contract.CheckInventoryContract;
import com.lanvalor.partner.app.Presenter.CheckInventoryPresenter;
import com.lanvalor.partner.app.Request.CheckInventoryRequest;
import com.lanvalor.partner.app.Response.CheckInventoryResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class CheckInventoryDataLoader {

    private CheckInventoryPresenter productCodePresenter;
    private Context context;
    private Gson gson;


    public CheckInventoryDataLoader(Context context) {

        this.context = context;
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("M/d/yy hh:mm a");
        // One Gson serves both directions, so the date pattern applies when writing the request
        // and when reading the reply.
        gson = builder.create();

    }

    public void getProducts(final CheckInventoryContract.ResponseDataCallBack responseDataCallBack, CheckInventoryRequest kioskRequest) {

        try {

            // Exceptions raised while setting up are only printed here, and the callback gets
            // neither onError nor onStopLoader for them.
            getProductApi(context, responseDataCallBack, kioskRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getProductApi(Context context, final CheckInventoryContract.ResponseDataCallBack responseDataCallBack, CheckInventoryRequest kioskRequest) {
        // PostRequestKiosk has its own listener interface, so the anonymous class below implements
        // PostRequestKiosk.MyAsyncTaskListener, not the PostRequest one.
        PostRequestKiosk postRequest = new PostRequestKiosk(context);
        postRequest.setListener(new PostRequestKiosk.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {

                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);

                try {
                    // The loader is stopped before the body is examined, so every later path,
                    // including a parse failure, finds it already hidden.
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        // A null result from Gson, or a missing status, makes the next line throw,
                        // and the catch sends the generic error.
                        CheckInventoryResponse checkInventoryResponse = gson.fromJson(result, CheckInventoryResponse.class);

                        // The match ignores case: "success" and "SUCCESS" both call onSuccess with
                        // the whole parsed response.
                        if (checkInventoryResponse.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBack.onSuccess(checkInventoryResponse);
                        } else {
                            responseDataCallBack.onError(checkInventoryResponse.getStatusMessage());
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
        // getKioskVm is read twice, for the log and for execute, and both reads must return the
        // same stored value for the log to match the request.
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        String jsonInString = gson.toJson(kioskRequest);
        Log.d("CheckInRequest_________________________","="+jsonInString);
        Log.d("CheckInRequestURL_________________________","="+"https://api.partner-service.example/payment/check/kiosk/inventory");
        Log.d("CheckInRequestvmId_________________________","="+saveDataManager.getKioskVm());

        // The third and fourth arguments carry getKioskVm and getKioskVmKey where the other
        // loaders pass an empty string and the OAuth token.
        postRequest.execute("https://api.partner-service.example/payment/check/kiosk/inventory", jsonInString,saveDataManager.getKioskVm(),saveDataManager.getKioskVmKey());

    }

}
