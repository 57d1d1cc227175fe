package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the slot utilisation of one cohort: status, statusMessage and the per-machine counts
 * under "data".
 */
public class SlotUtilizationResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This reply's text comes under "statusMessage", not "message" as in the other replies.
     */
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    /**
     * Null when absent.
     */
    @SerializedName("data")
    @Expose
    private SlotUtilizationDataObject data;

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public SlotUtilizationDataObject getData() {
        return data;
    }
}
