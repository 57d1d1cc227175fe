/*
 * Posts a caller-built JSON body to the vendor-details endpoint with the stored OAuth token and
 * reports the outcome to an AddAddressVendorContract callback. callAPI attaches a listener to a
 * fresh PostRequest and then executes it. The pre-execute hook starts the loader. The post-execute
 * hook reads "status" and "message", picks onSuccess or onError, and then stops the loader.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.AddAddressVendorContract;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;

public class AddAddressVendorDataLoader
{
    private Context context;

    SaveDataManager saveDataManager;

    public AddAddressVendorDataLoader(Context context)
    {
        this.context = context;
        // The manager is fetched once here, but the token is read from it on each callAPI, so a
        // token saved after construction is still sent.
        saveDataManager = SaveDataManager.getInstance(context);
    }

    public void callAPI(AddAddressVendorContract.ResponseDataCallBack responseDataCallBack, JSONObject jsonObject)
    {
        Log.d("Request______________","="+jsonObject.toString());
        Log.d("URL","=https://api-prod.partner-app.example/dashboard/api/v5/vendors/vendor-details");

        PostRequest request = new PostRequest(context);
        request.setListener(new PostRequest.MyAsyncTaskListener()
        {
            @Override
            public void onPreExecuteConcluded()
            {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result)
            {
                Log.d("Result______________","="+result);
                try
                {
                    // If the body is null or not JSON, or lacks "status" or "message", the
                    // exception is printed and onError fires.
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // The comparison ignores case, so "SUCCESS" also succeeds; "message" is read
                    // before this test, so a reply without it fails even when the status is
                    // success.
                    if(status.toLowerCase().equals("success"))
                    {
                      // The server's message is dropped on this path, and the caller always gets
                      // this fixed text.
                      responseDataCallBack.onSuccess("Address Addeed Successfully");
                    }
                    else
                    {
                        responseDataCallBack.onError(message);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    responseDataCallBack.onError("Unable to add address");
                }

                // Runs after both outcomes and after a parse failure, so the loader is
                // always stopped.
                responseDataCallBack.onStopLoader();
            }


        });
        // The token is the fourth argument with an empty third, whereas the recharge loaders pass
        // it third to their own request class.
        request.execute("https://api-prod.partner-app.example/dashboard/api/v5/vendors/vendor-details", jsonObject.toString(), "", saveDataManager.getOauthToken());
    }
}
