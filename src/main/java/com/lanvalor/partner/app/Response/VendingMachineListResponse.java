package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A machine and, per cart line, the stock it still has.
 */
public class VendingMachineListResponse {

    @SerializedName("vendingMachineId")
    private String vendingMachineId;

    @SerializedName("variants")
    private List<VariantsResponse> variants;

    public String getVendingMachineId() {
        return vendingMachineId;
    }

    public List<VariantsResponse> getVariants() {
        return variants;
    }
}
