package com.lanvalor.partner.app.Api;

import android.content.Context;
import android.os.AsyncTask;

import com.lanvalor.partner.app.Utils.CommonUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the Api requests added beside PutRequest share, with its rules: the listener hears of the
 * start, then gets null, "fail" (HTTP 403) or the body; a 401 logs the user out.
 */
public abstract class ApiRequest extends AsyncTask<String,Void,String> {

    public interface Listener {
        void onPostExecuteConcluded(String result);
        void onPreExecuteConcluded();
    }

    Context context;
    Listener mListener;

    ApiRequest(Context context) {
        this.context = context;
    }

    /** The request that params (url, body, then the header slots) describe. */
    abstract Request request(String... params) throws Exception;

    static RequestBody json(String body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
    }

    @Override
    protected final void onPreExecute() {
        // With no listener set, the start and the result both go unreported.
        if(mListener != null)
            mListener.onPreExecuteConcluded();
    }

    @Override
    protected final String doInBackground(String... params) {
        String result = null;
        try {
            // Each request builds its own OkHttpClient, so no connection pool or cache is shared
            // between calls.
            Response response = new OkHttpClient().newCall(request(params)).execute();
            if(response.code()==403)
            {
                result = "fail";
            }else if (response.code() == 401) {
                CommonUtils.autoLogoutUser(context);
            }else {
                // Any other code, including a 500, returns its body as if it had succeeded.
                // Callers must check the body's own status.
                result = response.body().string();
            }
        }catch (Exception e){
            // Any exception, such as a null header value or an unreachable host, yields null.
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
