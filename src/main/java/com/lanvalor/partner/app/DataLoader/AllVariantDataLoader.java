/*
 * Fetches the product variants of one brand with an authenticated GET and hands the parsed
 * AllVariantResponse to the caller. getTasks wraps getTaskTApi, whose listener reports
 * onStartLoader before sending and onStopLoader on reply. It then calls onSuccess with the parsed
 * object or onError with a fixed message.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.AllVariantContract;
import com.lanvalor.partner.app.Response.AllVariantResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AllVariantDataLoader {
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;
    public AllVariantDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();//set our date format
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");//create json parser from gs builder
        gson = gsonBuilder.create();
    }


    //-----------------------------Loads the product variants of a brand-----------------------------
    public void getTasks(final AllVariantContract.ResponseDataCallBack responseDataCallBack, String off_set) {
        try {
            getTaskTApi(context, responseDataCallBack, off_set);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getTaskTApi(Context context, final AllVariantContract.ResponseDataCallBack responseDataCallBack, String off_set) {
        // Set on each call, so the token read below comes from the SaveDataManager instance for
        // the given context.
        saveDataManager = SaveDataManager.getInstance(context);
        // Despite the parameter's name, off_set fills the brand path segment, so passing "42"
        // requests the variants of brand 42.
        String URL = "https://api-prod.partner-service.example/dashboard/api/v5/brands/"+off_set+"/products/variants";
        Log.e("PaymentsActivity", "URL: "+URL);
        //create GET async task
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String response) {
                // The loader stops first, and a null response is reported through onError.
                responseDataCallBack.onStopLoader();
                Log.d("Response", "="+response);
                if(response!=null) {
                    try {
                        // The reply goes to onSuccess without any status check; only a parse
                        // failure or a null reply produces onError.
                        AllVariantResponse result = new Gson().fromJson(response, AllVariantResponse.class);
                        responseDataCallBack.onSuccess(result);

                    } catch (Exception jsonException) {
                        responseDataCallBack.onError("Some Error Occur");

                    }

                } else {
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        // The token is passed as the fourth argument, and the two empty strings fill the middle
        // ones.
        getRequest.execute(URL,"","",saveDataManager.getOauthToken());
    }

}
