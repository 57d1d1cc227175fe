/*
 * Holds the fields of a payment-capture JSON reply. Gson binds each field to its key through
 * SerializedName, so a Java field can be renamed without breaking parsing. The class has no logic:
 * each getter returns its field and each setter overwrites it. Every field is a String, so ids and
 * flags arrive as text, and any key missing from the JSON leaves its field null.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class ResponsePaymentCapture {

    /**
     * Gson matches each SerializedName value against the JSON keys case-sensitively, so a change
     * in the server's spelling leaves the field null without an error.
     */
    @SerializedName("corporateId")
    private String corporateId;

    @SerializedName("paymentId")
    private String paymentId;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("upiString")
    private String upiString;

    @SerializedName("paymentLink")
    private String paymentLink;

    @SerializedName("qrRefId")
    private String qrRefId;

    /**
     * This is kept as text rather than a boolean, so callers compare or parse the string
     * themselves, and null means the key was absent.
     */
    @SerializedName("otpSent")
    private String otpSent;

    @SerializedName("requestId")
    private String requestId;

    @SerializedName("vendingMachineId")
    private String vendingMachineId;

    public String getPaymentLink() {
        return paymentLink;
    }

    public void setPaymentLink(String paymentLink) {
        this.paymentLink = paymentLink;
    }

    public String getQrRefId() {
        return qrRefId;
    }

    public void setQrRefId(String qrRefId) {
        this.qrRefId = qrRefId;
    }

    public String getUpiString() {
        return upiString;
    }

    public void setUpiString(String upiString) {
        this.upiString = upiString;
    }

    public String getOtpSent() {
        return otpSent;
    }

    public void setOtpSent(String otpSent) {
        this.otpSent = otpSent;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getVendingMachineId() {
        return vendingMachineId;
    }

    public void setVendingMachineId(String vendingMachineId) {
        this.vendingMachineId = vendingMachineId;
    }

    public String getCorporateId() {
        return corporateId;
    }

    public void setCorporateId(String corporateId) {
        this.corporateId = corporateId;
    }


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }
}
