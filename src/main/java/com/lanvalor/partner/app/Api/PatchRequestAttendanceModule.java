/*
 * Builds an OkHttp PATCH for the attendance module from the caller's params and stores the
 * listener in the inherited mListener field.
 */
package com.lanvalor.partner.app.Api;

import android.content.Context;

import okhttp3.Request;

/**
 * Runs one JSON PATCH of the attendance module: bearer token in params[2], fcm_token in params[3].
 */
public class PatchRequestAttendanceModule extends ApiRequest {

    public interface MyAsyncTaskListener extends Listener {
    }

    public PatchRequestAttendanceModule(Context context) {
        super(context);
    }

    public final void setListener(MyAsyncTaskListener listener) {
        this.mListener = listener ;
    }

    /**
     * The param order differs from PatchRequest: the bearer token sits at index 2 and fcm_token at
     * index 3, so switching between the two classes means reordering the caller's arguments.
     */
    @Override
    Request request(String... params) throws Exception {
        return new Request.Builder()
                .url(params[0])
                .patch(json(params[1]))
                .addHeader("authorization", "Bearer "+params[2])
                .addHeader("content-type", "application/json")
                .addHeader("fcm_token", params[3])
                .build();
    }
}
