/*
 * Requests a Paytm QR code from the order service for a kiosk and returns the parsed reply through
 * a GeneratePaytmQrContract.ResponseDataCallBack. getProducts wraps getSearchData, which
 * serialises the GenerateQrCodeRequestDTO with the configured Gson and posts it with
 * PostRequestKiosk. Dashboard calls pass an OAuth token, but this one passes the kiosk machine id
 * and machine key from SaveDataManager as the third and fourth execute arguments. Every completion
 * path calls onStopLoader before onSuccess or onError.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestKiosk;
import com.lanvalor.partner.app.Contract.GeneratePaytmQrContract;
import com.lanvalor.partner.app.Model.payments.GenerateQrCodeRequestDTO;
import com.lanvalor.partner.app.Model.payments.GenerateQrCodeResponseDTO;
import com.lanvalor.partner.app.Presenter.GeneratePaytmQrPresenter;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GenerateQrPaytmDataLoader {
    private Context context;
    private Gson gson;
    private GeneratePaytmQrPresenter paymentCapturePresenter;

    public GenerateQrPaytmDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }

    /**
     * An exception while building or starting the request is printed, and no callback fires.
     */
    public void getProducts(GeneratePaytmQrContract.ResponseDataCallBack responseDataCallBack, GenerateQrCodeRequestDTO request) {
        try {
            getSearchData(context, responseDataCallBack, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSearchData(Context context, GeneratePaytmQrContract.ResponseDataCallBack responseDataCallBack, GenerateQrCodeRequestDTO request) {
        PostRequestKiosk postMealsRequest = new PostRequestKiosk(context);
        postMealsRequest.setListener(new PostRequestKiosk.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try {
                    if (result != null) {
                        // On success the whole parsed DTO reaches the callback. On failure only
                        // its getStatusMessage() text does.
                        GenerateQrCodeResponseDTO responeDto = gson.fromJson(result, GenerateQrCodeResponseDTO.class);
                        // A response with no status throws, and the catch stops the loader and
                        // reports an error.
                        if (responeDto.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBack.onStopLoader();
                            responseDataCallBack.onSuccess(responeDto);
                        } else {
                            responseDataCallBack.onStopLoader();
                            responseDataCallBack.onError(responeDto.getStatusMessage());
                        }
                    } else {
                        responseDataCallBack.onStopLoader();
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    responseDataCallBack.onStopLoader();
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        Log.d("Url@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@", "=https://api-prod.partner-backend.example/order/paytm/qr/generate");
        Log.d("vmId@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@", "=" + saveDataManager.getKioskVm());
        // Serialised with the gson field, so any Date fields in the request use the "M/d/yy hh:mm
        // a" pattern.
        String json = gson.toJson(request);
        Log.d("Request@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@", "=" + json);
        postMealsRequest.execute("https://api-prod.partner-backend.example/order/paytm/qr/generate", json, saveDataManager.getKioskVm(), saveDataManager.getKioskVmKey());

    }

}
