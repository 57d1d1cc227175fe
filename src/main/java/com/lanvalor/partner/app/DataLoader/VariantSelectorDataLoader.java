/*
 * Pages through brand variants and searches them on the dashboard API, delivering parsed
 * VariantSelectorResponse objects to the caller's callback. One public wrapper handles paged
 * listing and the other text search; both swallow setup exceptions. They delegate to private
 * methods that build the URL, attach a listener to a new GET request and start it with the OAuth
 * token from the SaveDataManager fetched in the constructor. Each listener stops the loader before
 * parsing, and the paging path delivers any parsed body without checking its status.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.VariantSelectorContract;
import com.lanvalor.partner.app.Response.VariantSelectorResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class VariantSelectorDataLoader {

    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;


    public VariantSelectorDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        saveDataManager= SaveDataManager.getInstance(context);

    }


    /**
     * The string passed here ends up as the offset query value; for example, "20" gives
     * limit=10&offset=20, the third page of ten.
     */
    public void getVariants(VariantSelectorContract.ResponseDataCallBack responseDataCallBack, String offset) {
        try {
            getVariantApi(responseDataCallBack,offset);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions thrown while building or starting the search request are printed and swallowed,
     * and the callback then gets no onError.
     */
    public void getSearchData(VariantSelectorContract.ResponseDataCallBack responseDataCallBack, String search) {
        try {
            getSearch(responseDataCallBack,search);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSearch(final VariantSelectorContract.ResponseDataCallBack responseDataCallBack, String search) {
        // The search text is encoded before it is appended to the query.
        String url = "https://api.backend.example/dashboard/api/v5/brands/variants/search?search="+Uri.encode(search);
        Log.d("Url______________", "=" + url);
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }
            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                // The loader is stopped before the null check, so the caller's progress indicator
                // is hidden for every result, including a null one.
                responseDataCallBack.onStopLoader();
                try {
                    if (result != null) {
                        VariantSelectorResponse testResponse = gson.fromJson(result, VariantSelectorResponse.class);
                        String status = testResponse.getStatus();
                        // Status matching ignores case, so "SUCCESS" and "success" are treated
                        // alike.
                        if (status.toLowerCase().equals("success")) {
                            if(testResponse.getData() != null) {
                                responseDataCallBack.onSuccess(testResponse);
                            }
                        } else {
                            responseDataCallBack.onSuccess(testResponse);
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
        // The stored token is read when each request starts and is passed as the fourth execute
        // argument.
        getRequest.execute(url,"","",saveDataManager.getOauthToken());
    }

    private void getVariantApi(final VariantSelectorContract.ResponseDataCallBack responseDataCallBack, String limit) {
        // The page size is fixed at 10, and the method's argument is appended as the offset value.
        String url = "https://api.backend.example/dashboard/api/v5/brands/variants?limit=10&offset="+limit;
        Log.d("Url______________", "=" + url);
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                responseDataCallBack.onStopLoader();
                try {
                    if (result != null) {
                        // No status check is made here: any body that parses reaches onSuccess,
                        // and only a null result or a parse failure reaches onError. The receiver
                        // reads the response status itself.
                        VariantSelectorResponse testResponse = gson.fromJson(result, VariantSelectorResponse.class);
                        responseDataCallBack.onSuccess(testResponse);
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        getRequest.execute(url,"","",saveDataManager.getOauthToken());
    }

}
