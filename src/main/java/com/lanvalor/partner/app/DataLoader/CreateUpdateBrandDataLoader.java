/*
 * Creates or updates a brand. Each method builds a small JSON body from the name and active flag,
 * sends it with the stored OAuth token, and reports a fixed success text or the server's message
 * through a CreateUpdateBrandContract callback. createBrand posts to the brands collection, and
 * updateBrand sends a PATCH to an update path ending in the brand id. Both parse the reply with
 * org.json, need "status" and "message" to be present, and call onStopLoader only after the result
 * callback.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PatchRequest;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.CreateUpdateBrandContract;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateUpdateBrandDataLoader {

    private Context context;
    SaveDataManager saveDataManager;

    public CreateUpdateBrandDataLoader(Context context) {
        this.context = context;
        saveDataManager = SaveDataManager.getInstance(context);
    }

    public void createBrand(final CreateUpdateBrandContract.ResponseDataCallBack responseDataCallBack,
                            String name, String isActive) {
        // The name is written to both "name" and "displayName", so the two always match; isActive
        // is sent as the string it was given, not as a boolean.
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("name", name);
            jsonObjectRequest.put("displayName", name);
            jsonObjectRequest.put("isActive", isActive);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Request______________","="+jsonObjectRequest.toString());
        Log.d("URL","="+"https://api.partner-service.example/dashboard/api/v5/brands");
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

                    JSONObject jsonObject = new JSONObject(result);
                    // A missing "status" or "message" throws here, so the result is the generic
                    // create error even when the server succeeded.
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");

                    // Case is ignored, so "Success" counts as success; any other status shows the
                    // server's own message.
                    if (status.toLowerCase().equals("success")) {

                        responseDataCallBack.onSuccess("Brand Created Successfully");
                    } else {
                        responseDataCallBack.onError(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Covers a null result, an unparseable body and missing keys alike.
                    responseDataCallBack.onError("Unable to create brand. Please try again.");

                }
                // Called after onSuccess or onError on every path, so the loader stays visible
                // until the result has been delivered.
                responseDataCallBack.onStopLoader();
            }
        });
        postRequest.execute("https://api.partner-service.example/dashboard/api/v5/brands",
                jsonObjectRequest.toString(),"",saveDataManager.getOauthToken());

    }

    /**
     * Sends the same body fields as createBrand; only the HTTP method and the URL, which carries
     * the brand id, differ.
     */
    public void updateBrand(final CreateUpdateBrandContract.ResponseDataCallBack responseDataCallBack,
                            String name, String isActive, String id) {

        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("displayName", name);
            jsonObjectRequest.put("name", name);
            jsonObjectRequest.put("isActive", isActive);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Request______________","="+jsonObjectRequest.toString());
        // The id is appended as is; for example an id of "15" gives a URL ending in
        // /brands/update/15.
        String url = "https://api.partner-service.example/dashboard/api/v5/brands/update/" + id;
        Log.d("URL","="+url);
        // The variable is named postRequest but holds a PatchRequest, and the matching
        // PatchRequest listener type is used below.
        PatchRequest postRequest = new PatchRequest(context);
        postRequest.setListener(new PatchRequest.MyAsyncTaskListener() {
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
                    // As in createBrand, a missing "message" throws and the update is reported as
                    // failed.
                    String message = jsonObject.getString("message");

                    if (status.toLowerCase().equals("success")) {

                        responseDataCallBack.onSuccess("Brand Updated Successfully");
                    } else {
                        responseDataCallBack.onError(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Unable to update brand. Please try again.");

                }
                // The loader stops after the result callback, whatever the outcome.
                responseDataCallBack.onStopLoader();
            }
        });
        // The URL here is the one built above with the id, and it is followed by the body, an
        // empty string and the stored OAuth token.
        postRequest.execute(url,
                jsonObjectRequest.toString(),"",saveDataManager.getOauthToken());

    }
}
