package com.lanvalor.partner.app.Api;

import android.content.Context;

import okhttp3.Request;

/**
 * Runs one GET of the Asana API with the Asana bearer token in params[2].
 */
public class GetAsanaRequest extends ApiRequest {

    public interface MyAsyncTaskkGetListener extends Listener {
    }

    public GetAsanaRequest(Context context) {
        super(context);
    }

    public final void setListener(MyAsyncTaskkGetListener listener) {
        this.mListener = listener ;
    }

    @Override
    Request request(String... params) throws Exception {
        // params[1] is skipped so the token keeps slot 2 as in the other requests. A null token
        // sends "Bearer null".
        return new Request.Builder()
                .url(params[0])
                .get()
                .addHeader("Authorization", "Bearer "+params[2])
                .build();
    }
}
