/*
 * Gson target for the chart reply: status and statusMessage strings plus a HomeChartData body
 * under "data". Each is null if its key is missing.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Today's order chart for the home screen.
 */
public class HomeChartResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("statusMessage")
    private String statusMessage;

    @SerializedName("data")
    private HomeChartData data;

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public HomeChartData getData() {
        return data;
    }
}
