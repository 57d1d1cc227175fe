package com.lanvalor.partner.app.Api;

import android.content.Context;

import okhttp3.Request;

/**
 * Runs one JSON POST of params[1] to the Asana API with the Asana bearer token in params[2].
 */
public class PostAsanaRequest extends ApiRequest {

    public interface MyAsyncTaskListener extends Listener {
    }

    public PostAsanaRequest(Context context) {
        super(context);
    }

    public final void setListener(MyAsyncTaskListener listener) {
        this.mListener = listener ;
    }

    @Override
    Request request(String... params) throws Exception {
        // params[1] is posted unchanged as JSON. A null token is sent as "Bearer null" rather than
        // failing.
        return new Request.Builder()
                .url(params[0])
                .post(json(params[1]))
                .addHeader("Authorization", "Bearer "+params[2])
                .addHeader("content-type", "application/json")
                .build();
    }
}
