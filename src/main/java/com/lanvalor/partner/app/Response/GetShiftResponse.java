package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the shift list: status and the shifts under "data" then "list".
 */
public class GetShiftResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when "data" is missing even if status parsed, so check both before reading shifts.
     */
    @SerializedName("data")
    @Expose
    private GetShiftData data;

    public String getStatus() {
        return status;
    }

    public GetShiftData getData() {
        return data;
    }
}
