/*
 * Builds an OkHttp PATCH whose body comes from the inherited json helper applied to params[1], and
 * stores the listener in the inherited mListener field.
 */
package com.lanvalor.partner.app.Api;

import android.content.Context;

import okhttp3.Request;

/**
 * Runs one JSON PATCH of params[1] authenticated by userKey (params[2]) and x-auth-token (params[3]) headers.
 */
public class PatchRequest extends ApiRequest {

    public interface MyAsyncTaskListener extends Listener {
    }

    public PatchRequest(Context context) {
        super(context);
    }

    public final void setListener(MyAsyncTaskListener listener) {
        this.mListener = listener ;
    }

    /**
     * Expects the order URL, JSON text, userKey, token; a missing index throws
     * ArrayIndexOutOfBoundsException before the builder finishes.
     */
    @Override
    Request request(String... params) throws Exception {
        return new Request.Builder()
                .url(params[0])
                .patch(json(params[1]))
                .addHeader("userKey", params[2])
                .addHeader("content-type", "application/json")
                .addHeader("x-auth-token", params[3])
                .build();
    }
}
