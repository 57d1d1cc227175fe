/*
 * Fetches, for one vendor id, the vendors/{id}/mvs endpoint with the stored OAuth token and passes
 * the body as an AllProductResponse to an AllProductsContract callback. getTasks guards
 * getTaskTApi, which builds the URL and executes a GetRequest. The listener starts the loader
 * before the request and stops it before parsing the reply.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.AllProductsContract;
import com.lanvalor.partner.app.Response.AllProductResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AllProductDataLoader
{
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;
    public AllProductDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }


    public void getTasks(AllProductsContract.ResponseDataCallBack responseDataCallBack,String id) {
        // Setup failures are printed only, and the callback is not told about them.
        try {
            getTaskTApi(context, responseDataCallBack,id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getTaskTApi(Context context, AllProductsContract.ResponseDataCallBack responseDataCallBack,String id) {
        saveDataManager = SaveDataManager.getInstance(context);
        // The id is concatenated unchanged: "15" gives .../vendors/15/mvs, and a null id yields
        // the text "null" in the path.
        String newURL = "https://api-prod.partner-app.example/dashboard/api/v5/vendors/"+id+"/mvs";
        Log.e("PaymentsActivity", "URL: " + newURL);
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                // The loader stops first, so it is stopped whether parsing later succeeds or
                // fails.
                responseDataCallBack.onStopLoader();
                Log.d("Response", "=" + result);

                // A null result stops the loader and is reported through onError.
                if (result != null) {
                    try {
                        // The reply is mapped with a default Gson and no status check. An empty
                        // body reaches onSuccess as null, and malformed JSON goes to onError.
                        AllProductResponse allProductResponse = new Gson().fromJson(result,  AllProductResponse.class);
                        responseDataCallBack.onSuccess(allProductResponse);
                    } catch (Exception e) {
                        responseDataCallBack.onError("Some Error Occur");
                    }

                } else {
                    responseDataCallBack.onError("Some Error Occur");
                }

            }
        });
        // The token is the fourth argument, with empty second and third arguments.
        getRequest.execute(newURL, "", "", saveDataManager.getOauthToken());
    }

}
