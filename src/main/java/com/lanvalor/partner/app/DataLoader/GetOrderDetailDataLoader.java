/*
 * Fetches one order's details by id with an authorized GET and hands an OrderDetailResponse to the
 * callback after adjusting its items. getOrdersApi guards ApiCall so setup exceptions are only
 * printed. ApiCall appends the id to the details address and attaches a listener that starts and
 * stops the loader, parses the body and checks its status. On success it copies each item's
 * quantity into its count before calling onSuccess. A server-reported failure passes the server
 * message to onError; a null or unparseable body gives the generic message.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.GetOrderDetailContract;
import com.lanvalor.partner.app.Response.OrderDetailResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

@SuppressWarnings("ALL")
public class GetOrderDetailDataLoader {
    private Context context;
    private Gson gson;
    /**
     * Looked up once in the constructor and read on every request to supply the OAuth token.
     */
    SaveDataManager saveDataManager;

    public GetOrderDetailDataLoader(Context context){
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        saveDataManager = SaveDataManager.getInstance(context);

    }


    public void getOrdersApi(final GetOrderDetailContract.ResponseDataCallBack responseDataCallBack, String orderId){
        try {

            ApiCall(context, responseDataCallBack, orderId);

        }
        catch (Exception e){
            e.printStackTrace();

        }
    }



    private void ApiCall(final Context context, final GetOrderDetailContract.ResponseDataCallBack responseDataCallBack, String orderId){
        // The id is appended unchanged, so for order id "A17" the path ends in "/details/A17".
        String ordersDetailUrl = "https://api.vendingservice.example/dashboard/api/v2/admin/orders/details/"+orderId;
        Log.d("RequestUrl________","="+ordersDetailUrl);
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String oAuthToken) {
                // Called outside the try and before any parsing, so the loader stops even when the
                // body is null.
                responseDataCallBack.onStopLoader();
                Log.d("Result______________", "=" + oAuthToken);
                try {

                    if (oAuthToken != null) {
                        Log.e("TAG", "onPostExecuteConcluded: "+oAuthToken );
                        OrderDetailResponse getOrderDetailResponse = gson.fromJson(oAuthToken, OrderDetailResponse.class);



                        // Lowercasing makes the test case-insensitive, so "Success" and "SUCCESS"
                        // both pass; a missing status throws and the catch reports the generic
                        // error.
                        if (getOrderDetailResponse.getStatus().toLowerCase().equals("success")) {

                            // Copies item_quantity into Item_Count for every entry, e.g.
                            // quantities 2, 1 and 5 give counts 2, 1 and 5; a null data list
                            // throws and ends in the generic error.
                            for (int j = 0; j < getOrderDetailResponse.getData().size(); j++) {
                                getOrderDetailResponse.getData().get(j).setItem_Count(getOrderDetailResponse.getData().get(j).getItem_quantity());
                        }

                            responseDataCallBack.onSuccess(getOrderDetailResponse);

                        }
                        else {
                            // Gson leaves a field null when the reply omits it, so this message
                            // can be null.
                            responseDataCallBack.onError(getOrderDetailResponse.getMessage());


                        }

                    }
                    else {
                        // Reached when the request handler delivers no body at all.
                        responseDataCallBack.onError("Some Error Occur");

                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });

        // GET with empty body and third argument; the stored OAuth token goes fourth.
        getRequest.execute(ordersDetailUrl,"","",saveDataManager.getOauthToken());
    }

}
