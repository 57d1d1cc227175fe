/*
 * Wraps a RequestGenerateOrder under the JSON key "request". The Java field name differs from that
 * key, and Gson reads and writes only the annotated key.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class GenerateOrderRequest {

    @SerializedName("request")
    private RequestGenerateOrder requestGenerateOrder;

    public RequestGenerateOrder getRequestGenerateOrder() {
        return requestGenerateOrder;
    }

    public void setRequestGenerateOrder(RequestGenerateOrder requestGenerateOrder) {
        this.requestGenerateOrder = requestGenerateOrder;
    }
}
