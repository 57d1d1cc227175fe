/*
 * Fetches the warehouses of one vendor with an authenticated GET request and reports the outcome
 * through a VendorWarehouseContract callback. getTasks hands off to getTaskTApi, which builds the
 * request address from the vendor id, attaches a listener and launches the request with the OAuth
 * token from SaveDataManager. The listener starts the caller's loader before the request and stops
 * it when a result string arrives. It then passes either the parsed data list to onSuccess or a
 * message to onError.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.VendorWarehouseContract;
import com.lanvalor.partner.app.Response.AllWareHouseResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class VendorWarehouseDataLoader {
    SaveDataManager saveDataManager;

    private Context context;
    private Gson gson;

    /**
     * The gson field built here with its date pattern is not the instance used for parsing in
     * getTaskTApi.
     */
    public VendorWarehouseDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }

    /**
     * Any exception thrown while the request is built or launched is only printed, and this method
     * does not report it to the callback.
     */
    public void getTasks(VendorWarehouseContract.ResponseDataCallBack responseDataCallBack, String vendorId) {
        try {
            getTaskTApi(context, responseDataCallBack, vendorId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getTaskTApi(Context context, final VendorWarehouseContract.ResponseDataCallBack responseDataCallBack, String vendorId) {
        // The field is refreshed on every call, and the token it provides is read only when
        // execute runs at the end of this method.
        saveDataManager = SaveDataManager.getInstance(context);

        // The vendor id is joined into the path as given, so a null id becomes the text null in
        // the address.
        String url = "https://api-prod.partner-service.example/dashboard/api/v5/vendors/" + vendorId + "/warehouses";

        Log.e("PaymentsActivity", "URL: " + url);
        GetRequest loginApiCalling = new GetRequest(context);

        loginApiCalling.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                // onStopLoader runs before and outside the try, so an exception it throws does not
                // become onError and the result is not parsed.
                responseDataCallBack.onStopLoader();
                Log.d("Response", "=" + result);
                if (result != null) {
                    try {
                        // A new default Gson does the parsing, so the date format set on the gson
                        // field does not apply to this response.
                        AllWareHouseResponse warehouseResponse = new Gson().fromJson(result, AllWareHouseResponse.class);

                        String status = warehouseResponse.getMessage();

                        // A null status throws before either callback is called, and the catch
                        // reports it through onError.
                        if (warehouseResponse.getStatus().toLowerCase().equals("success")) {
                            // The status is compared after lowercasing, so SUCCESS and Success
                            // both reach onSuccess, which gets only the data part. Any other
                            // status, such as failed, goes to onError with the response message.
                            responseDataCallBack.onSuccess(warehouseResponse.getData());
                        } else {
                            responseDataCallBack.onError(status);
                        }

                    } catch (Exception e) {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } else {
                    // A null result means the request gave no body, and it is reported with the
                    // same generic text as a parse failure.
                    responseDataCallBack.onError("Some Error Occur");
                }


            }
        });

        // The listener is attached above before execute is called, so both callbacks are in place
        // when the request starts.
        loginApiCalling.execute(url, "", "", saveDataManager.getOauthToken());
    }
}
