package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Vendors (manufacturers) near the user, for check-in and check-out.
 */
public class ManufactureListResponse {

    /**
     * Null, not empty, when "data" is absent, so guard it before listing vendors.
     */
    @SerializedName("data")
    private List<ManufacturerList> data;

    public List<ManufacturerList> getData() {
        return data;
    }
}
