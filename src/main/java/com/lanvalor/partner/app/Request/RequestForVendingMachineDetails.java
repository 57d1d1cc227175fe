/*
 * Holds one machine id as a primitive int under "vendingMachineId", so an unset instance sends 0.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class RequestForVendingMachineDetails {

    @SerializedName("vendingMachineId")
    private int vendingMachineId;

    public int getVendingMachineId() {
        return vendingMachineId;
    }

    public void setVendingMachineId(int vendingMachineId) {
        this.vendingMachineId = vendingMachineId;
    }
}
