/*
 * Gson fills status, message and the "data" object; getData() returns null when the reply has no
 * "data", and the order list sits one level further down.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Recent orders, under "data"."list".
 */
public class RecentOrdersResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private RecentOrdersData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RecentOrdersData getData() {
        return data;
    }
}
