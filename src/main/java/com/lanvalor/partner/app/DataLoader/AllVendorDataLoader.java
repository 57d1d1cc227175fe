/*
 * Loads the full vendor list with an authenticated GET and hands the vendor entries to the caller
 * after blanking missing names. getTasks wraps getTaskTApi, whose listener reports onStartLoader
 * before sending and onStopLoader as soon as a reply arrives. It then calls either onSuccess with
 * the data list or onError. getTime and formatDateFromDateString are separate helpers for turning
 * ISO timestamps into display strings; the request path does not call them.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.AllVendorContract;
import com.lanvalor.partner.app.Response.AllVendorResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AllVendorDataLoader {
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;

    public AllVendorDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();//set our date format
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");//create json parser from gs builder
        gson = gsonBuilder.create();
    }

    //-----------------------------Loads all vendors-----------------------------
    public void getTasks(final AllVendorContract.ResponseDataCallBack responseDataCallBack) {
        try {
            getTaskTApi(context, responseDataCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getTaskTApi(Context context, final AllVendorContract.ResponseDataCallBack responseDataCallBack) {
        saveDataManager = SaveDataManager.getInstance(context);
        String URL = "https://api-prod.partner-service.example/dashboard/api/v5/vendors/all";
        Log.e("PaymentsActivity", "URL: " + URL);
        //create GET async task
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String response) {
                Log.d("Response", "=" + response);
                // The loader stops before parsing, so a null response stops the spinner and
                // reports onError.
                responseDataCallBack.onStopLoader();
                if (response != null) {
                    try {
                        AllVendorResponse result = new Gson().fromJson(response, AllVendorResponse.class);
                        String message = result.getMessage();
                        // The match ignores case. On any other status the server's own message,
                        // which may be null, goes to onError.
                        if (result.getStatus().toLowerCase().equals("success")) {
                            // A success reply without data produces no callback beyond
                            // onStopLoader.
                            if (result.getData() != null) {
                                for (int i = 0; i < result.getData().size(); i++) {
                                    if (result.getData().get(i).getName() == null) {
                                        // Null names become empty strings, so later display code
                                        // never meets a null name.
                                        result.getData().get(i).setName("");
                                    }
                                }
                                Log.e("PaymentsActivity", "Result "+result.getData().toString());
                                // Only the data list is passed on, not the surrounding status and
                                // message.
                                responseDataCallBack.onSuccess(result.getData());

                            }
                        } else {
                            responseDataCallBack.onError(message);
                        }
                    } catch (Exception jsonException) {
                        // Parse failures are logged and reported through onError.
                        Log.e("PaymentsActivity", "Result "+jsonException.toString());
                        responseDataCallBack.onError("Some Error Occur");
                    }

                } else {
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        getRequest.execute(URL, "", "", saveDataManager.getOauthToken());
    }

    public String getTime(String createdTime) {
        String createdTimeString = null;
        try {
            // Z is quoted here and matched as a literal letter, so the input is read in UTC
            // and shown in the device zone.
            SimpleDateFormat mInputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            mInputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Because the input is read in UTC, 14:07 UTC shows as "03:07 PM" on a device one hour
            // ahead with an English locale, followed by day-month-year. An input without the
            // literal Z or the millisecond part fails to parse, and the method then returns null.
            createdTimeString = new SimpleDateFormat("hh:mm a , dd-MM-yyyy", Locale.getDefault()).format(mInputDateFormat.parse(createdTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return createdTimeString;
    }

    /**
     * General form of the conversion: both patterns come from the caller and use the device locale
     * and default zone. A parse failure is thrown to the caller rather than swallowed.
     */
    public String formatDateFromDateString(String inputDateFormat, String outputDateFormat, String inputDate) throws ParseException {
        Date mParsedDate;
        SimpleDateFormat mInputDateFormat = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
        SimpleDateFormat mOutputDateFormat = new SimpleDateFormat(outputDateFormat, Locale.getDefault());
        mParsedDate = mInputDateFormat.parse(inputDate);
        return mOutputDateFormat.format(mParsedDate);
    }
}
