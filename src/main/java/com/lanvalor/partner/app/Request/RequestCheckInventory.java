/*
 * Holds the list of VendingMachineList entries under "vendingMachineList"; CheckInventoryRequest
 * wraps it, and an unset list stays null rather than empty.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestCheckInventory {

    @SerializedName("vendingMachineList")
    private List<VendingMachineList> vendingMachineList;

    public List<VendingMachineList> getVendingMachineList() {
        return vendingMachineList;
    }

    public void setVendingMachineList(List<VendingMachineList> vendingMachineList) {
        this.vendingMachineList = vendingMachineList;
    }
}
