package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Warehouses near the user, for check-in and check-out.
 */
public class WarehouseListResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<WarehouseList> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<WarehouseList> getData() {
        return data;
    }
}
