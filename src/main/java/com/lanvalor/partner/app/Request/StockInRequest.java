package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the stock-in save call: the invoice and its product lines under "request".
 */
public class StockInRequest {

    /**
     * This stays null until setRequest is called. Gson then leaves "request" out of the body.
     */
    @SerializedName("request")
    private RequestStocKIn request;

    public RequestStocKIn getRequest() {
        return request;
    }

    public void setRequest(RequestStocKIn request) {
        this.request = request;
    }
}
