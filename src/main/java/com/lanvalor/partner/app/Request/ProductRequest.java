package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the product placement lookup: api, api_version and the product codes under "request".
 */
public class ProductRequest {

    @SerializedName("api")
    private String api;

    /**
     * This key is "api_version" with an underscore, while VendingMachineDetailsRequest uses
     * "apiVersion". Each must match its own endpoint.
     */
    @SerializedName("api_version")
    private String api_version;

    @SerializedName("request")
    private RequestProduct request;

    public void setApi(String api) {
        this.api = api;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public void setRequest(RequestProduct request) {
        this.request = request;
    }
}
