/*
 * Fetches active products from the admin API, either one page chosen by limit and offset or a
 * fixed first page of 50 filtered by search text, and reports the result to a ProductCodeContract
 * callback. Each public method wraps its private worker in a try block. The worker builds the URL,
 * attaches a GetRequest listener, then executes with the stored OAuth token. The listener calls
 * onStartLoader before the request and onStopLoader after it, then parses the JSON with the shared
 * Gson and calls onSuccess or onError.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.ProductCodeContract;
import com.lanvalor.partner.app.Presenter.ProductCodePresenter;
import com.lanvalor.partner.app.Response.ProductCodeResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ProductCodeDataLoader {

    private Context context;
    private Gson gson;

    private ProductCodePresenter productCodePresenter;

    public ProductCodeDataLoader(Context context) {
        this.context = context;

        GsonBuilder builder = new GsonBuilder();
        // Date pattern with month, day, two-digit year and 12-hour time with an AM/PM marker; it
        // applies to any Date fields Gson reads from these responses.
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();
    }

    /**
     * limitVal and offset go into the query unencoded, so they must already be plain numeric
     * strings. Exceptions thrown while the request is being set up are printed and swallowed, and
     * the callback is then never called.
     */
    public void getProducts(ProductCodeContract.ResponseDataCallBack responseDataCallBack, String limitVal, String offset) {
        try {
            getProductApi(context, responseDataCallBack, limitVal, offset);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Always asks for the first 50 active items, whatever page the list view is on.
     */
    public void getSearchData(ProductCodeContract.ResponseDataCallBack responseDataCallBack, String value) {
        try {
            getSearchData(context, responseDataCallBack, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getSearchData(Context context, ProductCodeContract.ResponseDataCallBack responseDataCallBack, String value) {

        // value is encoded before it is appended, so spaces or '&' in the search text stay part of
        // the search parameter.
        String url = "https://api-prod.partner-service.example/dashboard/api/v2/admin/mvs/all?limit=50&offset=0&isActive=1&search=" + Uri.encode(value);

        GetRequest demoAsynctask = new GetRequest(context);
        demoAsynctask.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {

                // Runs before the request and pairs with onStopLoader in onPostExecuteConcluded.
                responseDataCallBack.onStartLoader();

            }

            @Override
            public void onPostExecuteConcluded(String result) {

                Log.d("Result______________", "=" + result);
                try {
                    // The loader is stopped before any checks, so it clears on every path,
                    // including null results and parse failures.
                    responseDataCallBack.onStopLoader();

                    if (result != null) {

                        ProductCodeResponse assignTaskResponse = gson.fromJson(result, ProductCodeResponse.class);

                        // Status is compared case-insensitively; a response with no status throws
                        // here and is caught below, and the callback then gets onError.
                        if ((assignTaskResponse.getStatus()).toLowerCase().equals("success")) {
                            responseDataCallBack.onSuccess(assignTaskResponse);

                        } else {
                            responseDataCallBack.onError(assignTaskResponse.getMessage());
                        }

                    } else {
                        // A null result means the request produced no body; it is reported with
                        // the same generic message as a parse failure.
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });


        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        // The token is read at call time, so a token saved after this loader was built is still
        // used.
        String authToken = saveDataManager.getOauthToken();
        Log.d("Url______________", "=" + url);

        // The arguments are the URL, two empty strings and the token in fourth position.
        demoAsynctask.execute(url, "", "", authToken);


    }


    /**
     * For example, limitValue "20" and offset "40" give ...?limit=20&isActive=1&offset=40.
     */
    private void getProductApi(Context context, ProductCodeContract.ResponseDataCallBack responseDataCallBack, final String limitValue, String offset) {

        String url = "https://api-prod.partner-service.example/dashboard/api/v2/admin/mvs/all?limit=" + limitValue + "&isActive=1&offset=" + offset;
        GetRequest demoAsynctask = new GetRequest(context);
        demoAsynctask.setListener(new GetRequest.MyAsyncTaskkGetListener() {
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

                        ProductCodeResponse assignTaskResponse = gson.fromJson(result, ProductCodeResponse.class);

                        // As on the search path, "SUCCESS" and "Success" both count as success; a
                        // null status throws into the catch below.
                        if ((assignTaskResponse.getStatus()).toLowerCase().equals("success")) {

                            responseDataCallBack.onSuccess(assignTaskResponse);

                        } else {
                            responseDataCallBack.onError(assignTaskResponse.getMessage());
                        }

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
        String authToken = saveDataManager.getOauthToken();

        Log.d("Url______________", "=" + url);


        demoAsynctask.execute(url, "", "", authToken);

    }


}
