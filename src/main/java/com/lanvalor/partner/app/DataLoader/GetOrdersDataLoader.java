/*
 * Loads the most recent orders with an authorized GET, asking for a caller-chosen number of
 * records starting at the first. getOrdersApi builds the query and hands it to ApiCall inside a
 * try that only prints setup exceptions. ApiCall attaches a listener that parses the body as
 * RecentOrdersResponse and routes it to onSuccess or onError by its status. Unlike the order
 * detail loader, it makes no loader start or stop calls.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.GetOrdersContract;
import com.lanvalor.partner.app.Response.RecentOrdersResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

@SuppressWarnings("ALL")
public class GetOrdersDataLoader {
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;

    public GetOrdersDataLoader(Context context){
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        saveDataManager = SaveDataManager.getInstance(context);

    }


    public void getOrdersApi(final GetOrdersContract.ResponseDataCallBack responseDataCallBack, int limit){
        try {

            // The offset is fixed at 0, so limit 20 gives "?limit=20&offset=0" and always the
            // first 20 records; only a larger limit returns more.
            String url = "https://api.vendingservice.example/dashboard/api/v2/admin/orders/all"+"?limit="+limit+"&offset=0";
            ApiCall(context, responseDataCallBack, url);

        }
        catch (Exception e){
            e.printStackTrace();

        }
    }



    private void ApiCall(final Context context, final GetOrdersContract.ResponseDataCallBack responseDataCallBack, String url){
        Log.d("RequestUrl________","="+url);
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            // Left empty, so no onStartLoader call is made for this request.
            @Override
            public void onPreExecuteConcluded() {

            }

            @Override
            public void onPostExecuteConcluded(String oAuthToken) {
                Log.d("Result______________", "=" + oAuthToken);
                try {

                    if (oAuthToken != null) {
                        Log.e("TAG", "onPostExecuteConcluded: "+oAuthToken );
                        RecentOrdersResponse getOrdersResponse = gson.fromJson(oAuthToken, RecentOrdersResponse.class);

                        // Case-insensitive through lowercasing; a null status throws and the catch
                        // reports the generic error.
                        if (getOrdersResponse.getStatus().toLowerCase().equals("success")) {

                            responseDataCallBack.onSuccess(getOrdersResponse);

                        }
                        else {
                            // The server's message is passed on unchanged and may be null if the
                            // reply omits it.
                            responseDataCallBack.onError(getOrdersResponse.getMessage());


                        }

                    }
                    else {
                        // No body from the request handler gives the fixed generic message.
                        responseDataCallBack.onError("Some Error Occur");

                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });

        // Body and third argument are empty strings; the OAuth token is read from SaveDataManager
        // for each request.
        getRequest.execute(url,"","",saveDataManager.getOauthToken());
    }

}
