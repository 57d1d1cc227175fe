/*
 * Carries the vending machine id and corporate id as Strings under camelCase keys, and
 * PaymentOptionRequest places it under "request". Unlike in RequestForVendingMachineDetails, the
 * machine id here is text, not an int.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class RequestPaymentOption {

    @SerializedName("vendingMachineId")
    private String vendingMachineId;

    @SerializedName("corporateId")
    private String corporateId;

    public String getVendingMachineId() {
        return vendingMachineId;
    }

    public void setVendingMachineId(String vendingMachineId) {
        this.vendingMachineId = vendingMachineId;
    }

    public String getCorporateId() {
        return corporateId;
    }

    public void setCorporateId(String corporateId) {
        this.corporateId = corporateId;
    }
}
