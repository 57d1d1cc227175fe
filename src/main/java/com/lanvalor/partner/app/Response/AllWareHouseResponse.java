package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the warehouse list calls: status, message and the warehouses under "data".
 */
public class AllWareHouseResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * "data" is the array itself here, not wrapped in "list". It is null if the key is missing.
     */
    @SerializedName("data")
    private List<WareHouseObject> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<WareHouseObject> getData() {
        return data;
    }
}
