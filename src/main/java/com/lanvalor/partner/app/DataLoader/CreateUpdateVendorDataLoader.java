/*
 * Creates and updates vendor records on the dashboard API from separate field arguments instead of
 * a prepared JSON body. Each method assembles a JSONObject, logs it, and sends it with PostRequest
 * for create or PatchRequest for update. Both pass an empty third argument and the OAuth token
 * from SaveDataManager. The listeners call onStartLoader before the request, and afterwards
 * onSuccess or onError followed by onStopLoader, through
 * CreateUpdateVendorContract.ResponseDataCallBack.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PatchRequest;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.CreateUpdateVendorContract;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateUpdateVendorDataLoader {
    private Context context;
    SaveDataManager saveDataManager;

    public CreateUpdateVendorDataLoader(Context context) {
        this.context = context;
        saveDataManager = saveDataManager.getInstance(context);
    }

    public void createVendor(CreateUpdateVendorContract.ResponseDataCallBack responseDataCallBack, String name, String mobile, String email, String isActive) {
        // These puts use fixed string keys, which org.json accepts. A null argument removes that
        // key, so a null email, for example, simply leaves "email" out of the body.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("mobile", mobile);
            jsonObject.put("email", email);
            // isActive goes out as a JSON string here, so "1" is sent as "1" and not as the number
            // 1.
            jsonObject.put("isActive", isActive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("Request______________", "=" + jsonObject.toString());
        Log.d("URL", "=https://api-prod.partner-backend.example/dashboard/api/v5/vendors");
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
                    // An unparsable result or a missing status or message key is reported
                    // through onError.
                    JSONObject jsonObj = new JSONObject(result);
                    String status = jsonObj.getString("status");
                    String message = jsonObj.getString("message");

                    // The status match ignores case. Any other status hands the server's message
                    // to onError.
                    if (status.toLowerCase().equals("success")) {
                        responseDataCallBack.onSuccess("Vendor Created Successfully");
                    } else {
                        responseDataCallBack.onError(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Something went wrong");
                }

                responseDataCallBack.onStopLoader();
            }
        });
        postRequest.execute("https://api-prod.partner-backend.example/dashboard/api/v5/vendors", jsonObject.toString(), "", saveDataManager.getOauthToken());
    }

    /**
     * vendorId travels in the body because the update endpoint path is fixed.
     */
    public void updateVendor(CreateUpdateVendorContract.ResponseDataCallBack responseDataCallBack, String vendorId, String name, String mobile, String email, String isActive) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vendorId", vendorId);
            jsonObject.put("name", name);
            jsonObject.put("mobile", mobile);
            jsonObject.put("email", email);
            // Converts isActive to a JSON number, so "1" becomes 1. Text that is not an integer
            // throws NumberFormatException, which the JSONException catch does not handle, so the
            // method exits before any request is made.
            jsonObject.put("isActive", Integer.parseInt(isActive));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("Request______________", "=" + jsonObject.toString());
        Log.d("URL", "=https://api-prod.partner-backend.example/dashboard/api/v5/vendors/update");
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
                    JSONObject jsonObj = new JSONObject(result);
                    String status = jsonObj.getString("status");
                    String message = jsonObj.getString("message");

                    if (status.toLowerCase().equals("success")) {
                        responseDataCallBack.onSuccess("Vendor Updated Successfully");
                    } else {
                        responseDataCallBack.onError(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Something went wrong");
                }

                // Runs after every branch, including the catch, so each completed update stops the
                // loader once.
                responseDataCallBack.onStopLoader();
            }
        });
        patchRequest.execute("https://api-prod.partner-backend.example/dashboard/api/v5/vendors/update", jsonObject.toString(), "", saveDataManager.getOauthToken());
    }
}
