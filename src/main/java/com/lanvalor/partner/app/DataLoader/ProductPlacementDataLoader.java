/*
 * Posts a ProductRequest as JSON to the placement active-count endpoint and reports the parsed
 * ProductPlacementResponse to a ProductPlacementContract callback. getProducts wraps the private
 * worker, which registers the listener, serializes the request with the shared Gson and executes
 * the POST with the stored OAuth token. The listener starts the loader before the call, stops it
 * afterwards, then sends the result to onSuccess or onError. Any parse or lookup failure becomes a
 * generic error message.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestAttendanceModule;
import com.lanvalor.partner.app.Contract.ProductPlacementContract;
import com.lanvalor.partner.app.Request.ProductRequest;
import com.lanvalor.partner.app.Response.ProductPlacementResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ProductPlacementDataLoader {
    private Context context;
    private Gson gson;


    public ProductPlacementDataLoader(Context context) {
        this.context = context;

        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();
    }

    /**
     * Exceptions thrown during setup are printed and swallowed, and the callback is then never
     * called.
     */
    public void getProducts(ProductPlacementContract.ResponseDataCallBack responseDataCallBack, ProductRequest productRequest) {
        try {
            getProductApi(context, responseDataCallBack, productRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getProductApi(Context context, ProductPlacementContract.ResponseDataCallBack responseDataCallBack, ProductRequest productRequest) {

        String url = "https://api-prod.partner-service.example/partner/api/v1/product/placement/activecount";
        // This request class takes the token as its third execute argument, not the fourth as
        // PostRequest does.
        PostRequestAttendanceModule postRequestAttendanceModule = new PostRequestAttendanceModule(context);
        postRequestAttendanceModule.setListener(new PostRequestAttendanceModule.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {

                responseDataCallBack.onStartLoader();

            }

            @Override
            public void onPostExecuteConcluded(String result) {

                Log.d("Result______________Product Placement***", "=" + result);
                try {
                    // The loader is stopped before parsing, so it clears on every outcome.
                    responseDataCallBack.onStopLoader();

                    if (result != null) {

                        ProductPlacementResponse assignTaskResponse = gson.fromJson(result, ProductPlacementResponse.class);

                        // A missing status throws inside this try; the catch below reports it
                        // through onError.
                        if ((assignTaskResponse.getStatus()).toLowerCase().equals("success")) {

                            responseDataCallBack.onSuccess(assignTaskResponse);

                        } else {
                            // On failure the message is the code of the first item of data.data;
                            // an empty or absent list throws and is caught below, which reports
                            // it through onError.
                            responseDataCallBack.onError(String.valueOf(assignTaskResponse.getData().getData().get(0).getCode()));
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

        // The listener is attached and the body serialized before execute, because execute starts
        // the task that uses both.
        String jsonData = gson.toJson(productRequest);
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);

        Log.d("Request______________PRODUCT PLACEMENT", "=" + url);
        Log.d("Request______________PRODUCT PLACEMENT", "=" + jsonData);

        // The arguments are the URL, the JSON body, the token and an empty string.
        postRequestAttendanceModule.execute(url, jsonData, saveDataManager.getOauthToken(), "");
    }

}
