/*
 * Posts a vending machine details request to the inventory endpoint and parses the reply as
 * VMItemsDetails. getProducts guards getProductApi so setup exceptions are printed, not thrown.
 * getProductApi attaches the listener, serializes the request, and starts PostRequestKiosk with
 * the kiosk VM value and its key from SaveDataManager instead of the OAuth token. The listener
 * stops the loader, then passes any parsable reply to onSuccess without a status check. A null or
 * malformed body goes to onError with the generic message.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequestKiosk;
import com.lanvalor.partner.app.Contract.GetVmItemsContract;
import com.lanvalor.partner.app.Presenter.GetVmItemsPresenter;
import com.lanvalor.partner.app.Request.VendingMachineDetailsRequest;
import com.lanvalor.partner.app.Response.VMItemsDetails;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

@SuppressWarnings("ALL")
public class GetVmItemDataLoader {
    private Context context;
    private GetVmItemsPresenter productCodePresenter;
    private Gson gson;

    public GetVmItemDataLoader(Context context){
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }


    public void getProducts(final GetVmItemsContract.ResponseDataCallBack responseDataCallBack, VendingMachineDetailsRequest getKioskRequest){
        try {

            getProductApi(context, responseDataCallBack, getKioskRequest);

        }
        catch (Exception e){
            e.printStackTrace();

        }
    }



    private void getProductApi(final Context context, final GetVmItemsContract.ResponseDataCallBack responseDataCallBack, VendingMachineDetailsRequest getKioskRequest){

        // PostRequestKiosk, not PostRequest, carries this call; its listener interface is that
        // class's own MyAsyncTaskListener.
        PostRequestKiosk getRequest = new PostRequestKiosk(context);
        getRequest.setListener(new PostRequestKiosk.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String oAuthToken) {
                Log.d("Result______________", "=" + oAuthToken);
                try {

                    // Stopping first means the loader ends on every outcome, including a null
                    // body.
                    responseDataCallBack.onStopLoader();
                    if(oAuthToken != null)
                    {
                        // Any body Gson can map reaches onSuccess; there is no status test like
                        // the one in the order loaders.
                        VMItemsDetails vmItemsResponse = gson.fromJson(oAuthToken, VMItemsDetails.class);
                        responseDataCallBack.onSuccess(vmItemsResponse);

                    }
                    else {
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
        // Serialized once and reused for the log line and the request body, so what is logged is
        // what is sent.
        String stringOfVMRequest = gson.toJson(getKioskRequest);

        Log.d("url@@@@@@@@@@@","="+ "https://api.vendingservice.example/order/inventory/item");
        Log.d("Request@@@@@@@@@@@","="+stringOfVMRequest);

        // The third and fourth arguments carry the stored kiosk VM and key, read from
        // SaveDataManager at call time, in place of the empty string and OAuth token the other
        // loaders pass.
        getRequest.execute("https://api.vendingservice.example/order/inventory/item",stringOfVMRequest,saveDataManager.getKioskVm(),saveDataManager.getKioskVmKey());
    }

}
