package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * One machine a product is placed in, with the product's count in it.
 */
public class ProductPlacementDetails {

    @SerializedName("vmId")
    private String vmId;

    @SerializedName("vmName")
    private String vmName;

    /**
     * A primitive, so a missing count reads as 0, the same as a machine with none of the product.
     */
    @SerializedName("count")
    private int count;

    public String getVmId() {
        return vmId;
    }

    public String getVmName() {
        return vmName;
    }

    public int getCount() {
        return count;
    }
}
