/*
 * Carries a quantity, a variant id and a machine id under snake_case JSON keys that match the
 * field names.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class AddToCartRequest {

    /**
     * Primitive int, so an instance that is never given a quantity still sends 0 rather than
     * leaving the key out.
     */
    @SerializedName("item_quantity")
    private int item_quantity;

    /**
     * Both ids are Strings, so they go out as JSON strings, for example "42" rather than 42.
     */
    @SerializedName("manufacturer_variant_id")
    private String manufacturer_variant_id;

    @SerializedName("vending_machine_id")
    private String vending_machine_id;

    public int getItem_quantity() {
        return item_quantity;
    }

    public void setItem_quantity(int item_quantity) {
        this.item_quantity = item_quantity;
    }

    public String getManufacturer_variant_id() {
        return manufacturer_variant_id;
    }

    public void setManufacturer_variant_id(String manufacturer_variant_id) {
        this.manufacturer_variant_id = manufacturer_variant_id;
    }

    public String getVending_machine_id() {
        return vending_machine_id;
    }

    public void setVending_machine_id(String vending_machine_id) {
        this.vending_machine_id = vending_machine_id;
    }
}
