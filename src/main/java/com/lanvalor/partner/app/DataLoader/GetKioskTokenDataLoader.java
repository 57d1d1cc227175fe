/*
 * Sends a kiosk guest request as a JSON POST and turns the reply into a GetKioskTokenResponse for
 * the caller's callback. getProducts wraps getProductApi so any exception raised while setting up
 * the request is printed instead of thrown. getProductApi attaches the listener, then starts
 * PostRequest with the serialized request and the stored OAuth token. The listener reports the
 * start and stop of loading, then calls either onSuccess or onError. No status field is checked
 * here, so any reply Gson can parse counts as success.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.GetKisokTokenContract;
import com.lanvalor.partner.app.Presenter.GetKioskTokenPresenter;
import com.lanvalor.partner.app.Request.GetKioskRequest;
import com.lanvalor.partner.app.Response.GetKioskTokenResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

@SuppressWarnings("ALL")
public class GetKioskTokenDataLoader {
    private Context context;
    private GetKioskTokenPresenter productCodePresenter;
    /**
     * Built with the "M/d/yy hh:mm a" pattern and used both to serialize the request and to parse
     * the reply, so any Date fields use that pattern in both directions.
     */
    private Gson gson;

    public GetKioskTokenDataLoader(Context context){
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }


    public void getProducts(final GetKisokTokenContract.ResponseDataCallBack responseDataCallBack, GetKioskRequest getKioskRequest){
        try {

            getProductApi(context, responseDataCallBack, getKioskRequest);

        }
        catch (Exception e){
            e.printStackTrace();

        }
    }



    private void getProductApi(final Context context, final GetKisokTokenContract.ResponseDataCallBack responseDataCallBack, GetKioskRequest getKioskRequest){

        PostRequest getRequest = new PostRequest(context);
        getRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                    responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String oAuthToken) {
                Log.d("Result______________", "=" + oAuthToken);
                try {

                    // onStopLoader runs before anything else in the reply handler, so the loader
                    // stops whether the body parses, is null or fails.
                    responseDataCallBack.onStopLoader();
                    if(oAuthToken != null)
                    {
                        // The oAuthToken argument holds the raw reply body here; it is mapped
                        // straight onto GetKioskTokenResponse.
                        GetKioskTokenResponse profileApiResponse = gson.fromJson(oAuthToken, GetKioskTokenResponse.class);

                        responseDataCallBack.onSuccess(profileApiResponse);

                    }
                    else {
                        responseDataCallBack.onError("Some Error Occur");

                    }

                }
                catch (Exception e){
                    // A malformed body makes fromJson throw, and this catch turns it into the same
                    // generic message, so a bad body ends in onError instead of escaping the
                    // listener.
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });

        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);


        // The token is read from SaveDataManager when the request starts, not when the loader was
        // built, so a token saved in between is still used.
        getRequest.execute("https://api.vendingservice.example/kiosk/api/users/guest/",gson.toJson(getKioskRequest),"",saveDataManager.getOauthToken());
    }

}
