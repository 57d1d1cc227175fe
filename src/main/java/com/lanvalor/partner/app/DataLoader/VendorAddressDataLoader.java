/*
 * Fetches one vendor's details from the dashboard API and passes the parsed
 * VendorAllAddressResponse to the caller's callback. getTasks wraps a private request builder,
 * which fetches the shared SaveDataManager and starts a GET with its OAuth token. The listener
 * then stops the loader and delivers either the parsed body or a generic error.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.VendorAddressContract;
import com.lanvalor.partner.app.Response.VendorAllAddressResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class VendorAddressDataLoader {
    private Context context;
    private Gson gson;
    /**
     * Null until getTaskTApi assigns it on the first getTasks call.
     */
    SaveDataManager saveDataManager;


    public VendorAddressDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }


    /**
     * Exceptions thrown while building or starting the request are printed and swallowed, without
     * an onError.
     */
    public void getTasks(VendorAddressContract.ResponseDataCallBack responseDataCallBack,String vendorId) {
        try {
            getTaskTApi(context, responseDataCallBack,vendorId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getTaskTApi(Context context, final VendorAddressContract.ResponseDataCallBack responseDataCallBack, String vendorId) {
        saveDataManager = SaveDataManager.getInstance(context);

          // The vendor id is the last path segment; for example, id 15 gives
          // .../vendor-details/15.
          String url = "https://api.backend.example/dashboard/api/v5/vendors/vendor-details/"+vendorId;
        Log.e("PaymentsActivity", "URL: " + "https://api.backend.example/dashboard/api/v5/vendors/vendor-details/"+vendorId);
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                responseDataCallBack.onStopLoader();
                Log.d("Response", "=" + result);
                // A null result is reported through onError after the loader stop.
                if (result != null) {
                    try {
                        Gson gson = new Gson();
                        // No status check is made: any body that parses goes to onSuccess, and the
                        // receiver reads its status. A new default Gson is used here, so Date
                        // fields do not follow the constructor's pattern.
                        VendorAllAddressResponse allAddressResponse = gson.fromJson(result, VendorAllAddressResponse.class);
                        responseDataCallBack.onSuccess(allAddressResponse);

                    } catch (Exception e) {
                          // A parse failure yields the generic error text, and unlike the other
                          // loaders no stack trace is printed.
                          responseDataCallBack.onError("Some Error Occur");
                    }
                } else {
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        getRequest.execute(url, "", "", saveDataManager.getOauthToken());
    }

}
