package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of a vendor's products: status, message and the products under "data".
 */
public class AllProductResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * "data" is the array itself here, not wrapped in "list". It is null if the key is missing.
     */
    @SerializedName("data")
    private List<ProductObject> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductObject> getData() {
        return data;
    }
}
