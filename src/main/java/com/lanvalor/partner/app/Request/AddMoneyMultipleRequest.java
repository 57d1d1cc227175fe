/*
 * Pairs a payment gateway id with a list of PhoneNumberRequest entries, which Gson serializes
 * under "paymentGatewayId" and "data"; AddMoneySingleRequest uses the same keys for a single
 * entry.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddMoneyMultipleRequest {

    @SerializedName("paymentGatewayId")
    private Integer paymentGatewayId;

    @SerializedName("data")
    private List<PhoneNumberRequest> phoneNumberRequest;

    public Integer getPaymentGatewayId() {
        return paymentGatewayId;
    }

    public void setPaymentGatewayId(Integer paymentGatewayId) {
        this.paymentGatewayId = paymentGatewayId;
    }

    public List<PhoneNumberRequest> getPhoneNumberRequest() {
        return phoneNumberRequest;
    }

    public void setPhoneNumberRequest(List<PhoneNumberRequest> phoneNumberRequest) {
        this.phoneNumberRequest = phoneNumberRequest;
    }

    /**
     * The list part is rendered by the list's own toString, so the output for each element depends
     * on PhoneNumberRequest's toString.
     */
    @Override
    public String toString() {
        return "AddMoneyMultipleRequest{" +
                "paymentGatewayId=" + paymentGatewayId +
                ", phoneNumberRequest=" + phoneNumberRequest +
                '}';
    }
}
