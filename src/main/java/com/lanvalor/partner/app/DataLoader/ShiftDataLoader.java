/*
 * Wraps four shift-menu backend calls: listing shifts, searching meals, creating meals and
 * updating one meal. Each call turns the raw response string into a typed model for a
 * ShiftContract.ResponseDataCallBack. Each public method delegates to a private one that builds
 * the URL, attaches a listener to a request object, then starts it with the stored OAuth token.
 * The listener starts the caller's loader before the request, stops it when a result arrives, and
 * then sends either a success callback or onError. All four calls share the Gson instance and the
 * SaveDataManager set up in the constructor.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequestMealsMenuModule;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Api.PutRequest;
import com.lanvalor.partner.app.Contract.ShiftContract;
import com.lanvalor.partner.app.Request.PostMealDateConfirmModel;
import com.lanvalor.partner.app.Request.UpdateShiftMealRequest;
import com.lanvalor.partner.app.Response.GetShiftResponse;
import com.lanvalor.partner.app.Response.MealsMenuResponse;
import com.lanvalor.partner.app.Response.PostShiftResponseModel;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ShiftDataLoader {
    private Context context;
    /**
     * Built with the pattern M/d/yy hh:mm a, so any Date fields in the request and response models
     * are written and read as month/day/two-digit-year with a 12-hour clock and an AM/PM marker. A
     * JSON date in another layout fails to parse and ends in a listener's catch, which reports
     * onError.
     */
    private Gson gson;
    /**
     * Looked up once here, but getOauthToken() is called again at the start of each request rather
     * than kept in a field.
     */
    SaveDataManager saveDataManager;
    private String url;

    public ShiftDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        saveDataManager = SaveDataManager.getInstance(context);
    }


    /**
     * Exceptions thrown while building or starting the request are only printed; this catch sends
     * no callback, so the caller hears nothing in that case.
     */
    public void getShiftList(final ShiftContract.ResponseDataCallBack responseDataCallBack, String shiftTypeId) {
        try {
            geShiftListApi(context, responseDataCallBack, shiftTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void geShiftListApi(final Context context, final ShiftContract.ResponseDataCallBack responseDataCallBack, final String shiftTypeId) {
        // shiftTypeId is appended as given: "2" yields ...shifts/all?shiftTypeId=2, and a null id
        // becomes the text null in the query.
        String url = "https://api.partner-backend.example/dashboard/api/menu/shifts/all?shiftTypeId=" + shiftTypeId;
        Log.d("Url______________", "=" + url);
        GetRequestMealsMenuModule getRequest = new GetRequestMealsMenuModule(context);
        getRequest.setListener(new GetRequestMealsMenuModule.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                // The loader is stopped before parsing, so it is already stopped when a parse
                // exception lands in the catch and onError is sent.
                responseDataCallBack.onStopLoader();
                try {
                    if (result != null) {
                        // Gson returns null for an empty result string, so onShiftSuccess can
                        // receive null rather than an exception being raised.
                        final GetShiftResponse shiftList = gson.fromJson(result, GetShiftResponse.class);
                        responseDataCallBack.onShiftSuccess(shiftList);
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        // For this request class the token is the fourth argument; the two empty strings fill the
        // middle positions.
        getRequest.execute(url, "", "", saveDataManager.getOauthToken());
    }

    public void getShiftMealList(final ShiftContract.ResponseDataCallBack responseDataCallBack, String from, String to, String cohortId, String productId, String shiftTypeId) {
        try {
            geShiftMealListApi(context, responseDataCallBack, from, to, cohortId, productId, shiftTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void geShiftMealListApi(final Context context, final ShiftContract.ResponseDataCallBack responseDataCallBack, String from, String to, String cohortId, String productId, final String shiftTypeId) {
        // The five values go in the order from, to, cohortId, productId and shift type. The shift
        // type is sent under the parameter name shiftId. For example, from=a, to=b, cohortId=1,
        // productId=9 and shiftTypeId=2 give
        // ...search?from=a&to=b&cohortId=1&productId=9&shiftId=2.
        String url = "https://api.partner-backend.example/dashboard/api/menu/meals/search?from=" + from + "&to=" + to + "&cohortId=" + cohortId + "&productId=" + productId + "&shiftId=" + shiftTypeId;
        Log.d("Url______________", "=" + url);
        GetRequestMealsMenuModule getRequest = new GetRequestMealsMenuModule(context);
        getRequest.setListener(new GetRequestMealsMenuModule.MyAsyncTaskkGetListener() {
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
                        final MealsMenuResponse mealsMenuResponse = gson.fromJson(result, MealsMenuResponse.class);
                        // The shift type id of this request is handed back with the parsed menu,
                        // so the callback can tell which shift the meals belong to.
                        responseDataCallBack.onShiftMealSuccess(mealsMenuResponse, shiftTypeId);
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        getRequest.execute(url, "", "", saveDataManager.getOauthToken());
    }

    public void postShiftMealList(final ShiftContract.ResponseDataCallBack responseDataCallBack, PostMealDateConfirmModel  postMealDateConfirmModel) {
        try {
            postShiftMealListApi(context, responseDataCallBack, postMealDateConfirmModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postShiftMealListApi(final Context context, final ShiftContract.ResponseDataCallBack responseDataCallBack, PostMealDateConfirmModel  postMealDateConfirmModel) {
        PostRequest postBookTable = new PostRequest(context);
        postBookTable.setListener(new PostRequest.MyAsyncTaskListener() {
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
                        PostShiftResponseModel shiftResponseModel = gson.fromJson(result, PostShiftResponseModel.class);
                        // A response with no status makes getStatus() return null, which throws
                        // here and is caught; the catch sends onError.
                        if (shiftResponseModel.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBack.onAddShiftMealSuccess(shiftResponseModel);
                        } else {
                            // Any status other than success, in any letter case, forwards the
                            // server's message text to onError instead of the generic text.
                            responseDataCallBack.onError(shiftResponseModel.getMessage());
                        }
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    // A parse failure is reported as the generic error.
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        // The model is serialized with the same Gson, so its Date fields, if any, follow the
        // pattern above. The JSON is then sent as the body to the fixed meals endpoint, with the
        // token as the fourth argument.
        String jsonInString = gson.toJson(postMealDateConfirmModel);
        Log.d("jsonInString", "=" + jsonInString);
        postBookTable.execute("https://api.partner-backend.example/dashboard/api/menu/meals", jsonInString, "", saveDataManager.getOauthToken());

    }
    public void updateShiftMeal(final ShiftContract.ResponseDataCallBack responseDataCallBack, String mealId, UpdateShiftMealRequest updateShiftMealRequest) {
        try {
            updateShiftMealApi(context, responseDataCallBack, mealId, updateShiftMealRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateShiftMealApi(final Context context, final ShiftContract.ResponseDataCallBack responseDataCallBack, String mealId, UpdateShiftMealRequest updateShiftMealRequest) {
        // mealId becomes the last path segment, e.g. mealId 42 gives .../menu/meals/42.
        String URL = "https://api.partner-backend.example/dashboard/api/menu/meals/" + mealId;
        Log.d("URL", "=" + URL);
        PutRequest postBookTable = new PutRequest(context);
        postBookTable.setListener(new PutRequest.MyAsyncTaskListener() {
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
                        PostShiftResponseModel updateShiftResponse = gson.fromJson(result, PostShiftResponseModel.class);
                        // The update result is parsed into the same model as the create call and
                        // judged by the same case-insensitive success check.
                        if (updateShiftResponse.getStatus().toLowerCase().equals("success")) {
                            responseDataCallBack.onUpdateShiftMealSuccess(updateShiftResponse);
                        } else {
                            responseDataCallBack.onError(updateShiftResponse.getMessage());
                        }
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
                // This runs after every branch, including the catch, so onStopLoader is called
                // twice for each result of an update and the caller's implementation must tolerate
                // that.
                responseDataCallBack.onStopLoader();
            }
        });
        String jsonInString = gson.toJson(updateShiftMealRequest);
        Log.d("jsonInString", "=" + jsonInString);
        postBookTable.execute(URL, jsonInString, "", saveDataManager.getOauthToken());
    }
}
