/*
 * getProducts hands off to getProductApi, which posts the AddToCartRequest through
 * PostRequestKiosk after serializing it with the configured Gson. When the reply comes back, the
 * listener stops the loader and converts any non-null body into an AddToCartResponse. No status
 * field is inspected, so a server-side failure that still returns mappable JSON arrives through
 * onSuccess. Only a null body or a Gson failure goes to onError.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestKiosk;
import com.lanvalor.partner.app.Contract.AddToCartContract;
import com.lanvalor.partner.app.Presenter.AddToCartPresenter;
import com.lanvalor.partner.app.Request.AddToCartRequest;
import com.lanvalor.partner.app.Response.AddToCartResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Adds an item to a kiosk cart using the machine id and key rather than the OAuth token.
 */
public class AddToCartDataLoader {
    /**
     * Kept for getProductApi, which also uses it to look up the stored kiosk credentials.
     */
    private Context context;
    private Gson gson;
    private AddToCartPresenter productCodePresenter;

    public AddToCartDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        // This configured Gson both writes the request body and reads the reply below.
        gson = gsonBuilder.create();
    }


    public void getProducts(AddToCartContract.ResponseDataCallBack responseDataCallBack, AddToCartRequest addToCartRequest)
    {
        try
        {
            // Exceptions raised before the request is sent, including serialization inside the
            // execute call, are printed only, and no callback fires.
            getProductApi(context, responseDataCallBack, addToCartRequest);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void getProductApi(Context context, AddToCartContract.ResponseDataCallBack responseDataCallBack, AddToCartRequest addToCartRequest)
    {

        PostRequestKiosk postRequest = new PostRequestKiosk(context);
        postRequest.setListener(new PostRequestKiosk.MyAsyncTaskListener()
        {
            @Override
            public void onPreExecuteConcluded()
            {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result)
            {
                Log.d("Result______________", "=" + result);

                try
                {
                    // This call sits inside the try and before the null check, so the loader stops
                    // for every reply.
                    responseDataCallBack.onStopLoader();
                    if(result!=null)
                    {
                        // Every non-null body reaches onSuccess as long as Gson can map it; an
                        // empty body maps to null and is passed on as null.
                        AddToCartResponse addToCartResponse = gson.fromJson(result, AddToCartResponse.class);
                        responseDataCallBack.onSuccess(addToCartResponse);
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
        // The machine id and key go in the vmId and vmKey headers, as for the other kiosk calls.
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        postRequest.execute("https://api-prod.partner-app.example/kiosk/api/cart", gson.toJson(addToCartRequest), saveDataManager.getKioskVm(), saveDataManager.getKioskVmKey());
    }
}
