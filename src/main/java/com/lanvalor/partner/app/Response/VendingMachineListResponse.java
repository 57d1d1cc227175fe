package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Per cart line, the stock the machine still has.
 */
public class VendingMachineListResponse {

    /**
     * Null when the reply has no "variants" key.
     */
    @SerializedName("variants")
    private List<VariantsResponse> variants;

    public List<VariantsResponse> getVariants() {
        return variants;
    }
}
