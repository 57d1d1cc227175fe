/*
 * Holds a write-only Gson body of six text fields that callers fill through setters.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

/**
 * Starts a payment (UPI QR string or corporate OTP) for an order on a machine.
 */
public class RequestPaymentCapture {

    /**
     * Fields never set stay null and, under Gson's default settings, are left out of the JSON, so
     * one class serves both payment kinds.
     */
    @SerializedName("orderId")
    private String orderId;

    @SerializedName("paymentId")
    private String paymentId;

    @SerializedName("paymentName")
    private String paymentName;

    /**
     * corporateId and mobileNo are plain text; nothing here checks their format or length.
     */
    @SerializedName("corporateId")
    private String corporateId;

    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("vendingMachineId")
    private String vendingMachineId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setCorporateId(String corporateId) {
        this.corporateId = corporateId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setVendingMachineId(String vendingMachineId) {
        this.vendingMachineId = vendingMachineId;
    }
}
