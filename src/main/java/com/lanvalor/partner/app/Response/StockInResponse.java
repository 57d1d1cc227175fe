package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the stock-in save call; its text is under "status_message".
 */
public class StockInResponse {

    @SerializedName("status")
    private String status;

    /**
     * Keyed "status_message" here; a reply with "message" instead would leave this null.
     */
    @SerializedName("status_message")
    private String status_message;

    public String getStatus() {
        return status;
    }

    public String getStatus_message() {
        return status_message;
    }
}
