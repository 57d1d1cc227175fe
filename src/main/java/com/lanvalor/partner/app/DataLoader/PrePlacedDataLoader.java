/*
 * Places an order by posting a GenerateOrderRequest as JSON through PostRequestKiosk with the
 * saved VM id and key. getProducts wraps getSearchData, which sets the listener, serializes the
 * request and starts it. The loader is stopped as soon as the reply arrives. The reply is then
 * parsed into PrePlacedResponse: a status of "success" in any letter case goes to onSuccess, other
 * statuses send the server message to onError, and a null body or an exception sends a generic
 * error.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestKiosk;
import com.lanvalor.partner.app.Contract.GenerateOrderContract;
import com.lanvalor.partner.app.Presenter.PrePlacedPresenter;
import com.lanvalor.partner.app.Request.GenerateOrderRequest;
import com.lanvalor.partner.app.Response.PrePlacedResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PrePlacedDataLoader {

    private Context context;
    private Gson gson;

    private PrePlacedPresenter productCodePresenter;

    public PrePlacedDataLoader(Context context) {

        this.context = context;
        GsonBuilder builder1 = new GsonBuilder();
        builder1.setDateFormat("M/d/yy hh:mm a");
        this.gson = builder1.create();
    }

    /**
     * Exceptions from building or starting the request are printed and swallowed, so the callback
     * receives nothing for them.
     */
    public void getProducts(GenerateOrderContract.ResponseDataCallBack responseDataCallBackContact, GenerateOrderRequest generateOrderRequest) {

        try {

            getSearchData(context, responseDataCallBackContact,generateOrderRequest);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }


    /**
     * Sets the listener first, then serializes the order and starts the request; the outcome comes
     * back later on the listener.
     */
    private void getSearchData(Context context, final GenerateOrderContract.ResponseDataCallBack responseDataCallBackContact, GenerateOrderRequest generateOrderRequest) {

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
                    // One stop before all branches, so the loader is hidden even when parsing
                    // throws.
                    responseDataCallBackContact.onStopLoader();
                    if (result != null) {
                        PrePlacedResponse prePlacedResponse = gson.fromJson(result, PrePlacedResponse.class);

                        // Status "SUCCESS" lower-cases to "success" and goes to onSuccess; any
                        // other value goes to onError, and a null status throws into the catch.
                        if (prePlacedResponse.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBackContact.onSuccess(prePlacedResponse);
                        }

                        else {
                            // The server's status message becomes the error text, unlike the
                            // generic message used for a null body or an exception.
                            responseDataCallBackContact.onError(prePlacedResponse.getStatusMessage());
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

        String url = "https://api.partner-backend.example/order/place/order";

        Log.d("Url@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+url);
        Log.d("vmId@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+ saveDataManager.getKioskVm());

        // The order object becomes the JSON body; Gson leaves out null fields by default.
        String request = gson.toJson(generateOrderRequest);
        Log.d("Request@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@","="+request);

        // Arguments are URL, JSON body, VM id and VM key, in the order PostRequestKiosk.execute
        // takes them.
        getRequestApiModule1.execute(url,request, saveDataManager.getKioskVm(), saveDataManager.getKioskVmKey());
    }
}
