/*
 * Deletes a vendor by id through the admin API and reports the result to a
 * DeleteVendorContract.ResponseDataCallBack. getResponse wraps callAPI, so an exception while
 * setting up or starting the request is only printed. The request has no body: the id is appended
 * to the URL path and the OAuth token comes from SaveDataManager. Unlike the create and update
 * loaders, this one passes on the server's own message for success as well as failure.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.DeleteAPIRequest;
import com.lanvalor.partner.app.Contract.DeleteVendorContract;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;

public class DeleteVendorDataLoader {
    private Context context;
    SaveDataManager saveDataManager;
    public DeleteVendorDataLoader(Context context) {
        this.context=context;
        this.saveDataManager=saveDataManager.getInstance(context);
    }
    /**
     * saveDataId becomes the last path segment without encoding, so "15" gives
     * .../vendors/delete/15.
     */
    public void getResponse(DeleteVendorContract.ResponseDataCallBack responseDataCallBack, String saveDataId){
        try{
            callAPI(context, responseDataCallBack,saveDataId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void callAPI(Context context, DeleteVendorContract.ResponseDataCallBack responseDataCallBack, String saveDataId) {
        DeleteAPIRequest deleteAPISaveRequest= new DeleteAPIRequest(context);
        deleteAPISaveRequest.setListener(new DeleteAPIRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                Log.d("Request______________", "=https://api-prod.partner-backend.example/dashboard/api/v2/admin/vendors/delete/"+saveDataId);
                // Called before the result is inspected, so the loader stops even when result is
                // null or parsing fails.
                responseDataCallBack.onStopLoader();
                // A null result is reported through onError.
                if (result != null ){
                    try {
                        Log.e("TAG", "onPostExecuteConcluded: "+result );
                        JSONObject jsonObject = new JSONObject(result);
                        String status= jsonObject.getString("status");
                        String responseMessage= jsonObject.getString("message");
                        if(status.toLowerCase().equals("success")){
                            responseDataCallBack.onSuccess(responseMessage);
                        }else {
                            responseDataCallBack.onError(responseMessage);
                        }
                    }catch (Exception e){
                        // Covers unparsable JSON and a missing status or message key.
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } else {
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        }); SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        deleteAPISaveRequest.execute("https://api-prod.partner-backend.example/dashboard/api/v2/admin/vendors/delete/"+saveDataId,"","",saveDataManager.getOauthToken());

    }
}
