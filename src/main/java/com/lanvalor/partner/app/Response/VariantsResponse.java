/*
 * Gson fills these fields from one cart line of the stock check reply. Each value, the numbers
 * included, stays the String the JSON carries, so callers must parse quantity, availableQuantity
 * and amount themselves. There are no setters, so the values come only from deserialization.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * A cart line as the stock check returns it: the asked quantity, the quantity still available and the unit amount.
 */
public class VariantsResponse {

    /**
     * The JSON key manufacturerVariantId fills this field, and it is read back through
     * getManufracturerVariantId as that name is written.
     */
    @SerializedName("manufacturerVariantId")
    private String manufracturerVariantId;

    @SerializedName("productId")
    private String productId;

    @SerializedName("productName")
    private String productName;

    /**
     * Both quantities are text, so "10" sorts before "9" as strings; parse them before comparing.
     */
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("availableQuantity")
    private String availableQuantity;

    @SerializedName("amount")
    private String amount;

    @SerializedName("skuGroupId")
    private String skuGroupId;

    @SerializedName("slotIdentifier")
    private String slotIdentifier;

    public String getManufracturerVariantId() {
        return manufracturerVariantId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public String getAmount() {
        return amount;
    }

    public String getSkuGroupId() {
        return skuGroupId;
    }

    public String getSlotIdentifier() {
        return slotIdentifier;
    }
}
