package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Kits whose refilling has started, under "data"."refillStartedKits".
 */
public class RefillsStartedResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private DataRefillsStarted data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataRefillsStarted getData() {
        return data;
    }
}
