/*
 * Creates or updates a base product under a brand by sending a caller-built JSON body, and reports
 * the outcome as a message string through a CreateUpdateBaseContract callback. createBase posts to
 * a URL built from the brand id. updateBase sends a PatchRequest to a URL built from the brand id
 * and the product id. Both read "status" and "message" from the reply the same way, and both end
 * by calling onStopLoader whatever the outcome. The OAuth token from the shared SaveDataManager
 * goes with every request.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PatchRequest;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.CreateUpdateBaseContract;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;

public class CreateUpdateBaseDataLoader {

    private Context context;
    SaveDataManager saveDataManager;

    public CreateUpdateBaseDataLoader(Context context) {
        this.context = context;
        saveDataManager = SaveDataManager.getInstance(context);
    }


    /**
     * The request object is sent exactly as the caller built it; this method adds no fields and
     * does no checks.
     */
    public void createBase(final CreateUpdateBaseContract.ResponseDataCallBack responseDataCallBack,
                           JSONObject request, String brandId) {

        Log.d("Request______________","="+request.toString());

        // brandId is inserted into the path as is; a null gives the literal text "null" in that
        // part of the URL.
        String url = "https://api.partner-service.example/dashboard/api/v5/brands/" + brandId + "/products/new";
        Log.d("URL","="+url);
        PostRequest postRequest = new PostRequest(context);
        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {

                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {

                Log.d("Result______________", "=" + result);

                try {

                    // A null result throws when the JSONObject is built; it ends in the catch
                    // together with any unparseable body.
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    // getString throws if "message" is absent, so even a success reply without a
                    // message is reported as "Unable to create base product".
                    String message = jsonObject.getString("message");

                    if (status.toLowerCase().equals("success")) {

                        // The server's message is ignored on success, and the caller always gets
                        // this fixed text.
                        responseDataCallBack.onSuccess("Base Product Created Successfully");
                    } else {
                        responseDataCallBack.onError(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Unable to create base product");

                }
                // onStopLoader is called after onSuccess or onError, unlike the Gson-based loaders
                // that stop it first.
                responseDataCallBack.onStopLoader();
            }
        });
        // The third argument is empty and the fourth is the stored OAuth token, the same layout
        // CashBackDataLoader uses for PostRequest.
        postRequest.execute(url,request.toString(),"",saveDataManager.getOauthToken());

    }

    /**
     * Works like createBase but sends a PATCH, and its URL also needs the product id.
     */
    public void updateBase(final CreateUpdateBaseContract.ResponseDataCallBack responseDataCallBack,
                           JSONObject request, String brandid, String productId) {

        Log.d("Request______________","="+request.toString());

        // Both ids are inserted as is; for example brand "7" and product "42" give a path ending
        // in /brands/7/products/42/update.
        String url = "https://api.partner-service.example/dashboard/api/v5/brands/" + brandid + "/products/" + productId + "/update";
        Log.d("URL","="+url);
        PatchRequest patchRequest = new PatchRequest(context);
        patchRequest.setListener(new PatchRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {

                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {

                Log.d("Result______________", "=" + result);

                try {

                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    // As in createBase, a missing "message" throws and turns even a success reply
                    // into the update error text.
                    String message = jsonObject.getString("message");

                    if (status.toLowerCase().equals("success")) {

                        responseDataCallBack.onSuccess("Base Product Updated Successfully");
                    } else {
                        responseDataCallBack.onError(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Unable to update base product");

                }
                // The loader stops on every path, after the result callback.
                responseDataCallBack.onStopLoader();
            }
        });
        // PatchRequest takes the same four arguments as PostRequest: URL, body, an empty string
        // and the token.
        patchRequest.execute(url,request.toString(),"",saveDataManager.getOauthToken());

    }
}
