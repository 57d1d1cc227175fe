package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the kiosk inventory call: api name, its version and the machine to list.
 */
public class VendingMachineDetailsRequest {

    @SerializedName("api")
    private String api;

    /**
     * The key is "apiVersion" in camel case, unlike ProductRequest's "api_version". Each must
     * match its own endpoint.
     */
    @SerializedName("apiVersion")
    private String apiVersion;

    /**
     * The field name differs from its JSON key "request".
     */
    @SerializedName("request")
    private RequestForVendingMachineDetails requestForVendingMachineDetails;

    public void setApi(String api) {
        this.api = api;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setRequestForVendingMachineDetails(RequestForVendingMachineDetails requestForVendingMachineDetails) {
        this.requestForVendingMachineDetails = requestForVendingMachineDetails;
    }
}
