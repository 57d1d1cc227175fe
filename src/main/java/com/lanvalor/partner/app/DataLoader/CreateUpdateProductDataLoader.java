/*
 * Sends product create and update requests to the dashboard API and turns each JSON reply into
 * callbacks on a CreateUpdateProductContract.ResponseDataCallBack. Each method logs the body,
 * builds a new PostRequest or PatchRequest, registers a listener, then calls execute with the URL,
 * the body, an empty third argument and the OAuth token from SaveDataManager. The listener calls
 * onStartLoader before the request runs. When it completes, the listener calls onSuccess or
 * onError, then onStopLoader.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PatchRequest;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.CreateUpdateProductContract;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;

public class CreateUpdateProductDataLoader {
    private Context context;
    SaveDataManager saveDataManager;
    public CreateUpdateProductDataLoader(Context context) {
        this.context=context;
        // getInstance is called through the field before the field is assigned. Other loaders here
        // call it as SaveDataManager.getInstance, so it is static and the null field is never
        // dereferenced.
        saveDataManager = saveDataManager.getInstance(context);
    }
    /**
     * The caller builds the whole request body in jsonObject. On success the text passed on is
     * fixed here, so the server's message only reaches the callback on failure.
     */
    public void createProduct(CreateUpdateProductContract.ResponseDataCallBack responseDataCallBack, JSONObject jsonObject){

        Log.d("Request______________", "=" + jsonObject.toString());
        Log.d("URL", "=https://api-prod.partner-backend.example/dashboard/api/v5/mvs/new");
        PostRequest postRequest= new PostRequest(context);
        // The listener must be set before execute so that both hooks reach the callback.
        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try{
                       // A null or non-JSON result, or a missing status or message key, throws and
                       // lands in the catch, which reports it through onError.
                       JSONObject jsonObj= new JSONObject(result);
                            String status = jsonObj.getString("status");
                            String message= jsonObj.getString("message");

                            // The match ignores case, so "SUCCESS" and "Success" both count. Any
                            // other status, such as "failed", hands the server's message to
                            // onError.
                            if (status.toLowerCase().equals("success")) {
                                responseDataCallBack.onSuccess("Product Created Successfully");
                            } else {
                                responseDataCallBack.onError(message);
                            }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Invalid server response");
                }

                // Runs after both outcome branches and after the catch, so the loader stops once
                // for every completed request.
                responseDataCallBack.onStopLoader();
            }
        });
        postRequest.execute("https://api-prod.partner-backend.example/dashboard/api/v5/mvs/new", jsonObject.toString(), "", saveDataManager.getOauthToken());
    }

    /**
     * Same flow as createProduct, but it uses PatchRequest and the update endpoint. The URL
     * carries no identifier, so whatever names the product has to be inside jsonObject.
     */
    public void updateProduct(CreateUpdateProductContract.ResponseDataCallBack responseDataCallBack,JSONObject jsonObject){

        Log.d("Request______________", "=" + jsonObject.toString());
        Log.d("URL", "=https://api-prod.partner-backend.example/dashboard/api/v5/mvs/update");
        PatchRequest patchRequest= new PatchRequest(context);
        patchRequest.setListener(new PatchRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try{
                                               JSONObject jsonObj= new JSONObject(result);
                            String status = jsonObj.getString("status");
                            String message= jsonObj.getString("message");

                            if (status.toLowerCase().equals("success")) {
                                responseDataCallBack.onSuccess("Product Updated Successfully");
                            } else {
                                responseDataCallBack.onError(message);
                            }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Invalid server response");
                }

                responseDataCallBack.onStopLoader();
            }
        });
        patchRequest.execute("https://api-prod.partner-backend.example/dashboard/api/v5/mvs/update", jsonObject.toString(), "", saveDataManager.getOauthToken());
    }
}
