/*
 * Completes a vendor order by posting a VendFullfillRequest as JSON to the partner order-complete
 * endpoint, then reports the resulting order id or an error message to the caller. fulfillOrderApi
 * wraps the private call. That call serializes the request with the configured Gson, attaches a
 * listener to a new POST module and starts it with the stored OAuth token. The response is read
 * with org.json rather than Gson, and only status, message and data.orderId are taken from it.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestAttendanceModule;
import com.lanvalor.partner.app.Contract.VendFulfillContract;
import com.lanvalor.partner.app.Request.VendFullfillRequest;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class VendFulfillDataLoader {
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;

    public VendFulfillDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder=new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson=gsonBuilder.create();
        // The shared instance is fetched once, and the token is read from it each time a request
        // starts.
        saveDataManager = SaveDataManager.getInstance(context);
    }

    /**
     * Exceptions thrown while serializing or starting the request are printed and swallowed, and
     * no onError is sent for them.
     */
    public void fulfillOrderApi(VendFulfillContract.ResponseDataCallBack responseDataCallBack, VendFullfillRequest vendFullfillRequest){
        try{
            ApiCall(context,responseDataCallBack,vendFullfillRequest);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void ApiCall(final Context context, final VendFulfillContract.ResponseDataCallBack responseDataCallBack, VendFullfillRequest vendFullfillRequest) {
        // The date pattern set in the constructor applies to any Date fields in the request body.
        String jsonInString = gson.toJson(vendFullfillRequest);
        Log.d("TAG", "Request: " + jsonInString.toString());
        Log.d("RequestUrl________","="+ "https://api.backend.example/partner/api/v1/order/complete");
        PostRequestAttendanceModule postRequestAttendanceModule = new PostRequestAttendanceModule(context);
        postRequestAttendanceModule.setListener(new PostRequestAttendanceModule.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                // The loader is stopped first, so it is hidden whether the result is null, an
                // error or a success.
                responseDataCallBack.onStopLoader();
                if (result != null) {
                    Log.d("Result______________", "=" + result);
                    try {
                        if (result != null) {
                            Log.e("TAG", "onPostExecuteConcluded: " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws if "status" or "message" is missing, and the catch
                            // then reports an error.
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            // Status matching ignores case, so "Success" passes; any other value
                            // sends the server's message to onError.
                            if (status.toLowerCase().equals("success")) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                // On success "data.orderId" must be present; if it is missing, the
                                // exception is caught and the callback gets an error.
                                String orderId = jsonObject1.getString("orderId");
                                // Only the order id string is delivered; for example, a data
                                // object with orderId "A12" gives onSuccess("A12"), and the rest
                                // of the body is dropped.
                                responseDataCallBack.onSuccess(orderId);
                            }else{
                                responseDataCallBack.onError(message);
                            }
                        } else {
                            responseDataCallBack.onStopLoader();
                            responseDataCallBack.onError("Some Error Occur");
                        }
                    } catch (Exception e) {
                        responseDataCallBack.onStopLoader();
                        e.printStackTrace();
                        responseDataCallBack.onError("Some Error Occur");
                    }
                }else{
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        // The POST module takes the URL, the JSON body and then the OAuth token, with an empty
        // final argument.
        postRequestAttendanceModule.execute("https://api.backend.example/partner/api/v1/order/complete",jsonInString, saveDataManager.getOauthToken(),"");

    }
}
