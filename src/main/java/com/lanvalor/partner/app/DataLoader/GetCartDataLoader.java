/*
 * Loads a kiosk's cart contents with a GET request and passes the parsed CartItemsResponseDTO to a
 * GetCartContract.ResponseDataCallBack. getProducts wraps getProductApi, which builds the URL from
 * the stored kiosk machine id and sends it with GetRequestKiosk. No status field is checked. Any
 * non-null reply that Gson can map is treated as success, and only a null reply or a parse
 * exception reaches onError.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequestKiosk;
import com.lanvalor.partner.app.Contract.GetCartContract;
import com.lanvalor.partner.app.Presenter.GetCartPresenter;
import com.lanvalor.partner.app.Request.GetCartRequest;
import com.lanvalor.partner.app.Response.CartItemsResponseDTO;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GetCartDataLoader {
    private Context context;
    private Gson gson;
    private GetCartPresenter productCodePresenter;

    public GetCartDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }

    public void getProducts(GetCartContract.ResponseDataCallBack responseDataCallBack, GetCartRequest request) {
        try {
            getProductApi(context, responseDataCallBack, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getProductApi(Context context, GetCartContract.ResponseDataCallBack responseDataCallBack, GetCartRequest request) {
        GetRequestKiosk getRequest = new GetRequestKiosk(context);
        getRequest.setListener(new GetRequestKiosk.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try {
                    // Called first inside the try, so the loader stops before any outcome is
                    // reported, on the catch path too.
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        // Keys the DTO lacks are ignored and absent ones keep default values, so
                        // any well-formed JSON object reaches onSuccess.
                        CartItemsResponseDTO responseDTO = gson.fromJson(result, CartItemsResponseDTO.class);
                        responseDataCallBack.onSuccess(responseDTO);
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        // Gson turns a null request into the text "null", which is then passed as the body
        // argument.
        String json = gson.toJson(request);
        // The machine id is a query parameter; the serialised request is still passed as the body
        // argument of a GET, with the machine id and key headers.
        getRequest.execute("https://api-prod.partner-backend.example/kiosk/api/cart?vending_machine_id=" + saveDataManager.getKioskVm(), json, saveDataManager.getKioskVm(), saveDataManager.getKioskVmKey());

    }
}
