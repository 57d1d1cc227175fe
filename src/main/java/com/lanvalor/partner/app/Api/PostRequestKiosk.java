/*
 * Posts a JSON body to a URL on a background thread and reports the reply to an optional listener
 * through the usual AsyncTask callbacks. Params are the URL, the body, and values for the vmId and
 * vmKey headers; no bearer token is sent. Status 403 yields "fail", 401 triggers automatic logout
 * and yields null, any exception yields null, and every other status yields the raw body text. As
 * with any AsyncTask, each instance can be executed only once.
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

public class PostRequestKiosk extends AsyncTask<String,Void,String> {

    /**
     * Read only by the automatic logout on a 401 response.
     */
    Context context;
    JSONObject jsonObject = new JSONObject();
    private MyAsyncTaskListener mListener;

    public PostRequestKiosk(Context context) {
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
            // The body string is sent unchanged; this code does not check that it is valid JSON.
            RequestBody body = RequestBody.create(mediaType, params[1]);
            final Request request = new Request.Builder()
                    .url(params[0])
                    .post(body)
                    .addHeader("vmId",params[2])
                    .addHeader("content-type", "application/json")
                    .addHeader("vmKey", params[3])
                    .build();
            response= client.newCall(request).execute();
            if(response.code()==403)
            {
                result = "fail";
            }else if (response.code() == 401) {
                CommonUtils.autoLogoutUser(context);
            }else {
                // Every other status, 2xx or not, returns the body text, so callers must read its
                // content to tell success from an error reply.
                result = response.body().string();
            }

        }catch (Exception e){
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
