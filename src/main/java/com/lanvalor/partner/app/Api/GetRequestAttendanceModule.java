package com.lanvalor.partner.app.Api;

import android.content.Context;
import android.os.AsyncTask;

import com.lanvalor.partner.app.Utils.CommonUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs one GET of the attendance module with the bearer token in params[1].
 */
public class GetRequestAttendanceModule extends AsyncTask<String,Void,String> {

    Context context;
    private MyAsyncTaskkGetListener mListener;

    public GetRequestAttendanceModule(Context context) {
        this.context = context;
    }

    public interface MyAsyncTaskkGetListener {
        void onPostExecuteConcluded(String result);
        void onPreExecuteConcluded();
    }

    public final void setListener(MyAsyncTaskkGetListener listener) {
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
            OkHttpClient client = new OkHttpClient();
            final Request request = new Request.Builder()
                    .url(params[0])
                    .get()
                    .addHeader("authorization", "Bearer "+params[1])
                    .build();
            response= client.newCall(request).execute();
            // 403 becomes "fail"; a 401 logs the user out and leaves the result null.
            if(response.code()==403)
            {
                result = "fail";
            }else if (response.code() == 401) {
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
        // Called on the main thread with null, "fail" or the body text.
        if(mListener != null)
            mListener.onPostExecuteConcluded(result);
    }
}
