/*
 * Sends a cash-back request as JSON through a PostRequest and reports the outcome to a callback.
 * The constructor builds one Gson with a fixed date format, which serializes the request and
 * parses the reply. The callback gets onStartLoader before the call, then onStopLoader when a
 * reply arrives, followed by onSuccess or onError. The stored OAuth token travels with the
 * request.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.CashBackContract;
import com.lanvalor.partner.app.Presenter.CashBackPresenter;
import com.lanvalor.partner.app.Request.CashBackRequest;
import com.lanvalor.partner.app.Response.CashBackResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class CashBackDataLoader {

    private CashBackPresenter productCodePresenter;
    private Context context;
    private Gson gson;


    public CashBackDataLoader(Context context) {

        this.context = context;
        GsonBuilder builder = new GsonBuilder();
        // The same date pattern applies to Date fields when writing the request and when reading
        // the reply.
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();

    }

    /**
     * Any exception while setting up or starting the request is printed and swallowed, so the
     * callback may then get no call at all.
     */
    public void getProducts(final CashBackContract.ResponseDataCallBack responseDataCallBack, CashBackRequest productCodeRequest) {

        try {

            getProductApi(context, responseDataCallBack, productCodeRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getProductApi(Context context, final CashBackContract.ResponseDataCallBack responseDataCallBack, CashBackRequest productCodeRequest) {
        PostRequest postRequest = new PostRequest(context);
        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String response) {
                Log.d("Result______________", "=" + response);

                try {
                    responseDataCallBack.onStopLoader();
                    // A null reply, or one that cannot be parsed, ends in onError with the generic
                    // message.
                    if (response != null) {

                        CashBackResponse products = gson.fromJson(response, CashBackResponse.class);

                        // Status is compared case-insensitively, so "SUCCESS" and "Success" both
                        // count as success. Any other value passes the server's own message to
                        // onError.
                        if (products.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBack.onSuccess(products);
                        } else {
                            responseDataCallBack.onError(products.getStatusMessage());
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
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        String jsonInString = gson.toJson(productCodeRequest);
        Log.d("jsonInString","="+jsonInString);
        Log.d("ConstantsUrl.CASH_BACK","="+"https://consumer.partner-service.example/Fund-Wallet/addFundsToSubWallet");
        // The OAuth token is read from SaveDataManager each time a request is built, not cached in
        // this loader.
        postRequest.execute("https://consumer.partner-service.example/Fund-Wallet/addFundsToSubWallet",jsonInString,"",saveDataManager.getOauthToken());
    }
}
