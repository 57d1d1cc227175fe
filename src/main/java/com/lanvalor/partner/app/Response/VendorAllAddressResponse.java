package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of a vendor's address list: status, message and the addresses under "data".
 */
public class VendorAllAddressResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * Null when the reply has no "data" key, so check it before iterating.
     */
    @SerializedName("data")
    private List<VendorAddress> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<VendorAddress> getData() {
        return data;
    }
}
