/*
 * Loads meal-menu products page by page, optionally filtered by meal type, and loads the list of
 * meal types, reporting each to a SelectProductContract callback. Both public methods wrap private
 * workers. Each worker builds a URL, attaches a GetRequestMealsMenuModule listener and executes
 * with the OAuth token from the SaveDataManager held since construction. Responses are parsed with
 * the shared Gson and go straight to onSuccess or onMealTypeSuccess with no status check; only a
 * null result or a parse exception produces onError. The url field is written by the product-list
 * worker on each call and read when it executes.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequestMealsMenuModule;
import com.lanvalor.partner.app.Contract.SelectProductContract;
import com.lanvalor.partner.app.Response.GetMealTypeResponse;
import com.lanvalor.partner.app.Response.GetMealsMenuProductResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SelectProductDataLoader {
    private Context context;
    private Gson gson;
    /**
     * Only the product-list worker writes this field; getMealTypeApi uses a local variable of the
     * same name.
     */
    private String url;
    SaveDataManager saveDataManager;

    public SelectProductDataLoader(Context context) {
        this.context = context;

        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();
        saveDataManager = SaveDataManager.getInstance(context);
    }

    /**
     * productCall is the page size, offset the start position, and stringBuilder the chosen meal
     * type text. Exceptions during setup are printed and swallowed without a callback.
     */
    public void getProductList(SelectProductContract.ResponseDataCallBack responseDataCallBack, String productCall, String offset,String stringBuilder) {
        try {
            geProductListApi(context, responseDataCallBack, productCall, offset,stringBuilder);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void geProductListApi(Context context, SelectProductContract.ResponseDataCallBack responseDataCallBack, String productCall, String offset,String stringBuilder) {
        // The text "Select Meal Type", compared ignoring case, means no filter. A null
        // stringBuilder throws here and is swallowed by getProductList.
        if (stringBuilder.equalsIgnoreCase("Select Meal Type")) {
            url = "https://api-prod.partner-service.example/dashboard/api/menu/mvs/all?limit=" + productCall + "&offset=" + offset;
            Log.e("mealtype--->", "" + stringBuilder);
        } else {
            // For example, productCall "10", offset "0" and stringBuilder "Lunch" give
            // ...?limit=10&offset=0&mealType=Lunch; the meal type is appended unencoded.
            url = "https://api-prod.partner-service.example/dashboard/api/menu/mvs/all?limit=" + productCall + "&offset=" + offset + "&mealType=" + stringBuilder;
        }
        Log.d("Url______________", "=" + url);
        GetRequestMealsMenuModule demoAsynctask = new GetRequestMealsMenuModule(context);
        demoAsynctask.setListener(new GetRequestMealsMenuModule.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {

                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {

                Log.d("Result______________", "=" + result);
                // Stopped outside the try and before parsing, so the loader clears on every
                // outcome.
                responseDataCallBack.onStopLoader();
                try {
                    if (result != null) {

                        GetMealsMenuProductResponse mGetMealsMenuProductResponse = gson.fromJson(result, GetMealsMenuProductResponse.class);
                        // Passed to onSuccess without a status check, so an error payload that
                        // still parses reaches onSuccess.
                        responseDataCallBack.onSuccess(mGetMealsMenuProductResponse);


                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }

            }
        });

        // Reads the url field at this moment, which this call has just set.
        demoAsynctask.execute(url, "", "", saveDataManager.getOauthToken());
    }

    /**
     * Requests the list of meal types; exceptions during setup are printed and swallowed.
     */
    public void getMealType(SelectProductContract.ResponseDataCallBack responseDataCallBack) {
        try {
            getMealTypeApi(context, responseDataCallBack);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getMealTypeApi(Context context, SelectProductContract.ResponseDataCallBack responseDataCallBack) {

        String url = "https://api-prod.partner-service.example/dashboard/api/v5/meals/list/types";

        Log.d("Url______________", "=" + url);
        GetRequestMealsMenuModule demoAsynctask = new GetRequestMealsMenuModule(context);
        demoAsynctask.setListener(new GetRequestMealsMenuModule.MyAsyncTaskkGetListener() {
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

                        GetMealTypeResponse mGetMealTypeResponse = gson.fromJson(result, GetMealTypeResponse.class);

                        // This result goes to onMealTypeSuccess rather than onSuccess, so the
                        // callback can tell the two responses apart.
                        responseDataCallBack.onMealTypeSuccess(mGetMealTypeResponse);


                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }

            }
        });

        // Same argument layout as the product-list request: URL, two empty strings, then the
        // token.
        demoAsynctask.execute(url, "", "", saveDataManager.getOauthToken());
    }
}
