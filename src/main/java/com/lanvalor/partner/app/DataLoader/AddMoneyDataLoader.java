/*
 * Sends one recharge, serialized from an AddMoneySingleRequest, to the recharge endpoint and
 * reports the result to an AddMoneyContract callback. getProducts only guards getProductApi, which
 * builds a PostRequestAttendanceModule, sets its listener and executes it; the reply arrives later
 * in that listener. The loader starts in the pre-execute hook and is stopped as soon as the reply
 * arrives, before parsing. The reply's boolean "success" then decides between onSuccess with the
 * server's message and onError.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestAttendanceModule;
import com.lanvalor.partner.app.Contract.AddMoneyContract;
import com.lanvalor.partner.app.Request.AddMoneySingleRequest;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class AddMoneyDataLoader
{
    private Context context;
    private Gson gson;

    SaveDataManager saveDataManager;

    public AddMoneyDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only Date fields that Gson writes or reads follow this pattern: month and day unpadded,
        // two-digit year, 12-hour clock with an AM/PM marker.
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();

        saveDataManager=SaveDataManager.getInstance(context);
    }


    public void getProducts(AddMoneyContract.ResponseDataCallBack responseDataCallBack, AddMoneySingleRequest addMoneySingleRequest)
    {
        // Exceptions thrown while building or sending the request are only printed, and the caller
        // then gets no callback, not even onError.
        try
        {
            getProductApi(context, responseDataCallBack, addMoneySingleRequest);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void getProductApi(Context context, AddMoneyContract.ResponseDataCallBack responseDataCallBack, AddMoneySingleRequest addMoneySingleRequest)
    {
        String str = gson.toJson(addMoneySingleRequest);
        Log.e("TAG", "Request: "+str );
        Log.e("TAG", "Request: https://api-prod.partner-app.example/dashboard/api/v4/recharge");
        PostRequestAttendanceModule postRequest = new PostRequestAttendanceModule(context);
        postRequest.setListener(new PostRequestAttendanceModule.MyAsyncTaskListener()
        {
            @Override
            public void onPreExecuteConcluded()
            {
             responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result)
            {

                // Stopping before parsing means every later branch, including the catch, runs with
                // the loader already stopped.
                responseDataCallBack.onStopLoader();
                try
                {
                    if(result!=null)
                    {
                        Log.e("TAG", "onPostExecuteConcluded: "+result);
                        JSONObject jsonObject = new JSONObject(result);
                        // org.json's getBoolean accepts a boolean or the strings "true"/"false" in
                        // any case; a missing key or any other value throws and lands in the
                        // catch.
                        Boolean isSuccess = jsonObject.getBoolean("success");
                        String message = jsonObject.getString("message");
                        if(isSuccess)
                        {
                            // Both fields are required; a missing one fails the call
                            JSONObject responseObject = jsonObject.getJSONObject("data");
                            responseObject.getString("transactionId");
                            responseObject.getString("balance");
                           responseDataCallBack.onSuccess(message);

                        }
                        else
                        {
                            responseDataCallBack.onError(message);
                        }
                    }
                    else
                    {
                        // A null result gets the same generic text as a parse failure, so the
                        // caller cannot tell the two apart.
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
        // The OAuth token goes third here, with an empty fourth argument.
        postRequest.execute("https://api-prod.partner-app.example/dashboard/api/v4/recharge", str,  saveDataManager.getOauthToken(), "");
    }
}
