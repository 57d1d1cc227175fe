/*
 * Uses the same JSON shape as AddMoneyMultipleRequest, except that "data" holds a single
 * PhoneNumberRequest object instead of an array. The gateway id is a boxed Integer, so it stays
 * null until set.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class AddMoneySingleRequest {

    @SerializedName("paymentGatewayId")
    private Integer paymentGatewayId;

    @SerializedName("data")
    private PhoneNumberRequest phoneNumberRequest;

    public Integer getPaymentGatewayId() {
        return paymentGatewayId;
    }

    public void setPaymentGatewayId(Integer paymentGatewayId) {
        this.paymentGatewayId = paymentGatewayId;
    }

    public PhoneNumberRequest getPhoneNumberRequest() {
        return phoneNumberRequest;
    }

    public void setPhoneNumberRequest(PhoneNumberRequest phoneNumberRequest) {
        this.phoneNumberRequest = phoneNumberRequest;
    }
}
