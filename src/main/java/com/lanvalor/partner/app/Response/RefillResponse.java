package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the refill save: only status and message are read.
 */
public class RefillResponse {

    /**
     * Both stay null if the reply omits them; callers must allow for that.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
