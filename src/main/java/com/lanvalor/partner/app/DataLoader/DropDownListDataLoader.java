/*
 * Fetches the admin form dropdown data with a GET request and delivers the parsed payload to a
 * DropDownListContract.ResponseDataCallBack. getMeals wraps getMealApi, so setup exceptions are
 * only printed. Gson maps the reply onto DropDownListResponse. A case-insensitive "success" status
 * hands getData() to onSuccess, while any other status, a null reply or a parse exception goes to
 * onError.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.DropDownListContract;
import com.lanvalor.partner.app.Response.DropDownListResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class DropDownListDataLoader {
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;
    /**
     * The saveDataManager field is left unset here; getMealApi assigns it before reading the
     * token.
     */
    public DropDownListDataLoader(Context context) {
        this.context=context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        // This pattern applies only to the gson field. The reply below is parsed with a new
        // Gson(), which uses default date handling.
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();

    }
    public void getMeals(DropDownListContract.ResponseDataCallBack responseDataCallBack){
        try{
            getMealApi(context, responseDataCallBack);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getMealApi(Context context, DropDownListContract.ResponseDataCallBack responseDataCallBack) {
        saveDataManager = saveDataManager.getInstance(context);
        Log.e("PaymentsActivity", "URL: https://api-prod.partner-backend.example/dashboard/api/v2/admin/form/dropdowns");
        GetRequest getSaveRequest = new GetRequest(context);
        getSaveRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                // Stops the loader first, so it stops on every path; a null result then gets
                // onError.
                responseDataCallBack.onStopLoader();
                Log.d("Response", "=" + result);
                if (result != null ){
                    try {
                        DropDownListResponse responseDto= new Gson().fromJson(result, DropDownListResponse.class);
                        // getData() is dereferenced for logging, so a reply without data throws
                        // here and ends in the catch's onError, not onSuccess.
                        Log.e("PaymentsActivity", "Result "+responseDto.getData().toString());
                        String message= responseDto.getMessage();
                        if(responseDto.getStatus().toLowerCase().equals("success")){
                            responseDataCallBack.onSuccess(responseDto.getData());
                        }else {
                            responseDataCallBack.onError(message);
                        }
                    }catch (Exception e){
                        Log.e("PaymentsActivity", "onPostExecuteConcluded: "+e.getMessage() );
                        responseDataCallBack.onError("Some error occur");
                    }
                } else {
                    responseDataCallBack.onError("Some error occur");
                }
            }
        });
        // Only the URL and the OAuth token are supplied; the body and third argument are empty.
        getSaveRequest.execute("https://api-prod.partner-backend.example/dashboard/api/v2/admin/form/dropdowns","","",saveDataManager.getOauthToken());
    }
}
