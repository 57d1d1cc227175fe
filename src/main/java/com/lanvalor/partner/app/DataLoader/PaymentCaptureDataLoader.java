/*
 * Sends a payment-capture request as a JSON POST through PostRequestKiosk and turns the reply into
 * calls on the PaymentCaptureContact callback. getProducts wraps getSearchData, which sets the
 * listener, serializes the request with Gson and starts it with the VM id and VM key from
 * SaveDataManager. The reply is parsed into PaymentCaptureResponse. A status equal to "success" in
 * any letter case goes to onSuccess, any other status sends its status message to onError, and a
 * null body sends a generic error. Each of these branches calls onStopLoader just before its
 * result callback.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestKiosk;
import com.lanvalor.partner.app.Contract.PaymentCaptureContact;
import com.lanvalor.partner.app.Presenter.PaymentCapturePresenter;
import com.lanvalor.partner.app.Request.PaymentCaptureRequestAPI;
import com.lanvalor.partner.app.Response.PaymentCaptureResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PaymentCaptureDataLoader {

    private Context context;
    private Gson gson;

    private PaymentCapturePresenter paymentCapturePresenter;

    public PaymentCaptureDataLoader(Context context) {

        this.context = context;
        GsonBuilder builder1 = new GsonBuilder();
        // Date fields in the reply are read as month/day/two-digit year, 12-hour clock with AM/PM,
        // e.g. "3/7/24 09:15 PM".
        builder1.setDateFormat("M/d/yy hh:mm a");
        this.gson = builder1.create();
    }

    /**
     * Exceptions from building or starting the request are printed and not passed on, so no
     * callback fires for them.
     */
    public void getProducts(PaymentCaptureContact.ResponseDataCallBack responseDataCallBackContact, PaymentCaptureRequestAPI paymentChangeStatusRequestAPI) {

        try {

            getSearchData(context, responseDataCallBackContact,paymentChangeStatusRequestAPI);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }


    /**
     * Sets the listener first, then serializes the request and starts it; results arrive later on
     * the listener.
     */
    private void getSearchData(Context context, final PaymentCaptureContact.ResponseDataCallBack responseDataCallBackContact, PaymentCaptureRequestAPI paymentChangeStatusRequestAPI) {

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
                        PaymentCaptureResponse paymentCaptureResponse = gson.fromJson(result, PaymentCaptureResponse.class);

                        // The comparison ignores case: "SUCCESS" and "Success" both lower-case to
                        // "success" and reach onSuccess, while a null status throws into the catch
                        // below.
                        if (paymentCaptureResponse.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBackContact.onStopLoader();
                            responseDataCallBackContact.onSuccess(paymentCaptureResponse);
                        }

                        else {
                            responseDataCallBackContact.onStopLoader();
                            // The server's own status message becomes the error text, unlike the
                            // generic text used for a null body or an exception.
                            responseDataCallBackContact.onError(paymentCaptureResponse.getStatusMessage());
                        }

                    } else {
                        responseDataCallBackContact.onStopLoader();
                        responseDataCallBackContact.onError("Some Error Occur");
                    }

                } catch (Exception e) {
                    // The loader is stopped here too, so it never stays visible after an
                    // exception, and the caller gets an error callback.
                    responseDataCallBackContact.onStopLoader();
                    responseDataCallBackContact.onError("Some Error Occur");
                    e.printStackTrace();
                }
            }
        });

        // Singleton store that supplies the VM id and key sent along with the body.
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);

        String url = "https://api.partner-backend.example/payment/vm/payment/capture";

        Log.d("Url@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+url);
        Log.d("vmId@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+ saveDataManager.getKioskVm());

        // Gson turns the request object into the JSON body; with default settings it leaves null
        // fields out.
        String request = gson.toJson(paymentChangeStatusRequestAPI);
        Log.d("Request@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+request);

        // Arguments are URL, JSON body, VM id and VM key, in the order PostRequestKiosk.execute
        // takes them.
        getRequestApiModule1.execute(url,request, saveDataManager.getKioskVm(), saveDataManager.getKioskVmKey());
    }
}
