/*
 * Gson reads "status", "statusMessage" and the "response" array, turning each array element into a
 * nested PaymentOption that holds an id and a name, both as strings.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payment options a machine accepts (e.g. 4 QR_PAYTM, 6 BHARAT_QR, 3 CORPORATE_OTP).
 */
public class PaymentOptionResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("statusMessage")
    private String statusMessage;

    /**
     * This is null when the reply has no "response" key and an empty list for an empty array, so
     * callers must handle both cases.
     */
    @SerializedName("response")
    private List<PaymentOption> response;

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<PaymentOption> getResponse() {
        return response;
    }

    /**
     * One option: its gateway id and name.
     */
    public static class PaymentOption {

        /**
         * The id is kept as text, so a check against an id such as 6 must compare with "6" rather
         * than a number.
         */
        @SerializedName("paymentId")
        private String paymentId;

        @SerializedName("paymentName")
        private String paymentName;

        public String getPaymentId() {
            return paymentId;
        }

        public String getPaymentName() {
            return paymentName;
        }
    }
}
