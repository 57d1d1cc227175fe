package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the placement active-count call: status, and under data.data one entry per product
 * code asked for, each with its machines under "details".
 */
public class ProductPlacementResponse {

    @SerializedName("status")
    private String status;

    /**
     * The entries are reached through getData().getData(). Either level is null if its key is
     * missing.
     */
    @SerializedName("data")
    private PlacementData data;

    public String getStatus() {
        return status;
    }

    public PlacementData getData() {
        return data;
    }

    /**
     * The outer "data" object, holding the per-product entries under "data".
     */
    public static class PlacementData {

        /**
         * Null, not empty, when the inner "data" key is absent.
         */
        @SerializedName("data")
        private List<ProductPlacement> data;

        public List<ProductPlacement> getData() {
            return data;
        }
    }

    /**
     * One product code's entry: its code and the machines it is placed in.
     */
    public static class ProductPlacement {

        /**
         * Use code to tie an entry to the product asked for. Nothing here ties the entries to the
         * order of the request.
         */
        @SerializedName("code")
        private String code;

        /**
         * May be null when "details" is absent, so check it before summing counts.
         */
        @SerializedName("details")
        private List<ProductPlacementDetails> details;

        public String getCode() {
            return code;
        }

        public List<ProductPlacementDetails> getDetails() {
            return details;
        }
    }
}
