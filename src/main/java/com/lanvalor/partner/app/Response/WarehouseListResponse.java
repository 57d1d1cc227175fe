package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Warehouses near the user, for check-in and check-out.
 */
public class WarehouseListResponse {

    /**
     * Null when the reply has no "data" key.
     */
    @SerializedName("data")
    private List<WarehouseList> data;

    public List<WarehouseList> getData() {
        return data;
    }
}
