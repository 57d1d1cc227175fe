/*
 * One line of a placed order as Gson parses it, with slot, product name, variant, SKU group, form
 * type and quantity.
 */
package com.lanvalor.partner.app.Model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderLineItem {
    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("order_id")
    public String orderId;

    @Expose
    @SerializedName("slot_identifier")
    public String slotIdentifier;

    /**
     * JSON product_name lands in variantName, so the field name and the key differ.
     */
    @Expose
    @SerializedName("product_name")
    public String variantName;

    /**
     * JSON manufacturer_variant_id lands in variantId. Int fields stay 0 when their key is absent.
     */
    @Expose
    @SerializedName("manufacturer_variant_id")
    public int variantId;

    @Expose
    @SerializedName("sku_group_id")
    public int skuGroupId;

    @Expose
    @SerializedName("form_type")
    public String variantFormType;

    @Expose
    @SerializedName("item_quantity")
    public int itemQuantity;


}
