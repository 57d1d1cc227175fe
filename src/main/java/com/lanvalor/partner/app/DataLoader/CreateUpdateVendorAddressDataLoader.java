/*
 * Posts new vendor address details and patches existing ones on the dashboard API, turning each
 * JSON reply into calls on a CreateUpdateVendorAddressContract.ResponseDataCallBack. Each call
 * creates its own request object and wires a listener. It then executes with the fixed URL, the
 * caller's jsonObject as body, an empty third argument and the OAuth token. Replies need string
 * status and message keys. A case-insensitive "success" gives a fixed confirmation, any other
 * status gives the server message, and a parse failure gives "Something went wrong".
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PatchRequest;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.CreateUpdateVendorAddressContract;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;

public class CreateUpdateVendorAddressDataLoader {
    private Context context;
    SaveDataManager saveDataManager;

    public CreateUpdateVendorAddressDataLoader(Context context) {
        this.context = context;
        saveDataManager = saveDataManager.getInstance(context);
    }

    /**
     * The caller builds the whole address body, and nothing is added or checked here, so an empty
     * JSONObject is sent as "{}".
     */
    public void createVendorAddress(CreateUpdateVendorAddressContract.ResponseDataCallBack responseDataCallBack, JSONObject jsonObject) {
        Log.d("Request______________", "=" + jsonObject.toString());
        Log.d("URL", "=https://api-prod.partner-backend.example/dashboard/api/v5/vendors/vendor-details");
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
                    // Parsing errors or a missing status or message key report a generic error
                    // through onError; onStopLoader follows.
                    JSONObject jsonObj = new JSONObject(result);
                    String status = jsonObj.getString("status");
                    String message = jsonObj.getString("message");

                    if (status.toLowerCase().equals("success")) {
                        responseDataCallBack.onSuccess("Address Created Successfully");
                    } else {
                        responseDataCallBack.onError(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Something went wrong");
                }

                // Follows both outcome branches and the catch, so the loader stops once per
                // completed request.
                responseDataCallBack.onStopLoader();
            }
        });
        postRequest.execute("https://api-prod.partner-backend.example/dashboard/api/v5/vendors/vendor-details", jsonObject.toString(), "", saveDataManager.getOauthToken());
    }


    /**
     * The update endpoint takes no id in its URL, so whatever identifies the address has to be
     * inside jsonObject.
     */
    public void updateVendorAddress(CreateUpdateVendorAddressContract.ResponseDataCallBack responseDataCallBack, JSONObject jsonObject) {

        Log.d("Request______________", "=" + jsonObject.toString());
        Log.d("URL", "=https://api-prod.partner-backend.example/dashboard/api/v5/vendors/vendor-details/update");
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
                        responseDataCallBack.onSuccess("Address Updated Successfully");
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
        // The token getter is called here, when the request starts, not in the constructor.
        patchRequest.execute("https://api-prod.partner-backend.example/dashboard/api/v5/vendors/vendor-details/update", jsonObject.toString(), "", saveDataManager.getOauthToken());
    }
}
