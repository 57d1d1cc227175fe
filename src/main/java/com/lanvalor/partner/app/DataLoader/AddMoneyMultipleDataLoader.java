/*
 * Sends a batch recharge, serialized from an AddMoneyMultipleRequest, to the batch recharge
 * endpoint and delivers the parsed reply to an AddMoneyMultipleContract callback. getProducts
 * guards getProductApi, which executes a PostRequestAttendanceModule with the token. The listener
 * checks the reply's "success" flag and, when it is true, converts the whole body into a
 * RechargeMultipleAccountResponse for onSuccess. Neither hook calls onStartLoader or onStopLoader,
 * so any progress display is left to the caller.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestAttendanceModule;
import com.lanvalor.partner.app.Contract.AddMoneyMultipleContract;
import com.lanvalor.partner.app.Request.AddMoneyMultipleRequest;
import com.lanvalor.partner.app.Response.RechargeMultipleAccountResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class AddMoneyMultipleDataLoader
{
    private Context context;
    private Gson gson;

    SaveDataManager saveDataManager;

    public AddMoneyMultipleDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();

        saveDataManager=SaveDataManager.getInstance(context);
    }


    public void getProducts(AddMoneyMultipleContract.ResponseDataCallBack responseDataCallBack, AddMoneyMultipleRequest addMoneyMultipleRequest)
    {
        try
        {
            // Synchronous failures here are printed only, so the callback hears nothing about
            // them.
            getProductApi(context, responseDataCallBack, addMoneyMultipleRequest);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void getProductApi(Context context, AddMoneyMultipleContract.ResponseDataCallBack responseDataCallBack, AddMoneyMultipleRequest addMoneyMultipleRequest)
    {
        String str = gson.toJson(addMoneyMultipleRequest);
        Log.e("TAG", "Request: "+str );
        Log.e("TAG", "Request: https://api-prod.partner-app.example/dashboard/api/v4/recharge/batch");
        PostRequestAttendanceModule postRequest = new PostRequestAttendanceModule(context);
        postRequest.setListener(new PostRequestAttendanceModule.MyAsyncTaskListener()
        {
            @Override
            public void onPreExecuteConcluded()
            {
            }

            @Override
            public void onPostExecuteConcluded(String result)
            {
                Log.d("Result______________", "=" + result);

                try
                {
                    if(result!=null)
                    {
                        JSONObject jsonObject = new JSONObject(result);
                        // "success" and "message" must both be present; a missing one throws
                        // before either callback and is reported as "Some Error Occur".
                        Boolean isSuccess = jsonObject.getBoolean("success");
                        String message = jsonObject.getString("message");
                        if(isSuccess)
                        {
                            // A default Gson reads the reply, so the date pattern set in the
                            // constructor applies to the request only and not to this parse; a
                            // mapping failure here also ends in the catch.
                            RechargeMultipleAccountResponse rechargeMultipleAccountResponse = new Gson().fromJson(result, RechargeMultipleAccountResponse.class);
                            responseDataCallBack.onSuccess(rechargeMultipleAccountResponse);
                        }
                        else
                        {
                            // On a false flag only the server's message reaches the caller, and
                            // the rest of the body is not parsed.
                            responseDataCallBack.onError(message);
                        }
                    }
                    else
                    {
                        responseDataCallBack.onError("Some Error Occur");
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        // The token is the third argument, the same position as in the single recharge call.
        postRequest.execute("https://api-prod.partner-app.example/dashboard/api/v4/recharge/batch", str,  saveDataManager.getOauthToken(), "");
    }
}
