/*
 * Holds a write-only Gson body for finishing or polling a payment, filled through setters.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

/**
 * Completes or polls a payment; otp is null when polling a QR payment.
 */
public class RequestpaymentComplete {

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("corporateId")
    private String corporateId;

    /**
     * A null otp is dropped from the JSON under Gson's default null skipping, so a polling call
     * sends no otp key at all.
     */
    @SerializedName("otp")
    private String otp;

    @SerializedName("paymentId")
    private String paymentId;

    /**
     * requestId and orderId use the same JSON names as the fields of
     * GenerateQrCodeResponseDTO.ResponseQrCodeDTO.
     */
    @SerializedName("requestId")
    private String requestId;

    @SerializedName("vendingMachineId")
    private String vendingMachineId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCorporateId(String corporateId) {
        this.corporateId = corporateId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setVendingMachineId(String vendingMachineId) {
        this.vendingMachineId = vendingMachineId;
    }
}
