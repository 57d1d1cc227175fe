package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

/**
 * One refund: order id and amount, both as typed.
 */
public class PhoneNumberRefundRequest {

    /**
     * amount stays a string, so no number format or range is checked here.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("orderId")
    private String orderId;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
