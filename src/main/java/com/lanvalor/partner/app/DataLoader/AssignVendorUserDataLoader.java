/*
 * Links and unlinks users and vendors to warehouses through the backend's dashboard API. The four
 * public methods share one pattern. Each builds a JSON body of warehouseId plus userId or
 * vendorId, POSTs it with PostRequest to an add or remove endpoint using the stored OAuth token,
 * then reads status and message from the reply. Callbacks go to
 * AssignVendorUserContract.ResponseDataCallBack in the order onStartLoader, then onSuccess or
 * onError, then onStopLoader. The Asana loaders differ: there onStopLoader runs before the outcome
 * is reported.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.AssignVendorUserContract;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignVendorUserDataLoader {

    private Context context;
    /**
     * This field supplies the OAuth token, read at each send rather than cached when the loader is
     * created.
     */
    SaveDataManager saveDataManager;

    /******************************************************************************/
    /* WebService Constructor
     * *****************************************************************************/
    public AssignVendorUserDataLoader(Context context) {
        this.context = context;
        saveDataManager = SaveDataManager.getInstance(context);
    }
    /******************************************************************************/
    /* Load WebService
     * call Assign warehouse to user api through PostRequest class
     * after getting result notify to contract class
     * return void
     * @param responseDataCallBack, current contract class
     * @param warehouseId
     * @param userId
     * *****************************************************************************/
    public void assignUserToWareHouse(final AssignVendorUserContract.ResponseDataCallBack responseDataCallBack, String warehouseId, String userId) {

        // The body is {"warehouseId":...,"userId":...}. A null id passed to org.json put removes
        // its key, so that field is simply missing from the request.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("warehouseId", warehouseId);
            jsonBody.put("userId", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Request______________", "=" + jsonBody.toString());
        String requestUrl = "https://api-prod.partner-backend.example/dashboard/api/v5/users/warehouse";
        Log.d("URL", "=" + requestUrl);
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
                    // Here a null result is not checked for, so it fails in the JSONObject
                    // constructor and goes to the catch, which reports onError.
                    JSONObject jsonObject = new JSONObject(result);
                    // message is read before status is checked. A reply lacking message therefore
                    // fails even when status is success, and ends in the catch with "Something
                    // went wrong".
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // The status check ignores case, so "SUCCESS" or "Success" both count. On
                    // success a fixed text is reported instead of the server's message. Any other
                    // status passes the server's message to onError.
                    if (status.toLowerCase().equals("success")) {
                        responseDataCallBack.onSuccess("Assigned User Successfully");
                    }
                    else{
                        responseDataCallBack.onError(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Something went wrong");
                }
                // This call sits outside the try, so it runs after both the success and the error
                // path, always after the outcome has been reported.
                responseDataCallBack.onStopLoader();
            }
        });
        // The OAuth token goes in the fourth argument with the third empty, the reverse of the
        // Asana requests, which put their token third.
        postRequest.execute(requestUrl, jsonBody.toString(), "", saveDataManager.getOauthToken());
    }
    /******************************************************************************/
    /* Load WebService
     * call remove warehouse to user api through PostRequest class
     * after getting result notify to contract class
     * return void
     * @param responseDataCallBack, current contract class
     * @param warehouseId
     * @param userId
     * *****************************************************************************/
    public void unassignUserFromWareHouse(final AssignVendorUserContract.ResponseDataCallBack responseDataCallBack, String warehouseId, String userId) {

        // Same body shape as assignUserToWareHouse. Only the endpoint, with its remove suffix, and
        // the fixed success text differ.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("warehouseId", warehouseId);
            jsonBody.put("userId", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Request______________", "=" + jsonBody.toString());
        String requestUrl = "https://api-prod.partner-backend.example/dashboard/api/v5/users/warehouse/remove";
        Log.d("URL", "=" + requestUrl);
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
                    // A null or non-JSON result ends in the catch, which reports onError, and the
                    // loader still stops below.
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // The outcome again rests on a case-insensitive match of status. The server's
                    // message is used only on the error path.
                    if (status.toLowerCase().equals("success")) {
                        responseDataCallBack.onSuccess("Unassigned User Successfully");
                    }
                    else{
                        responseDataCallBack.onError(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Something went wrong");
                }
                responseDataCallBack.onStopLoader();
            }
        });
        // A new PostRequest is built per call, so an assign and an unassign can run at the same
        // time, each with its own listener.
        postRequest.execute(requestUrl, jsonBody.toString(), "", saveDataManager.getOauthToken());
    }

    /******************************************************************************/
    /* Load WebService
     * call assign warehouse to vendor api through PostRequest class
     * after getting result notify to contract class
     * return void
     * @param responseDataCallBack, current contract class
     * @param warehouseId
     * @param vendorId
     * *****************************************************************************/
    public void assignVendorToWareHouse(final AssignVendorUserContract.ResponseDataCallBack responseDataCallBack, String warehouseId, String vendorId) {

        // The vendor methods send vendorId where the user methods send userId, and post under
        // vendors instead of users.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("warehouseId", warehouseId);
            jsonBody.put("vendorId", vendorId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Request______________", "=" + jsonBody.toString());
        String requestUrl = "https://api-prod.partner-backend.example/dashboard/api/v5/vendors/warehouse";
        Log.d("URL", "=" + requestUrl);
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
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // As with users, a success reply without message still ends in the catch
                    // because message is read first.
                    if (status.toLowerCase().equals("success")) {
                        responseDataCallBack.onSuccess("Assigned WareHouse Successfully");
                    }
                    else{
                        responseDataCallBack.onError(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Something went wrong");
                }
                responseDataCallBack.onStopLoader();
            }
        });
        // The token is read from SaveDataManager when the request is sent.
        postRequest.execute(requestUrl, jsonBody.toString(), "", saveDataManager.getOauthToken());
    }

    /******************************************************************************/
    /* Load WebService
     * call remove warehouse to vendor api through PostRequest class
     * after getting result notify to contract class
     * return void
     * @param responseDataCallBack, current contract class
     * @param warehouseId
     * @param vendorId
     * *****************************************************************************/
    public void unassignVendorFromWareHouse(final AssignVendorUserContract.ResponseDataCallBack responseDataCallBack, String warehouseId, String vendorId) {

        // The same vendor body as assignVendorToWareHouse, sent to the remove endpoint.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("warehouseId", warehouseId);
            jsonBody.put("vendorId", vendorId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Request______________", "=" + jsonBody.toString());
        String requestUrl = "https://api-prod.partner-backend.example/dashboard/api/v5/vendors/warehouse/remove";
        Log.d("URL", "=" + requestUrl);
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
                    // A parse failure skips onSuccess and reports onError, while onStopLoader still
                    // runs afterward.
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if (status.toLowerCase().equals("success")) {
                         // On success the callback receives this fixed text, never the server's
                         // message.
                         responseDataCallBack.onSuccess("Unassigned Vendor Successfully");
                    }
                    else{
                        responseDataCallBack.onError(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Something went wrong");
                }
                responseDataCallBack.onStopLoader();
            }
        });
        // As with the other three methods, the OAuth token goes in the fourth argument and the
        // third stays empty.
        postRequest.execute(requestUrl, jsonBody.toString(), "", saveDataManager.getOauthToken());
    }
}
