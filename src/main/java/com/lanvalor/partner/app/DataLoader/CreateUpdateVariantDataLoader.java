/*
 * Creates and updates product variants through the dashboard API and reports each outcome to a
 * CreateUpdateVariantContract.ResponseDataCallBack. Unlike the product calls, the product id goes
 * into the URL path, and for updates the variant id does too, while jsonObject carries only the
 * body. Create uses PostRequest and update uses PatchRequest. Both pass an empty third argument
 * and the stored OAuth token, and each completed request ends with onSuccess or onError followed
 * by onStopLoader.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PatchRequest;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.CreateUpdateVariantContract;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;

public class CreateUpdateVariantDataLoader {

    private Context context;
    SaveDataManager saveDataManager;
    public CreateUpdateVariantDataLoader(Context context) {
        this.context=context;
        saveDataManager = saveDataManager.getInstance(context);
    }
    /**
     * p_id is concatenated into the path without encoding, so p_id "42" gives
     * .../brands/products/42/variants/new. A null p_id becomes the text "null" in the path.
     */
    public void createVariant(CreateUpdateVariantContract.ResponseDataCallBack responseDataCallBack, JSONObject jsonObject,String p_id){

        Log.e("Request______________", "=" + jsonObject.toString());
        String create_URL= "https://api-prod.partner-backend.example/dashboard/api/v5/brands/products/"+p_id+"/variants/new";
        Log.e("URL", "=" + create_URL);
        PostRequest postRequest= new PostRequest(context);
        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.e("Result______________", "=" + result);
                try{
                    // A null or malformed result, or a missing status or message key, is caught
                    // and reported through onError.
                    JSONObject jsonObj= new JSONObject(result);
                            String status = jsonObj.getString("status");
                            String message= jsonObj.getString("message");

                            // The status match ignores case. A non-success status forwards the
                            // server's message to onError unchanged.
                            if (status.toLowerCase().equals("success")) {
                                responseDataCallBack.onSuccess("Variant Created Successfully");
                            } else {
                                responseDataCallBack.onError(message);
                            }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures report a variant-specific message here, not the "Invalid
                    // server response" used for products.
                    responseDataCallBack.onError("Variant could not be created");
                }

                responseDataCallBack.onStopLoader();
            }
        });
        postRequest.execute(create_URL, jsonObject.toString(), "", saveDataManager.getOauthToken());
    }

    /**
     * pid and vid fill two path segments, so pid "42" and vid "7" give
     * .../products/42/variants/7/update. This method logs at debug level, while createVariant logs
     * at error level.
     */
    public void updateVariant(CreateUpdateVariantContract.ResponseDataCallBack responseDataCallBack,JSONObject jsonObject,String pid,String vid){
        Log.d("Request______________", "=" + jsonObject.toString());
        String update_URL= "https://api-prod.partner-backend.example/dashboard/api/v5/brands/products/"+pid+"/variants/"+vid+"/update";
        Log.d("URL", "=" + update_URL);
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
                        responseDataCallBack.onSuccess("Variant Updated Successfully");
                    } else {
                        responseDataCallBack.onError(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Variant could not be updated");
                }

                // Reached after every branch, including the catch, so the loader stops once each
                // request completes.
                responseDataCallBack.onStopLoader();
            }
        });
        patchRequest.execute(update_URL, jsonObject.toString(), "", saveDataManager.getOauthToken());
    }
}
