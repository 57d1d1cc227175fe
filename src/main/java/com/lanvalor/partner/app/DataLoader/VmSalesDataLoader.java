/*
 * Sends sales requests through GetRequest and turns each JSON reply into a VmSalesReposnse, using
 * one shared Gson instance. Both public entry points follow the same path. Each registers a
 * listener, executes the request with the stored OAuth token, and reports to the caller's
 * ResponseDataCallBack as onStartLoader, then onStopLoader, then onSuccess, onSuccessPreviousMonth
 * or onError. They differ only in which success callback receives the parsed reply.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.VmSalesContract;
import com.lanvalor.partner.app.Presenter.VmSalesPresenter;
import com.lanvalor.partner.app.Response.VmSalesReposnse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class VmSalesDataLoader {


    private Context context;
    private VmSalesPresenter productCodePresenter;
    private Gson gson;

    SaveDataManager saveDataManager;


    /**
     * The context is kept for building each GetRequest. The SaveDataManager instance supplies the
     * OAuth token sent with requests.
     */
    public VmSalesDataLoader(Context context) {
        this.context = context;

        GsonBuilder builder = new GsonBuilder();                                                      //Gson Data Building
        // Any date fields in the response are parsed with this pattern, so a server format change
        // makes fromJson throw, and the listener catches it and reports onError.
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();
        saveDataManager = SaveDataManager.getInstance(context);
    }

    public void getProducts(final VmSalesContract.ResponseDataCallBack responseCallback, String req) {
        // Only failures while setting up or starting the request are caught here. They are printed
        // and the callback hears nothing, so its loader is never started or stopped.
        try {
            getProductApi(context, responseCallback, req);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getProductApi(final Context context, final VmSalesContract.ResponseDataCallBack responseDataCallBack, String req) {

        // A new GetRequest is created for each call, so overlapping calls each get their own
        // listener bound to their own callback.
        final GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {

                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {

                Log.d("Result______________", "=" + result);
                try {
                    // The loader is stopped before parsing, so a JSON error still hides it. In
                    // that case the catch calls onError.
                    responseDataCallBack.onStopLoader();
                    // A null result is reported through onError here. A non-null but
                    // unparseable body gets it from the catch.
                    if (result != null) {
                        VmSalesReposnse vmSalesReposnse = gson.fromJson(result, VmSalesReposnse.class);
                        responseDataCallBack.onSuccess(vmSalesReposnse);
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });

        SaveDataManager dataManager = SaveDataManager.getInstance(context);
        Log.d("Result______________", "=" + req);
        // The request string is passed as both the first and second argument, with an empty third
        // argument and the OAuth token last. The token is read at send time, so a token saved
        // after construction is still used.
        getRequest.execute(req,req,"",dataManager.getOauthToken());

    }

    /**
     * Follows the same flow as getProductApi but without an outer try, so a setup exception
     * reaches the caller. A parsed reply goes to onSuccessPreviousMonth instead of onSuccess.
     */
    public void getPreviousMonthSales(final VmSalesContract.ResponseDataCallBack responseDataCallBack,
                                      String request){
        final GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try {
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        VmSalesReposnse vmSalesReposnse = gson.fromJson(result, VmSalesReposnse.class);
                        responseDataCallBack.onSuccessPreviousMonth(vmSalesReposnse);
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });

        Log.d("Request_____________", "=" + request);
        // Uses the saveDataManager field fetched in the constructor rather than looking the
        // instance up again.
        getRequest.execute(request, request, "",saveDataManager.getOauthToken());
    }

}
