/*
 * Builds an OkHttp GET for the kiosk API from the caller's params and stores the listener in the
 * inherited mListener field.
 */
package com.lanvalor.partner.app.Api;

import android.content.Context;

import okhttp3.Request;

/**
 * Runs one GET of the kiosk API with the vmId (params[2]) and vmKey (params[3]) headers.
 */
public class GetRequestKiosk extends ApiRequest {

    public interface MyAsyncTaskkGetListener extends Listener {
    }

    public GetRequestKiosk(Context context) {
        super(context);
    }

    public final void setListener(MyAsyncTaskkGetListener listener) {
        this.mListener = listener ;
    }

    /**
     * Reads params[0], [2] and [3] but never [1], so callers must still pass four values; passing
     * fewer throws ArrayIndexOutOfBoundsException before any request exists.
     */
    @Override
    Request request(String... params) throws Exception {
        return new Request.Builder()
                .url(params[0])
                .get()
                .addHeader("vmId", params[2])
                .addHeader("content-type", "application/json")
                .addHeader("vmKey", params[3])
                .build();
    }
}
