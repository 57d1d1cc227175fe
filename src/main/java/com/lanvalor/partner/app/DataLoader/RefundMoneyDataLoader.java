/*
 * Submits a refund by posting a RefundMoneyRequest as JSON and reports the outcome to a
 * RefundMoneyContract callback as a plain message string. The response is read with org.json
 * rather than Gson: a boolean success flag and a message string. On success the data object must
 * also hold transactionId and balance. The SaveDataManager is fetched once in the constructor and
 * supplies the token when the request runs.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestAttendanceModule;
import com.lanvalor.partner.app.Contract.RefundMoneyContract;
import com.lanvalor.partner.app.Request.RefundMoneyRequest;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class RefundMoneyDataLoader {

    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;


    public RefundMoneyDataLoader(Context context) {
        this.context = context;

        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();
     // Kept in a field so getProductApi can read the token through it, without looking the manager
     // up again.
     saveDataManager = SaveDataManager.getInstance(context);
    }

    public void getProducts(RefundMoneyContract.ResponseDataCallBack responseDataCallBack, RefundMoneyRequest refundMoneyRequest) {
        try {
            getProductApi(context, responseDataCallBack, refundMoneyRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getProductApi(Context context, RefundMoneyContract.ResponseDataCallBack responseDataCallBack, RefundMoneyRequest refundMoneyRequest) {

        String url = "https://api-prod.partner-service.example/dashboard/api/v4/refund";

            // The request is serialized before the listener is attached; both are ready before
            // execute starts the task.
            String jsonData = gson.toJson(refundMoneyRequest);
            Log.e("TAG", "Request: "+jsonData);
            Log.e("TAG", "Request: "+url);

            PostRequestAttendanceModule postRequest = new PostRequestAttendanceModule(context);
            postRequest.setListener(new PostRequestAttendanceModule.MyAsyncTaskListener() {
                @Override
                public void onPreExecuteConcluded() {
                    responseDataCallBack.onStartLoader();
                }

                @Override
                public void onPostExecuteConcluded(String result) {

                    // Stopped outside the try, so the loader clears even when the result is null.
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        try {
                            Log.e("TAG", "onPostExecuteConcluded: "+result );
                            JSONObject globalObject = new JSONObject(result);
                            // A missing or non-boolean success key throws here and is reported as
                            // the generic error.
                            Boolean status = globalObject.getBoolean("success");
                            // The message is read before the branch, so a response without one
                            // fails even when success is true.
                            String message = globalObject.getString("message");
                            if (status) {
                                JSONObject jsonObject = globalObject.getJSONObject("data");
                                // missing fields throw and end up in the error path
                                jsonObject.getString("transactionId");
                                jsonObject.getString("balance");
                                // Only the message reaches onSuccess; transactionId and balance
                                // are read just to require that they exist.
                                responseDataCallBack.onSuccess(message);

                            } else {
                                responseDataCallBack.onError(message);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            responseDataCallBack.onError("Some Error Occur");
                        }
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }

                }
            });

            // Token in third position, as PostRequestAttendanceModule expects.
            postRequest.execute(url, jsonData, saveDataManager.getOauthToken(), "");

    }

}
