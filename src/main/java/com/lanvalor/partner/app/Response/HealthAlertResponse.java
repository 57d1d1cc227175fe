/*
 * Gson maps status, statusMessage and a doubly nested data object. Callers reach the machine lists
 * through getData().getData(), and either level may be null when its key is missing.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the machines' health status: status, statusMessage and, under "data" then "data",
 * the working and not-working machines.
 */
public class HealthAlertResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    @SerializedName("data")
    @Expose
    private HealthAlertResponseData data;

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public HealthAlertResponseData getData() {
        return data;
    }

    /**
     * A static nested wrapper whose only role is the inner "data" key. Being static lets Gson
     * build it without an outer instance.
     */
    public static class HealthAlertResponseData {
        @SerializedName("data")
        @Expose
        private HealthAlertDataObject data;

        public HealthAlertDataObject getData() {
            return data;
        }
    }
}
