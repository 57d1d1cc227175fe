/*
 * Requests the available payment options by posting a PaymentOptionRequest as JSON through
 * PostRequestKiosk with the saved VM id and key. getProducts wraps getSearchData, which sets the
 * listener, serializes the request and starts it. The loader is stopped at the top of the
 * listener. The reply is then parsed into PaymentOptionResponse: a status of "success" in any
 * letter case goes to onSuccess, other statuses send the server message to onError, and a null
 * body or an exception sends a generic error.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestKiosk;
import com.lanvalor.partner.app.Contract.PaymentsOptionsContract;
import com.lanvalor.partner.app.Presenter.PaymentOptionsPresenter;
import com.lanvalor.partner.app.Request.PaymentOptionRequest;
import com.lanvalor.partner.app.Response.PaymentOptionResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PaymentOptionDataLoader {

    private Context context;
    private Gson gson;

    private PaymentOptionsPresenter productCodePresenter;

    public PaymentOptionDataLoader(Context context) {

        this.context = context;
        GsonBuilder builder1 = new GsonBuilder();
        builder1.setDateFormat("M/d/yy hh:mm a");
        this.gson = builder1.create();
    }

    /**
     * Exceptions raised before the request starts are printed and dropped, so the callback hears
     * nothing in that case.
     */
    public void getProducts(PaymentsOptionsContract.ResponseDataCallBack responseDataCallBackContact, PaymentOptionRequest paymentOptionRequest) {

        try {

            getSearchData(context, responseDataCallBackContact,paymentOptionRequest);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }


    /**
     * Sets up the listener, then builds the body and starts the request; the outcome comes back
     * only through the listener.
     */
    private void getSearchData(Context context, final PaymentsOptionsContract.ResponseDataCallBack responseDataCallBackContact, PaymentOptionRequest paymentOptionRequest) {

        PostRequestKiosk getRequestApiModule1 = new PostRequestKiosk(context);
        getRequestApiModule1.setListener(new PostRequestKiosk.MyAsyncTaskListener() {

            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBackContact.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {

                Log.d("Result______________","="+result);

                try {
                    // Stopping the loader before parsing means every outcome below, including an
                    // exception, leaves it hidden.
                    responseDataCallBackContact.onStopLoader();
                    if (result != null) {
                        PaymentOptionResponse addToCartResponse = gson.fromJson(result, PaymentOptionResponse.class);

                        // Status "Success" lower-cases to "success" and goes to onSuccess;
                        // "FAILED" goes to onError; a null status throws into the catch.
                        if (addToCartResponse.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBackContact.onSuccess(addToCartResponse);
                        }

                        else {
                            // The error text is the server's status message, not the generic one
                            // used for a null body.
                            responseDataCallBackContact.onError(addToCartResponse.getStatusMessage());
                        }

                    } else {
                        responseDataCallBackContact.onError("Some Error Occur");
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                    responseDataCallBackContact.onError("Some Error Occur");
                }
            }
        });

        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);

        String url = "https://api.partner-backend.example/payment/vm/payment/options";

        Log.d("Url@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+url);
        Log.d("vmId@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+ saveDataManager.getKioskVm());

        // The request object is serialized to the JSON body; Gson leaves out null fields by
        // default.
        String request = gson.toJson(paymentOptionRequest);
        Log.d("Request@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+request);

        // Arguments are URL, JSON body, VM id and VM key, in the order PostRequestKiosk.execute
        // takes them.
        getRequestApiModule1.execute(url,request, saveDataManager.getKioskVm(), saveDataManager.getKioskVmKey());
    }
}
