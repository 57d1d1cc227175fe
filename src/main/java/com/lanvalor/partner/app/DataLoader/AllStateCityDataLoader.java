/*
 * Fetches the list of states, and the cities of a given state, from the vending-machine location
 * endpoints with the stored OAuth token. getStates and getCities each guard a private method that
 * executes a GetRequest whose listener starts the loader and, when the reply arrives, stops it
 * before parsing. Both check the reply's status without regard to case and hand only the list
 * onward. States go to onSuccessState and cities to onSuccessCity, so one callback object can
 * serve both lookups.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.AllStateCityContract;
import com.lanvalor.partner.app.Response.AllCityResponse;
import com.lanvalor.partner.app.Response.AllStateResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AllStateCityDataLoader
{
    private Context context;
    private Gson gson;

    /**
     * One field serves both lookups. Each call reassigns it before reading the token, so either
     * request finds a manager in place.
     */
    SaveDataManager saveDataManager;
    public AllStateCityDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }


    public void getStates(AllStateCityContract.ResponseDataCallBack responseDataCallBack) {
        // Exceptions thrown before the request is sent are printed only, and no callback fires.
        try {
           getStateApi(context, responseDataCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getStateApi(Context context, AllStateCityContract.ResponseDataCallBack responseDataCallBack) {
        saveDataManager = SaveDataManager.getInstance(context);

        Log.e("PaymentsActivity", "URL: https://api-prod.partner-app.example/dashboard/api/v5/vendingmachines/location/states");
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                // Stopping here, ahead of parsing, covers the success, failure and exception paths
                // alike.
                responseDataCallBack.onStopLoader();
                Log.d("Response", "=" + result);

                if (result != null) {
                    try {
                        // A default Gson maps the reply. An empty body maps to null, and calling
                        // getMessage on it throws, which is reported through onError.
                        AllStateResponse allStateResponse = new Gson().fromJson(result,  AllStateResponse.class);
                        // The message is read before the status test so that the failure branch
                        // can pass it on. It is null if the reply has no message.
                        String massage = allStateResponse.getMessage();
                        String str = allStateResponse.getStatus();
                        // A missing status throws a NullPointerException here, and the catch
                        // reports it through onError.
                        if (str.toLowerCase().equals("success")) {
                            // On success with a null list, no callback fires at all; a null data
                            // object throws and is reported through onError.
                            if(allStateResponse.getData().getList()!=null) {
                            Log.e("PaymentsActivity", "Result " + allStateResponse.getData().toString());
                            // Only the list leaves this loader; the rest of the data object
                            // appears only in the log line above.
                            responseDataCallBack.onSuccessState(allStateResponse.getData().getList());
                            }
                        } else {
                            // The server's own message, possibly null, is passed through
                            // unchanged.
                            responseDataCallBack.onError(massage);
                        }

                    } catch (Exception e)
                    {
                        responseDataCallBack.onError("Some Error Occur");
                    }

                } else {
                    responseDataCallBack.onError("Some Error Occur");
                }

            }
        });
        // The empty second and third arguments and the token fourth match the other GET calls.
        getRequest.execute("https://api-prod.partner-app.example/dashboard/api/v5/vendingmachines/location/states", "", "", saveDataManager.getOauthToken());
    }


    /**
     * This lookup is independent of getStates, and nothing here checks the id against an earlier
     * state list.
     */
    public void getCities(AllStateCityContract.ResponseDataCallBack responseDataCallBack,String id) {
        try {
            // Setup failures are swallowed after printing, so the callback gets no onError for
            // them.
            getCityApi(context, responseDataCallBack,id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCityApi(Context context, AllStateCityContract.ResponseDataCallBack responseDataCallBack,String id) {
        saveDataManager = SaveDataManager.getInstance(context);

        // The id is inserted unchanged: "12" gives .../location/12/cities, and a null id puts the
        // text "null" into the path.
        String newURL = "https://api-prod.partner-app.example/dashboard/api/v5/vendingmachines/location/"+id+"/cities";
        Log.e("PaymentsActivity", "URL: " + newURL);
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                // The loader is stopped before parsing, so every outcome below finds it already
                // stopped.
                responseDataCallBack.onStopLoader();
                Log.d("Response", "=" + result);

                if (result != null) {
                    try {
                        // The city reply is parsed with a default Gson, so the configured field
                        // plays no part here either.
                        AllCityResponse allStateResponse = new Gson().fromJson(result,  AllCityResponse.class);
                        String massage = allStateResponse.getMessage();
                        String str = allStateResponse.getStatus();
                        // Same rules as the state lookup: a missing status or data is reported
                        // through onError, and a null list calls back nothing.
                        if (str.toLowerCase().equals("success")) {
                            if(allStateResponse.getData().getList()!=null) {
                                Log.e("PaymentsActivity", "Result " + allStateResponse.getData().toString());
                                responseDataCallBack.onSuccessCity(allStateResponse.getData().getList());
                            }
                        } else {
                            // On a non-success status only the server's message goes back, and the
                            // list is not read.
                            responseDataCallBack.onError(massage);
                        }

                    } catch (Exception e)
                    {
                        responseDataCallBack.onError("Some Error Occur");
                    }

                } else {
                    responseDataCallBack.onError("Some Error Occur");
                }

            }
        });
        // The request carries the token in the fourth argument, and the reply arrives later in the
        // listener above.
        getRequest.execute(newURL, "", "", saveDataManager.getOauthToken());
    }
}
