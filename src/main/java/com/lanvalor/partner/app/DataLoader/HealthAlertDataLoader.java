/*
 * Fetches vending machine health status with an authorized GET and returns a HealthAlertResponse
 * through the callback. getProducts only guards getProductApi, printing any exception from setting
 * up the request. The listener starts the loader before the request and stops it when the reply
 * arrives. It then chooses onSuccess or onError from the response status. Error text comes from
 * the reply's status message, not the message field the order loaders use.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.HealthAlertContract;
import com.lanvalor.partner.app.Presenter.HealthAlertPresenter;
import com.lanvalor.partner.app.Response.HealthAlertResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

@SuppressWarnings("ALL")
public class HealthAlertDataLoader {
    private Context context;
    private HealthAlertPresenter productCodePresenter;
    private Gson gson;

    public HealthAlertDataLoader(Context context){
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }


    public void getProducts(final HealthAlertContract.ResponseDataCallBack responseDataCallBack){
        try {

            getProductApi(context, responseDataCallBack);

        }
        catch (Exception e){
            e.printStackTrace();

        }
    }



    private void getProductApi(final Context context, final HealthAlertContract.ResponseDataCallBack responseDataCallBack){

        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                // Signals the caller before the request runs, paired with onStopLoader in the
                // reply handler.
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String oAuthToken) {
                Log.d("Result______________", "=" + oAuthToken);
                try {

                    // Placed before any check, so the loader stops for null, failed and successful
                    // replies alike.
                    responseDataCallBack.onStopLoader();
                    if(oAuthToken != null)
                    {
                        HealthAlertResponse healthAlertResponse = gson.fromJson(oAuthToken, HealthAlertResponse.class);

                        // E.g. status "Success" lowercases to "success" and passes, while "Failed"
                        // goes to onError; a null status throws and becomes the generic error.
                        if (healthAlertResponse.getStatus().toLowerCase().equals("success")) {

                            responseDataCallBack.onSuccess(healthAlertResponse);

                        }
                        else {
                            // Uses getStatusMessage, which Gson leaves null if the reply lacks
                            // that field.
                            responseDataCallBack.onError(healthAlertResponse.getStatusMessage());


                        }
                    }
                    else {
                        responseDataCallBack.onError("Some Error Occur");

                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });

        // The singleton is fetched per call, and its OAuth token is read as the request starts.
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        Log.d("Request", "https://api.vendingservice.example/partner/api/v1/vm/healthstatus");

        // GET with empty body and third argument; the stored OAuth token is the fourth argument.
        getRequest.execute("https://api.vendingservice.example/partner/api/v1/vm/healthstatus","","",saveDataManager.getOauthToken());
    }

}
