package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a payment capture: the UPI string for a Bharat QR, or the request that an OTP was sent for.
 */
public class PaymentCaptureResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("statusMessage")
    private String statusMessage;

    /**
     * Holds the UPI string or the OTP request, depending on the payment. It is null when
     * "response" is missing.
     */
    @SerializedName("response")
    private ResponsePaymentCapture responsePaymentCapture;

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public ResponsePaymentCapture getResponsePaymentCapture() {
        return responsePaymentCapture;
    }
}
