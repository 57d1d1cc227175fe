/*
 * Requests chart data with a GET to a fixed chart address and passes a HomeChartResponse to the
 * callback. GetChartData guards GetChartDataApiCall, printing exceptions raised while building the
 * request. The listener makes no loader calls. It parses the body and sends it to onSuccess when
 * the status reads success in any letter case, otherwise it passes the status message to onError.
 * A null body or a parse error yields the generic error text.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.GetTodayChartDataContract;
import com.lanvalor.partner.app.Presenter.HomeChartDataPresenter;
import com.lanvalor.partner.app.Request.HomeChartRequest;
import com.lanvalor.partner.app.Response.HomeChartResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

@SuppressWarnings("ALL")
public class HomeChartDataLoader {
    private Context context;
    private HomeChartDataPresenter loginPresenter;
    private Gson gson;
    /**
     * Builds the Gson used to parse the reply, with the date pattern applied to any Date fields in
     * it.
     */
    public HomeChartDataLoader(Context context){
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();

    }

    public void GetChartData(HomeChartRequest loginRequest, final GetTodayChartDataContract.ResponseDataCallBack responseDataCallBack){
        try {

            GetChartDataApiCall(context, loginRequest, responseDataCallBack);

        }
        catch (Exception e){
            e.printStackTrace();

        }
    }



    private void GetChartDataApiCall(final Context context, HomeChartRequest loginRequest, final GetTodayChartDataContract.ResponseDataCallBack responseDataCallBack){

        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            // Empty, so this loader never calls onStartLoader or onStopLoader.
            @Override
            public void onPreExecuteConcluded() {

            }

            @Override
            public void onPostExecuteConcluded(String oAuthToken) {
                Log.d("Result______________", "=" + oAuthToken);
                try {

                    if (oAuthToken != null) {

                        HomeChartResponse getHomeChartResponse = gson.fromJson(oAuthToken, HomeChartResponse.class);

                        // E.g. "SUCCESS" and "success" both pass after lowercasing; a missing
                        // status throws and the catch reports the generic error.
                        if (getHomeChartResponse.getStatus().toLowerCase().equals("success")) {

                            responseDataCallBack.onSuccess(getHomeChartResponse);

                        }
                        else {
                            // Failure text comes from the reply's status message, not a message
                            // field.
                            responseDataCallBack.onError(getHomeChartResponse.getStatusMessage());


                        }

                    }
                    else {
                        // No body from the request handler maps to the fixed generic message.
                        responseDataCallBack.onError("Some Error Occur");

                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        String get_url;

        get_url = "http://chart-mock.example/get_chart";

        // GET with empty body and third argument; the stored OAuth token goes fourth.
        getRequest.execute(get_url,"","",saveDataManager.getOauthToken());
    }


}
