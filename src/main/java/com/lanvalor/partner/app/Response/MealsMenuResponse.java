package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the meals list and meals search calls: status, message and the days under "data".
 */
public class MealsMenuResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * One entry per day. It is null when "data" is absent, while an empty array gives an empty
     * list. Check status before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<MealsMenuData> data = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MealsMenuData> getData() {
        return data;
    }
}
