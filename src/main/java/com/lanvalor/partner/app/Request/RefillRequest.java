/*
 * Wraps a RequestRefill under the key "request", so the body reads request.refill and
 * request.refill_detail_list.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class RefillRequest {

    @SerializedName("request")
    private RequestRefill requestRefill;

    public RequestRefill getRequestRefill() {
        return requestRefill;
    }

    public void setRequestRefill(RequestRefill requestRefill) {
        this.requestRefill = requestRefill;
    }
}
