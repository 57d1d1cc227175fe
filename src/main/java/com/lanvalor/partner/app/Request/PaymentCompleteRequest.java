/*
 * Wraps a RequestpaymentComplete under the key "request", with a no-argument constructor and one
 * that sets the wrapped value directly.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentCompleteRequest {

    @SerializedName("request")
    @Expose
    public RequestpaymentComplete requestpaymentComplete;

    public PaymentCompleteRequest(){

    }

    public PaymentCompleteRequest(RequestpaymentComplete requestpaymentComplete) {
        this.requestpaymentComplete = requestpaymentComplete;
    }

    public RequestpaymentComplete getRequestpaymentComplete() {
        return requestpaymentComplete;
    }

    public void setRequestpaymentComplete(RequestpaymentComplete requestpaymentComplete) {
        this.requestpaymentComplete = requestpaymentComplete;
    }
}
