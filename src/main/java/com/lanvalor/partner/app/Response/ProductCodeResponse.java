/*
 * The product list is nested two levels deep: Gson maps "data" to ProductCodeData, and that
 * object's "list" array to ProductCodeList entries.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The machine product list, under "data"."list".
 */
public class ProductCodeResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ProductCodeData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ProductCodeData getData() {
        return data;
    }

    /**
     * Either level can be null when its key is missing, so getData() and getList() each need their
     * own null check.
     */
    public static class ProductCodeData {
        @SerializedName("list")
        private List<ProductCodeList> list;

        public List<ProductCodeList> getList() {
            return list;
        }
    }
}
