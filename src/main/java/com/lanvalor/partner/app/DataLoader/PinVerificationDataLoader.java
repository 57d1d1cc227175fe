/*
 * Verifies a PIN by posting a PinVerifiactionRequest as JSON through PostRequest, authenticated
 * with the saved OAuth token. getProducts wraps getProductApi, which sets the listener, serializes
 * the request and starts it. The loader is stopped when the reply arrives. Any body that parses is
 * passed to onSuccess without looking at a status field, while a null body or a parse failure
 * reports a generic error.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.PinVerificationContract;
import com.lanvalor.partner.app.Presenter.PinVerificationPresenter;
import com.lanvalor.partner.app.Request.PinVerifiactionRequest;
import com.lanvalor.partner.app.Response.PinVerificationResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PinVerificationDataLoader {

    private Context context;
    private Gson gson;

    private PinVerificationPresenter productCodePresenter;

    public PinVerificationDataLoader(Context context) {

        this.context = context;
        GsonBuilder builder1 = new GsonBuilder();
        builder1.setDateFormat("M/d/yy hh:mm a");
        this.gson = builder1.create();
    }

    /**
     * Exceptions raised before the request starts are printed and dropped; no callback fires for
     * them.
     */
    public void getProducts(PinVerificationContract.ResponseDataCallBack responseDataCallBackContact, PinVerifiactionRequest pinVerifiactionRequest) {

        try {

            getProductApi(context, responseDataCallBackContact, pinVerifiactionRequest);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }


    /**
     * Attaches the listener, then builds the body and starts the request; the result arrives only
     * through the listener.
     */
    private void getProductApi(Context context, final PinVerificationContract.ResponseDataCallBack responseDataCallBackContact, PinVerifiactionRequest pinVerifiactionRequest) {

        PostRequest getRequestApiModule1 = new PostRequest(context);
        getRequestApiModule1.setListener(new PostRequest.MyAsyncTaskListener() {

            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBackContact.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {

                Log.d("Result______________","="+result);

                try {
                    // Stopping first keeps the loader from staying visible on any branch,
                    // including a parse exception.
                    responseDataCallBackContact.onStopLoader();
                    if (result != null) {
                        // No status check happens here, so whether the PIN was accepted is left to
                        // whoever reads the response in onSuccess; an empty body parses to null
                        // with Gson and is passed on as null.
                        PinVerificationResponse productCodePojoHome = gson.fromJson(result, PinVerificationResponse.class);
                        responseDataCallBackContact.onSuccess(productCodePojoHome);

                    } else {
                        responseDataCallBackContact.onError("Some Error Occur");
                    }

                } catch (Exception e) {

                    // A parse failure is printed and reported through onError.
                    e.printStackTrace();
                    responseDataCallBackContact.onError("Some Error Occur");
                }
            }
        });

        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        String url = "https://api.partner-backend.example/kiosk/api/vms/verify";

        Log.d("url @@@@@@@@@@@@@@@","="+url);
        // Gson serializes the request into the JSON body, leaving out null fields by default.
        String request = gson.toJson(pinVerifiactionRequest);
        Log.d("request @@@@@@@@@@@@@@@","="+request);

        // Uses PostRequest with an empty third argument and the OAuth token, the same credentials
        // the meals GET calls use, rather than the VM id and key.
        getRequestApiModule1.execute(url,request, "", saveDataManager.getOauthToken());
    }
}
