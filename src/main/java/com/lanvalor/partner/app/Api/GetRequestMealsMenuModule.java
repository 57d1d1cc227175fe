/*
 * Builds an OkHttp GET for the meals menu module from the caller's params and keeps the listener
 * in the inherited mListener field.
 */
package com.lanvalor.partner.app.Api;

import android.content.Context;

import okhttp3.Request;

/**
 * Runs one GET of the meals menu module, authenticated by userKey (params[2]) and x-auth-token (params[3]).
 */
public class GetRequestMealsMenuModule extends ApiRequest {

    public interface MyAsyncTaskkGetListener extends Listener {
    }

    public GetRequestMealsMenuModule(Context context) {
        super(context);
    }

    public final void setListener(MyAsyncTaskkGetListener listener) {
        this.mListener = listener ;
    }

    /**
     * Uses the same header layout as PostRequest and PatchRequest but has no body; params[1] is
     * not read, yet four params are required because index 3 is read.
     */
    @Override
    Request request(String... params) throws Exception {
        return new Request.Builder()
                .url(params[0])
                .get()
                .addHeader("userKey", params[2])
                .addHeader("content-type", "application/json")
                .addHeader("x-auth-token", params[3])
                .build();
    }
}
