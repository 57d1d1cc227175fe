/*
 * Submits a stock-in record by posting a serialized StockInRequest with the stored OAuth token. It
 * reports the parsed StockInResponse through a StockInContract.ResponseDataCallBack. The listener
 * starts the caller's loader when the request begins. When the result arrives, every branch stops
 * the loader before sending onSuccess for a success status in any letter case, or onError
 * otherwise.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.StockInContract;
import com.lanvalor.partner.app.Presenter.StockInPresenter;
import com.lanvalor.partner.app.Request.StockInRequest;
import com.lanvalor.partner.app.Response.StockInResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class StockInDataLoader {
    private Context context;
    private Gson gson;
    private StockInPresenter stockInPresenter;

    public StockInDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }

    /**
     * The private loginApiCall does the work; an exception thrown before the request starts is
     * printed and no callback fires.
     */
    public void stockIn(StockInRequest request, final StockInContract.ResponseDataCallBack responseDataCallBack) {
        try {
            loginApiCall(context, request, responseDataCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loginApiCall(final Context context, StockInRequest request, final StockInContract.ResponseDataCallBack responseDataCallBack) {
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
                    if (result != null) {
                        // A status missing from the JSON makes getStatus() null, so the next line
                        // throws and the catch stops the loader and reports the generic error.
                        StockInResponse loginResponse = gson.fromJson(result, StockInResponse.class);
                        if (loginResponse.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBack.onStopLoader();
                            responseDataCallBack.onSuccess(loginResponse);
                        } else {
                            responseDataCallBack.onStopLoader();
                            // The failure text is taken from getStatus_message rather than a
                            // getMessage accessor.
                            responseDataCallBack.onError(loginResponse.getStatus_message());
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
        // Serialized with the loader's Gson, so any Date fields follow M/d/yy hh:mm a. The JSON is
        // sent as the body, with the token as the fourth argument.
        String jsonInString = gson.toJson(request);
        SaveDataManager saveDataManager =  SaveDataManager.getInstance(context);
        Log.d("Stock in request @@@@@@@@@@@@@@@@@@@@@@@@@@@", "=" + jsonInString);
        Log.d("url in request @@@@@@@@@@@@@@@@@@@@@@@@@@@", "=" + "https://api.partner-backend.example/partner/api/v1/sgstockin/save");
        postBookTable.execute("https://api.partner-backend.example/partner/api/v1/sgstockin/save", jsonInString,"",saveDataManager.getOauthToken());
    }

}
