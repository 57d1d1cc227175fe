package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the form dropdowns call: status, message and the lists under "data".
 */
public class DropDownListResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * Null when "data" is missing while status and message still parse, so check status before
     * reading the lists.
     */
    @SerializedName("data")
    private DropDownResponse data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DropDownResponse getData() {
        return data;
    }
}
