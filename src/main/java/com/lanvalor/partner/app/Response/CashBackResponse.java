/*
 * Gson maps the top-level status and statusMessage strings and a nested response object. That
 * object holds the credited amount, the merchant order id and the phone number, all as strings.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of adding cash back to a customer's wallet.
 */
public class CashBackResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("statusMessage")
    private String statusMessage;

    @SerializedName("response")
    private ResponseCashBack response;

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public ResponseCashBack getResponse() {
        return response;
    }

    /**
     * The class is static so Gson can create it without an enclosing CashBackResponse. amount
     * stays a string, so any arithmetic on it needs the caller to parse it first.
     */
    public static class ResponseCashBack {

        @SerializedName("amount")
        private String amount;

        @SerializedName("merchantOrderId")
        private String merchantOrderId;

        @SerializedName("phoneNo")
        private String phoneNo;

        public String getAmount() {
            return amount;
        }

        public String getMerchantOrderId() {
            return merchantOrderId;
        }

        public String getPhoneNo() {
            return phoneNo;
        }
    }
}
