/*
 * Wraps an inventory-check reply; Gson turns the vendingMachineList array into
 * VendingMachineListResponse items, and leaves the field null when that key is absent.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCheckInventory {
    @SerializedName("vendingMachineList")
    private List<VendingMachineListResponse> vendingMachineLists;

    public List<VendingMachineListResponse> getVendingMachineLists() {
        return vendingMachineLists;
    }

    public void setVendingMachineLists(List<VendingMachineListResponse> vendingMachineLists) {
        this.vendingMachineLists = vendingMachineLists;
    }


}
