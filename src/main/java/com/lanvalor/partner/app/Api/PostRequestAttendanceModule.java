/*
 * Sends one JSON POST off the UI thread and hands the server's reply to a listener. The caller
 * sets a listener, then executes the task with four strings: the URL, the JSON body, a bearer
 * token and a notification token. onPreExecute notifies the listener on the UI thread,
 * doInBackground makes the blocking call, and onPostExecute passes its result back on the UI
 * thread. The result is the response body text, "fail" for status 403, or null after a 401 or any
 * exception.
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

public class PostRequestAttendanceModule extends AsyncTask<String,Void,String> {

    Context context;
    JSONObject jsonObject = new JSONObject();
    /**
     * Optional. Without a listener the request is still sent, but nothing receives the result.
     */
    private MyAsyncTaskListener mListener ;

    public PostRequestAttendanceModule(Context context) {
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
        // Stays null on the 401 path and whenever anything in the try throws, so listeners must
        // handle null.
        String result = null;
        Response response;
        try {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            OkHttpClient client = new OkHttpClient();
            // Too few params throws here or in the builder, inside the try, so the task also
            // returns null.
            RequestBody body = RequestBody.create(mediaType, params[1]);
            final Request request = new Request.Builder()
                    .url(params[0])
                    .post(body)
                    .addHeader("authorization", "Bearer "+params[2])  // header added for user verification
                    .addHeader("content-type", "application/json")
                    .addHeader("fcm_token", params[3])   // header added for notification
                    .build();
            response= client.newCall(request).execute();
            if(response.code()==403)
            {
                result = "fail";
            }else if (response.code() == 401) {
                // Logs the user out through the stored context. No body is read, so the listener
                // gets null.
                CommonUtils.autoLogoutUser(context);
            }else {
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
