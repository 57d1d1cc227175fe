/*
 * Fetches menu data for the dashboard with authenticated GET requests: the list of cohorts through
 * getCohorts, and meals for a date range and cohort through getMealList. Each public method hands
 * off to a private method that creates a new GetRequestMealsMenuModule, attaches a listener and
 * starts the request with the saved OAuth token. The listener calls onStartLoader before the
 * request and onStopLoader when it returns. It then parses the JSON body with the shared Gson into
 * a response type for the matching success callback, or reports a generic error for a null body or
 * a parse failure. The only state kept between requests is the context, the Gson instance and the
 * SaveDataManager.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequestMealsMenuModule;
import com.lanvalor.partner.app.Contract.MealsMenuContract;
import com.lanvalor.partner.app.Response.MealsMenuCohortResponse;
import com.lanvalor.partner.app.Response.MealsMenuResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MealsMenuDataLoader {

    private Context context;
    /**
     * Built once in the constructor and shared by both request types; its date pattern applies to
     * any Date fields read from responses.
     */
    private Gson gson;

    /**
     * Singleton store, read on each request for the OAuth token sent with the GET.
     */
    SaveDataManager saveDataManager;

    public MealsMenuDataLoader(Context context) {

        this.context = context;
        GsonBuilder builder1 = new GsonBuilder();
        // Date fields are read as month/day/two-digit year and a 12-hour clock with AM/PM, e.g.
        // "3/7/24 09:15 PM".
        builder1.setDateFormat("M/d/yy hh:mm a");
        this.gson = builder1.create();
        saveDataManager = SaveDataManager.getInstance(context);
    }

    /**
     * Exceptions thrown while setting up or starting the request are printed and swallowed, so no
     * callback fires for them; failures in the response arrive through the listener instead.
     */
    public void getCohorts(MealsMenuContract.ResponseDataCallBack responseDataCallBackContact, String fromDate, String toDate) {

        try {


            getCohortsApi(context, responseDataCallBackContact, fromDate, toDate);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Works like getCohorts but for meals; the three strings are placed into the query string
     * exactly as given.
     */
    public void getMealList(MealsMenuContract.ResponseDataCallBack responseDataCallBackContact, String fromDate, String toDate, String cohortId) {

        try {


            getMealApi(context, responseDataCallBackContact, fromDate, toDate, cohortId);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Builds the cohorts URL with no query values and starts the request; the result arrives later
     * on the listener, not as a return value.
     */
    private void getCohortsApi(Context context, final MealsMenuContract.ResponseDataCallBack responseDataCallBackContact, String fromDate, String toDate) {
        String url = "https://api.partner-backend.example/dashboard/api/menu/cohorts/all?" + "";
        Log.d("Url______________", "=" + url);

        GetRequestMealsMenuModule getRequestApiModule = new GetRequestMealsMenuModule(context);
        getRequestApiModule.setListener(new GetRequestMealsMenuModule.MyAsyncTaskkGetListener() {

            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBackContact.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                // The loader is stopped before parsing, so it is hidden whichever branch follows:
                // success, null body or exception.
                responseDataCallBackContact.onStopLoader();
                try {
                    // A null result counts as a failed request; malformed JSON makes fromJson
                    // throw into the catch, which sends the same generic message.
                    if (result != null) {

                        MealsMenuCohortResponse responseCohort = gson.fromJson(result, MealsMenuCohortResponse.class);
                        responseDataCallBackContact.onGetCohortSuccess(responseCohort);

                    } else {
                        responseDataCallBackContact.onError("Some Error Occur");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBackContact.onError("Some Error Occur");
                }

            }
        });
        // Passes the URL, two empty strings and the saved OAuth token, in the positional order
        // GetRequestMealsMenuModule.execute takes.
        getRequestApiModule.execute(url, "", "", saveDataManager.getOauthToken());
    }

    private void getMealApi(Context context, final MealsMenuContract.ResponseDataCallBack responseDataCallBackContact, String fromDate, String toDate, String cohortId) {
        // Values are concatenated without URL encoding, so they must already be URL-safe; e.g.
        // "a", "b", "7" give "...?from=a&to=b&cohortId=7", and a null argument becomes the text
        // "null".
        String url = "https://api.partner-backend.example/dashboard/api/menu/meals/all?" + "from=" + fromDate + "&to=" + toDate + "&cohortId=" + cohortId;

        Log.d("Url______________", "=" + url);

        GetRequestMealsMenuModule getRequestApiModule = new GetRequestMealsMenuModule(context);
        getRequestApiModule.setListener(new GetRequestMealsMenuModule.MyAsyncTaskkGetListener() {

            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBackContact.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                responseDataCallBackContact.onStopLoader();
                try {
                    if (result != null) {

                        // Meal replies parse into MealsMenuResponse and go to onGetMealSuccess
                        // rather than the cohort callback.
                        MealsMenuResponse responseCohort = gson.fromJson(result, MealsMenuResponse.class);
                        responseDataCallBackContact.onGetMealSuccess(responseCohort);

                    } else {
                        responseDataCallBackContact.onError("Some Error Occur");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBackContact.onError("Some Error Occur");
                }

            }
        });
        getRequestApiModule.execute(url, "", "", saveDataManager.getOauthToken());
    }

}
