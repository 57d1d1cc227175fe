/*
 * Gson fills status, message and a SlotReportData read from "data"; the @Expose marks matter only
 * when the Gson instance is built to skip fields that lack them.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the "is this slot reported" check.
 */
public class SlotReportResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private SlotReportData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SlotReportData getData() {
        return data;
    }
}
