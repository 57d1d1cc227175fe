/*
 * Posts a payment-complete request as JSON through PostRequestKiosk, using the VM id and key from
 * SaveDataManager, and reports the reply through the PaymentCompleteContract callback. getProducts
 * wraps getSearchData, which attaches the listener, serializes the request with Gson and starts
 * it. The reply is parsed into PaymentCompleteResponse. A status of "success" in any letter case
 * goes to onSuccess, any other status sends the server's message to onError, and a null body sends
 * a generic error. Unlike the capture loader, the loader is stopped once, at the top of the
 * listener, before any parsing.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestKiosk;
import com.lanvalor.partner.app.Contract.PaymentCompleteContract;
import com.lanvalor.partner.app.Presenter.PaymentCompletePresenter;
import com.lanvalor.partner.app.Request.PaymentCompleteRequest;
import com.lanvalor.partner.app.Response.PaymentCompleteResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PaymentCompleteDataLoader {

    private Context context;
    private Gson gson;

    private PaymentCompletePresenter paymentCapturePresenter;

    public PaymentCompleteDataLoader(Context context) {

        this.context = context;
        GsonBuilder builder1 = new GsonBuilder();
        builder1.setDateFormat("M/d/yy hh:mm a");
        this.gson = builder1.create();
    }

    /**
     * Exceptions from building or starting the request are printed and swallowed; no callback
     * fires for them.
     */
    public void getProducts(PaymentCompleteContract.ResponseDataCallBack responseDataCallBackContact, PaymentCompleteRequest paymentChangeStatusRequestAPI) {

        try {

            getSearchData(context, responseDataCallBackContact,paymentChangeStatusRequestAPI);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }


    /**
     * Attaches the listener, then serializes the request and starts it; the listener receives the
     * outcome later.
     */
    private void getSearchData(Context context, final PaymentCompleteContract.ResponseDataCallBack responseDataCallBackContact, PaymentCompleteRequest paymentChangeStatusRequestAPI) {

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
                    // A single stop here, ahead of every branch, covers success, error, null body
                    // and exceptions, so the catch only needs to call onError.
                    responseDataCallBackContact.onStopLoader();
                    if (result != null) {
                        PaymentCompleteResponse paymentCaptureResponse = gson.fromJson(result, PaymentCompleteResponse.class);

                        // A null status throws here; the catch prints it and reports it through
                        // onError.
                        if (paymentCaptureResponse.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBackContact.onSuccess(paymentCaptureResponse);
                        }

                        else {
                            // Every status other than "success", including one such as "pending",
                            // is reported as an error with the server's message.
                            responseDataCallBackContact.onError(paymentCaptureResponse.getStatusMessage());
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

        // PaytmStatusQueryDataLoader posts to this same endpoint with the same request type, but
        // handles a pending status separately.
        String url = "https://api.partner-backend.example/payment/vm/payment/complete";

        Log.d("Url@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+url);
        Log.d("vmId@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+ saveDataManager.getKioskVm());

        // Gson serializes the request into the JSON body, leaving out null fields by default.
        String request = gson.toJson(paymentChangeStatusRequestAPI);
        Log.d("Request@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+request);

        // Arguments are URL, JSON body, VM id and VM key, in the order PostRequestKiosk.execute
        // takes them.
        getRequestApiModule1.execute(url,request, saveDataManager.getKioskVm(), saveDataManager.getKioskVmKey());
    }
}
