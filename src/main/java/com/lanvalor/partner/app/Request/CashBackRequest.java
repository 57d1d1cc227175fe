/*
 * Wraps a RequestCashBack under the JSON key "request", which gives the body one extra level of
 * nesting.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class CashBackRequest {

    @SerializedName("request")
    private RequestCashBack request;

    public RequestCashBack getRequest() {
        return request;
    }

    public void setRequest(RequestCashBack request) {
        this.request = request;
    }
}
