package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the blocked/resolved slot report: status, message and the slot lists under "data".
 */
public class SlotReportStatusResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "data" key, so read the slot lists only after checking it.
     */
    @SerializedName("data")
    @Expose
    private SlotReportStatusData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SlotReportStatusData getData() {
        return data;
    }
}
