/*
 * Builds an OkHttp GET from two caller strings, a URL and a token, and stores the listener in the
 * inherited mListener field.
 */
package com.lanvalor.partner.app.Api;

import android.content.Context;

import okhttp3.Request;

/**
 * Runs one GET of the attendance module with the bearer token in params[1].
 */
public class GetRequestAttendanceModule extends ApiRequest {

    public interface MyAsyncTaskkGetListener extends Listener {
    }

    public GetRequestAttendanceModule(Context context) {
        super(context);
    }

    public final void setListener(MyAsyncTaskkGetListener listener) {
        this.mListener = listener ;
    }

    /**
     * Needs at least two params, or indexing throws ArrayIndexOutOfBoundsException; a null token
     * still yields the header value "Bearer null" through string concatenation.
     */
    @Override
    Request request(String... params) throws Exception {
        return new Request.Builder()
                .url(params[0])
                .get()
                .addHeader("authorization", "Bearer "+params[1])
                .build();
    }
}
