package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Kits waiting to be refilled (or not yet begun), under "data"."kits".
 */
public class PendingKitsResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private PendingData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PendingData getData() {
        return data;
    }
}
