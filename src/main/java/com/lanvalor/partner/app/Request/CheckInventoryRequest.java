/*
 * Wraps a RequestCheckInventory under the JSON key "request", so the vending machine list ends up
 * at request.vendingMachineList in the serialized body.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class CheckInventoryRequest {

    @SerializedName("request")
    private RequestCheckInventory requestCheckInventory;

    public RequestCheckInventory getRequestCheckInventory() {
        return requestCheckInventory;
    }

    public void setRequestCheckInventory(RequestCheckInventory requestCheckInventory) {
        this.requestCheckInventory = requestCheckInventory;
    }
}
