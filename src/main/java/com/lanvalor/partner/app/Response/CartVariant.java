/*
 * One cart line: an item quantity, the ManufacturerVariant it refers to and an offer price.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartVariant {
    @SerializedName("item_quantity")
    @Expose
    public int quantity;

    @SerializedName("manufacturer_variant")
    @Expose
    public ManufacturerVariant variant;

    @SerializedName("offer_price")
    @Expose
    public float offerPrice;

    public CartVariant(){}
    /**
     * Sets only quantity and variant; offerPrice stays 0 until it is assigned.
     */
    public CartVariant(int quantity, ManufacturerVariant variant){
        this.quantity = quantity;
        this.variant = variant;
    }
}
