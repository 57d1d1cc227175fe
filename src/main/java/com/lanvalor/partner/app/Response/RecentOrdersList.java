package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * One recent order: id, creation time (UTC ISO-8601), status and the DC code.
 */
public class RecentOrdersList {

    @SerializedName("id")
    private String id;

    /**
     * Kept as the raw text; any parsing to a date or local time is left to the caller.
     */
    @SerializedName("created_at")
    private String created_at;

    @SerializedName("status")
    private String status;

    @SerializedName("dc_code")
    private String dc_code;

    public String getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getStatus() {
        return status;
    }

    public String getDc_code() {
        return dc_code;
    }
}
