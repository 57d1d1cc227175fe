/*
 * Gson target with status and statusMessage strings and a nested ResponseCheckInventory under
 * "response". Each field stays null when its key is absent.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the kiosk stock check.
 */
public class CheckInventoryResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("statusMessage")
    private String statusMessage;

    @SerializedName("response")
    private ResponseCheckInventory response;

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public ResponseCheckInventory getResponse() {
        return response;
    }
}
