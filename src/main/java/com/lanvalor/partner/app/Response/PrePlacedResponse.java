/*
 * Gson fills status and statusMessage, and turns the "response" object into a nested
 * ResponsePrePlaced that carries the new order's id and amount.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of placing an order from the checkout: the new order id and the amount to pay.
 */
public class PrePlacedResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("statusMessage")
    private String statusMessage;

    @SerializedName("response")
    private ResponsePrePlaced response;

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public ResponsePrePlaced getResponse() {
        return response;
    }

    public static class ResponsePrePlaced {

        @SerializedName("orderId")
        private String orderId;

        /**
         * The amount arrives and is returned as a String; any arithmetic first needs a parse,
         * which fails on empty or non-numeric text.
         */
        @SerializedName("amount")
        private String amount;

        public String getOrderId() {
            return orderId;
        }

        public String getAmount() {
            return amount;
        }
    }
}
