/*
 * Checks a payment's status by posting a PaymentCompleteRequest as JSON to the payment-complete
 * endpoint through PostRequestKiosk, with the saved VM id and key. getProducts wraps
 * getSearchData, which sets the listener, serializes the request and starts it. The reply is
 * parsed into PaymentCompleteResponse and sorted three ways: "success" goes to onSuccess,
 * "pending" goes to onPending, and any other status sends its message to onError, each test
 * ignoring case. A null body also reports a generic error, and each of these branches stops the
 * loader just before its result callback.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestKiosk;
import com.lanvalor.partner.app.Contract.StatusQueryPaytmQr;
import com.lanvalor.partner.app.Presenter.PaytmStatusQueryPresenter;
import com.lanvalor.partner.app.Request.PaymentCompleteRequest;
import com.lanvalor.partner.app.Response.PaymentCompleteResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PaytmStatusQueryDataLoader {

    private Context context;
    private Gson gson;

    private PaytmStatusQueryPresenter paymentCapturePresenter;

    public PaytmStatusQueryDataLoader(Context context) {

        this.context = context;
        GsonBuilder builder1 = new GsonBuilder();
        builder1.setDateFormat("M/d/yy hh:mm a");
        this.gson = builder1.create();
    }

    /**
     * Exceptions while building or starting the request are printed and swallowed, so neither the
     * loader callbacks nor a result fire for them.
     */
    public void getProducts(StatusQueryPaytmQr.ResponseDataCallBack responseDataCallBackContact, PaymentCompleteRequest paymentChangeStatusRequestAPI) {

        try {

            getSearchData(context, responseDataCallBackContact,paymentChangeStatusRequestAPI);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }


    /**
     * Attaches the listener, then serializes and sends the request; each call makes one request
     * and gets one reply.
     */
    private void getSearchData(Context context, final StatusQueryPaytmQr.ResponseDataCallBack responseDataCallBackContact, PaymentCompleteRequest paymentChangeStatusRequestAPI) {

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
                    if (result != null) {
                        PaymentCompleteResponse paymentCaptureResponse = gson.fromJson(result, PaymentCompleteResponse.class);

                        // Status "PENDING" lower-cases to "pending", fails this test and matches
                        // the next; a null status throws into the catch.
                        if (paymentCaptureResponse.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBackContact.onStopLoader();
                            responseDataCallBackContact.onSuccess(paymentCaptureResponse);
                        }

                        else if (paymentCaptureResponse.getStatus().toLowerCase().equals("pending")) {
                            responseDataCallBackContact.onStopLoader();
                            // onPending receives the whole parsed response, as onSuccess does, not
                            // just a message.
                            responseDataCallBackContact.onPending(paymentCaptureResponse);
                        }

                        else {
                            responseDataCallBackContact.onStopLoader();
                            // Any status that is neither success nor pending is an error carrying
                            // the server's message.
                            responseDataCallBackContact.onError(paymentCaptureResponse.getStatusMessage());
                        }

                    } else {
                        // A null result means the request itself failed, so a generic message is
                        // used.
                        responseDataCallBackContact.onStopLoader();
                        responseDataCallBackContact.onError("Some Error Occur");
                    }

                } catch (Exception e) {
                    // After an exception the loader is stopped and the error callback fires, so a
                    // caller that is polling still receives a result from this request.
                    responseDataCallBackContact.onStopLoader();
                    e.printStackTrace();
                    responseDataCallBackContact.onError("Some Error Occur");
                }
            }
        });

        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);

        // Same endpoint and request type as PaymentCompleteDataLoader; only the handling of a
        // pending status differs.
        String url = "https://api.partner-backend.example/payment/vm/payment/complete";

        Log.d("Url@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+url);
        Log.d("vmId@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+ saveDataManager.getKioskVm());

        // Gson serializes the request to the JSON body, omitting null fields by default.
        String request = gson.toJson(paymentChangeStatusRequestAPI);
        Log.d("Request@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+request);

        // Arguments are URL, JSON body, VM id and VM key, in the order PostRequestKiosk.execute
        // takes them.
        getRequestApiModule1.execute(url,request, saveDataManager.getKioskVm(), saveDataManager.getKioskVmKey());
    }
}
