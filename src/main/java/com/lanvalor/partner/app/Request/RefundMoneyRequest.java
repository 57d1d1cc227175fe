/*
 * Follows the AddMoneySingleRequest layout, with a boxed gateway id plus one object under "data".
 * Here that object is a PhoneNumberRefundRequest, although the Java names still say
 * phoneNumberRequest.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class RefundMoneyRequest {

    @SerializedName("paymentGatewayId")
    private Integer paymentGatewayId;

    @SerializedName("data")
    private PhoneNumberRefundRequest phoneNumberRequest;

    public Integer getPaymentGatewayId() {
        return paymentGatewayId;
    }

    public void setPaymentGatewayId(Integer paymentGatewayId) {
        this.paymentGatewayId = paymentGatewayId;
    }

    public PhoneNumberRefundRequest getPhoneNumberRequest() {
        return phoneNumberRequest;
    }

    public void setPhoneNumberRequest(PhoneNumberRefundRequest phoneNumberRequest) {
        this.phoneNumberRequest = phoneNumberRequest;
    }
}
