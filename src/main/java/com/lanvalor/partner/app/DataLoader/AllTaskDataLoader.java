/*
 * Fetches one page of the signed-in user's recent activities over an authenticated GET and turns
 * each returned item into a UserRecentActivityObject for display. getTasks wraps getTaskTApi,
 * which builds the URL from the stored user id and the page and limit strings. It then hands the
 * URL to a GetRequest whose listener drives the callback: onStartLoader before the request, then
 * onSuccess with the built list or onError, and onStopLoader last. getTime and
 * formatDateFromDateString reformat each item's creation timestamp along the way.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.AllTaskContract;
import com.lanvalor.partner.app.Presenter.AllTaskPresenter;
import com.lanvalor.partner.app.Response.UserRecentActivities;
import com.lanvalor.partner.app.Response.UserRecentActivityObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AllTaskDataLoader {
    private AllTaskPresenter allTaskPresenter;
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;
    public AllTaskDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();//set our date format
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");//create json parser from gs builder
        gson = gsonBuilder.create();
    }


    //-----------------------------Loads one page of the user's recent activities-----------------------------
    public void getTasks(final AllTaskContract.ResponseDataCallBack responseDataCallBack,String page,String limit) {
        // Any exception thrown while building or starting the request, such as a non-numeric
        // stored user id, is only printed here. In that case the callback receives neither
        // onStartLoader nor onError.
        try {
            getTaskTApi(context, responseDataCallBack,page,limit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getTaskTApi(Context context, final AllTaskContract.ResponseDataCallBack responseDataCallBack,String page,String limit) {
        saveDataManager = SaveDataManager.getInstance(context);
        // The user id goes through Integer.parseInt, so a stored "007" is sent as 7, and a
        // non-numeric id throws before any request is made.
        String URL = "https://api-prod.partner-service.example/partner/api/v1/attendence/user/activities-all/"+ Integer.parseInt(saveDataManager.getUserId())+"/page="+page+"/limit="+limit;
        Log.e("PaymentsActivity", "getTaskTApi: "+URL);
        //create GET async task
        GetRequest getRequest = new GetRequest(context);
        // Created once per request and filled inside the listener, so each call of getTasks yields
        // a fresh list rather than appending to an earlier page.
        final ArrayList<UserRecentActivityObject> userRecentActivityList = new ArrayList<>();
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String response) {
               Log.d("All Task Response", "="+response);
                if(response!=null) {
                    try {
                        UserRecentActivities result = new Gson().fromJson(response, UserRecentActivities.class);
                        String message = result.getMessage();
                        // The status check ignores case, so "SUCCESS" or "Success" also pass. A
                        // missing status throws inside the try and ends in onError("Some Error
                        // Occur").
                        if (result.getStatus().toLowerCase().equals("success")) {

                            // When the status is success but data is absent, neither onSuccess nor
                            // onError is called; only onStopLoader follows.
                            if (result.getData() != null) {

                                //populate the list
                                Log.e("PaymentsActivity", "onPostExecuteConcludedActivity "+result.getData().size());
                                for (int i = 0; i < result.getData().size(); i++) {
                                    UserRecentActivityObject userRecentActivityObject = new UserRecentActivityObject();
                                    userRecentActivityObject.setLocationType((result.getData().get(i).getLocation_capture_activity_id()));
                                    // Holds null when the timestamp cannot be parsed, because
                                    // getTime swallows the ParseException.
                                    userRecentActivityObject.setCreatedTime((getTime(result.getData().get(i).getCreatedAt())));

                                    //get entity name of all tasks
                                    if(result.getData().get(i).getEntityAttributesModel().getVendingMachineId() != null){
                                        userRecentActivityObject.setEntityName((result.getData().get(i).getEntityAttributesModel().getVendingMachineId().getName()));
                                    }
                                    else if(result.getData().get(i).getEntityAttributesModel().getManufacturerId() != null){
                                        userRecentActivityObject.setEntityName((result.getData().get(i).getEntityAttributesModel().getManufacturerId().getName()));

                                    }
                                    else if(result.getData().get(i).getEntityAttributesModel().getWarehouseId() != null){
                                        userRecentActivityObject.setEntityName((result.getData().get(i).getEntityAttributesModel().getWarehouseId().getName()));

                                    }else{
                                        userRecentActivityObject.setEntityName("NULL");
                                    }

                                    // Index i always equals the current list size at this point,
                                    // so the list keeps the server's order.
                                    userRecentActivityList.add(i, userRecentActivityObject);
                                }

                                Log.e("PaymentsActivity", "onPostExecuteConcludedActivity "+userRecentActivityList.size());
                                Log.e("PaymentsActivity", "onPostExecuteConcludedActivity "+userRecentActivityList.toString());
                                responseDataCallBack.onSuccess(userRecentActivityList);
                            }
                        } else {
                            responseDataCallBack.onError(message);
                        }
                    } catch (Exception jsonException) {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                    // This runs only when the response is non-null; a null response is handled
                    // in the branch below.
                    responseDataCallBack.onStopLoader();
                } else {
                    responseDataCallBack.onError("No response from server");
                    responseDataCallBack.onStopLoader();
                }
            }
        });
        // The value from getOauthToken is passed as the fourth argument, and the two empty strings
        // fill the middle arguments.
        getRequest.execute(URL,"","",saveDataManager.getOauthToken());
    }
    public String getTime(String createdTime) {
        String createdTimeString = null;
        try {
            // The unquoted Z expects a numeric zone offset, as in a stamp ending
            // 14:07:09.123+0000. The output is written in the device's zone and locale as hour,
            // minute, AM/PM marker, then day-month-year, so a UTC device with an English locale
            // shows 14:07 as "02:07 PM , " followed by the date.
            createdTimeString = formatDateFromDateString("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "hh:mm a , dd-MM-yyyy", createdTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null when parsing failed, so callers must accept a null display time.
        return createdTimeString;
    }

    public String formatDateFromDateString(String inputDateFormat, String outputDateFormat, String inputDate) throws ParseException{
        Date mParsedDate;
        // Fresh formatters on every call keep SimpleDateFormat, which is not thread-safe, from
        // being shared between calls.
        SimpleDateFormat mInputDateFormat = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
        SimpleDateFormat mOutputDateFormat = new SimpleDateFormat(outputDateFormat, Locale.getDefault());
        mParsedDate = mInputDateFormat.parse(inputDate);
        return mOutputDateFormat.format(mParsedDate);
    }
}
