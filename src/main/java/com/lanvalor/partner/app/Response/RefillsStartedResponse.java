package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Kits whose refilling has started, under "data"."refillStartedKits".
 */
public class RefillsStartedResponse {

    /**
     * Null if the reply has no "data" key.
     */
    @SerializedName("data")
    private DataRefillsStarted data;

    public DataRefillsStarted getData() {
        return data;
    }
}
