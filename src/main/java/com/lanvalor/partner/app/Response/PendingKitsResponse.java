package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Kits waiting to be refilled (or not yet begun), under "data"."kits".
 */
public class PendingKitsResponse {

    /**
     * Null without "data", so guard it before reaching the kits under it.
     */
    @SerializedName("data")
    private PendingData data;

    public PendingData getData() {
        return data;
    }
}
