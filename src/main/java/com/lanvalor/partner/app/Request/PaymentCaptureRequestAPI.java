/*
 * Wraps a RequestPaymentCapture under the JSON key "request"; the annotation's explicit value=
 * form has the same effect as the plain string used elsewhere.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class PaymentCaptureRequestAPI {

    @SerializedName(value = "request")
    private RequestPaymentCapture requestPaymentCapture;

    public RequestPaymentCapture getRequestPaymentCapture() {
        return requestPaymentCapture;
    }

    public void setRequestPaymentCapture(RequestPaymentCapture requestPaymentCapture) {
        this.requestPaymentCapture = requestPaymentCapture;
    }
}
