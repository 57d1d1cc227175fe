/*
 * Wraps a RequestPaymentOption under the key "request", which places the machine and corporate ids
 * at request.vendingMachineId and request.corporateId in the JSON body.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class PaymentOptionRequest {

    @SerializedName("request")
    private RequestPaymentOption requestPaymentOption;

    public RequestPaymentOption getRequestPaymentOption() {
        return requestPaymentOption;
    }

    public void setRequestPaymentOption(RequestPaymentOption requestPaymentOption) {
        this.requestPaymentOption = requestPaymentOption;
    }
}
