/*
 * Holds a write-only Gson body naming a machine and its cart lines.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A machine and the cart lines whose stock is checked.
 */
public class VendingMachineList {

    @SerializedName("vendingMachineId")
    private String vendingMachineId;

    /**
     * Each line is the full Variants object, so every text field of it is sent, not only the ids.
     */
    @SerializedName("variants")
    private List<Variants> variants;

    public void setVendingMachineId(String vendingMachineId) {
        this.vendingMachineId = vendingMachineId;
    }

    public void setVariants(List<Variants> variants) {
        this.variants = variants;
    }
}
