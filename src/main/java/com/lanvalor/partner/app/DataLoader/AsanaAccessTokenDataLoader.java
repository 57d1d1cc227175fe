/*
 * Exchanges Asana OAuth credentials for tokens: getAccessToken trades an authorization code, and
 * refreshToken trades the refresh token held by SaveDataManager. Both send a POST with every
 * parameter in the URL query and parse the reply into the matching response class. On a parse
 * failure they read the "error" field of the raw JSON for onError. getAccessToken calls
 * onStopLoader before the result callback, while refreshToken calls it after.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.AsanaAccessTokenContract;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaAccessTokenResponse;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaRefreshTokenResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class AsanaAccessTokenDataLoader {
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;

    public AsanaAccessTokenDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();//set our date format
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");//create json parser from gs builder
        gson = gsonBuilder.create();
        saveDataManager = SaveDataManager.getInstance(context);
    }

    public void getAccessToken(final AsanaAccessTokenContract.ResponseDataCallBack responseDataCallBack, String code) {
        // The redirect URI must match the one used when the code was issued. Here it is the
        // standard out-of-band value, under which the code is shown to the user instead of being
        // sent to a callback.
        final String URL = "https://app.asana.com/-/oauth_token?grant_type=authorization_code" +
                "&client_id=YOUR_ASANA_CLIENT_ID" +
                "&client_secret=YOUR_ASANA_CLIENT_SECRET" +
                "&redirect_uri=urn:ietf:wg:oauth:2.0:oob" +
                "&code=" + code;
        // the query carries the client secret and the authorization code, so it is not logged
        Log.e("TAG", "Asana getAcessToken:URL https://app.asana.com/-/oauth_token");
        PostRequest postRequest = new PostRequest(context);

        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String response) {
                responseDataCallBack.onStopLoader();
                if (response != null) {
                    try {
                        // A reply that Gson cannot read into this class throws here and falls
                        // through to the error handling below.
                        AsanaAccessTokenResponse asanaAccessTokenResponse = new Gson().fromJson(response, AsanaAccessTokenResponse.class);
                        responseDataCallBack.onSuccess(asanaAccessTokenResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                        String message = null;
                        try {
                            // Reads the "error" field of the raw reply. If the reply is not a JSON
                            // object or has no such field, message stays null and onError receives
                            // null.
                            JSONObject jsonObject = new JSONObject(response);
                            message = jsonObject.getString("error");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        responseDataCallBack.onError(message);
                    }

                } else {
                    responseDataCallBack.onError("Some Error Occur");
                }
            }

        });
        // All request data is already in the query, so the remaining arguments are empty strings.
        postRequest.execute(URL, "", "", "");

    }

    public void refreshToken(final AsanaAccessTokenContract.ResponseDataCallBack responseDataCallBack) {
        // The refresh token is read from SaveDataManager at call time, so one must already be
        // stored before this runs.
        final String URL = "https://app.asana.com/-/oauth_token?grant_type=refresh_token" +
                "&client_id=YOUR_ASANA_CLIENT_ID" +
                "&client_secret=YOUR_ASANA_CLIENT_SECRET" +
                "&redirect_uri=urn:ietf:wg:oauth:2.0:oob" +
                "&refresh_token=" + saveDataManager.getAsanaRefreshToken();
        // the query carries the client secret and the refresh token, so it is not logged
        Log.e("TAG", "Asana getAcessToken:URL https://app.asana.com/-/oauth_token");
        PostRequest postRequest = new PostRequest(context);

        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String response) {

                // onStopLoader is deferred to the end of this method, so in every branch it runs
                // after onSuccessRefreshToken or onError.
                if (response != null) {
                    try {
                        AsanaRefreshTokenResponse asanaRefreshTokenResponse = new Gson().fromJson(response, AsanaRefreshTokenResponse.class);
                        responseDataCallBack.onSuccessRefreshToken(asanaRefreshTokenResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                        String message = null;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Uses the same fallback as getAccessToken: a missing or unparseable
                            // "error" field leaves message null.
                            message = jsonObject.getString("error");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        responseDataCallBack.onError(message);
                    }

                } else {
                    responseDataCallBack.onError("Some Error Occur");
                }
                responseDataCallBack.onStopLoader();
            }

        });
        postRequest.execute(URL, "", "", "");

    }
}
