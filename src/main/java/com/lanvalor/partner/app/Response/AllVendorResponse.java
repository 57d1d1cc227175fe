package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the all-vendors call: status, message and the vendors under "data".
 */
public class AllVendorResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * "data" is the array itself here, not wrapped in "list". It is null if the key is missing.
     */
    @SerializedName("data")
    private List<VendorObject> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<VendorObject> getData() {
        return data;
    }
}
