package com.lanvalor.partner.app.Api;

import android.content.Context;
import android.os.AsyncTask;

import com.lanvalor.partner.app.Utils.CommonUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the local file params[1] as the multipart "file" part to the Asana API, with the Asana bearer token in params[2].
 */
public class PostAttachmentRequest extends AsyncTask<String,Void,String> {

    Context context;
    private MyAsyncTaskListener mListener;

    public PostAttachmentRequest(Context context) {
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
            OkHttpClient client = new OkHttpClient();
            File file = new File(params[1]);
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            final Request request = new Request.Builder()
                    .url(params[0])
                    .post(body)
                    .addHeader("Authorization", "Bearer "+params[2])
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
