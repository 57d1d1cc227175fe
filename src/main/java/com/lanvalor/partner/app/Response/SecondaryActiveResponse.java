package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the secondary items save: only status and message are read.
 */
public class SecondaryActiveResponse {

    /**
     * Gson ignores the other keys in the reply; only these two are mapped.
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
