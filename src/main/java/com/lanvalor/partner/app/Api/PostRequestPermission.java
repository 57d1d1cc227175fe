/*
 * Posts JSON to a URL on a background thread without any user credential and delivers the outcome
 * to an optional listener. Only two params are used, the URL and the body; the app-version header
 * value is a fixed literal in the code. The outcome follows the same rules as the other request
 * tasks: "fail" for 403, logout and null for 401, null on any exception, otherwise the response
 * body text. The listener hears onPreExecuteConcluded before the call and onPostExecuteConcluded
 * after it, both on the UI thread.
 */
package com.lanvalor.partner.app.Api;

import android.content.Context;
import android.os.AsyncTask;

import com.lanvalor.partner.app.Utils.CommonUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class PostRequestPermission extends AsyncTask<String,Void,String> {

    Context context;


    JSONObject jsonObject = new JSONObject();
    private MyAsyncTaskListener mListener ;

    public PostRequestPermission(Context context) {
        this.context = context;
    }

    public interface MyAsyncTaskListener {
        void onPostExecuteConcluded(String result);
        void onPreExecuteConcluded();
    }

    public final void setListener(MyAsyncTaskListener listener) {
        this.mListener = listener ;
    }

    @Override
    protected final void onPreExecute() {
        if(mListener != null)
            mListener.onPreExecuteConcluded();
    }

    @Override
    protected final String doInBackground(String... params) {
        String result = null;
        Response response;
        try {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(mediaType, params[1]);
            // Params beyond index 1 are ignored, so callers may pass just the URL and body.
            final Request request = new Request.Builder()
                    .url(params[0])
                    .post(body)
                    .addHeader("app-version", "boot-1.0-s")
                    .addHeader("content-type", "application/json")
                    .build();
            response= client.newCall(request).execute();
            if(response.code()==403)
            {
                result = "fail";
            }else if (response.code() == 401) {
                // A 401 still triggers logout here, even though this request carries no token.
                CommonUtils.autoLogoutUser(context);
            }else {
                result = response.body().string();
            }

        }catch (Exception e){
            // Network failure, a missing param or a failed body read all end here and return null.
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected final void onPostExecute(String result) {
        if(mListener != null)
            mListener.onPostExecuteConcluded(result);


    }
}
