/*
 * Gson fills the three fields from the reply's "status", "message" and "data" keys; the line-item
 * list stays null when "data" is absent, and nothing here checks the status.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Line items of one order.
 */
public class OrderDetailResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<OrderDetailList> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OrderDetailList> getData() {
        return data;
    }
}
