/*
 * Describes one refill line for a slot: variant id, slot identifier, impacted and final
 * quantities, and a refill type id, all as primitive ints under snake_case keys. RequestRefill
 * sends a list of these.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class RefillDetailList {

    /**
     * Every field is an int, so an unset one is sent as 0, and Gson fails on any JSON value it
     * cannot read as a number, such as a non-numeric string.
     */
    @SerializedName("manufacturer_variant_id")
    private int manufacturer_variant_id;

    @SerializedName("slot_identifier")
    private int slot_identifier;

    @SerializedName("impacted_quantity")
    private int impacted_quantity;

    @SerializedName("refill_type_id")
    private int refill_type_id;

    @SerializedName("final_quantity")
    private int final_quantity;


    public int getSlot_identifier() {
        return slot_identifier;
    }

    public void setSlot_identifier(int slot_identifier) {
        this.slot_identifier = slot_identifier;
    }

    public int getRefill_type_id() {
        return refill_type_id;
    }

    public void setRefill_type_id(int refill_type_id) {
        this.refill_type_id = refill_type_id;
    }

    public int getFinal_quantity() {
        return final_quantity;
    }

    public void setFinal_quantity(int final_quantity) {
        this.final_quantity = final_quantity;
    }

    public int getImpacted_quantity() {
        return impacted_quantity;
    }

    public void setImpacted_quantity(int impacted_quantity) {
        this.impacted_quantity = impacted_quantity;
    }

    public int getManufacturer_variant_id() {
        return manufacturer_variant_id;
    }

    public void setManufacturer_variant_id(int manufacturer_variant_id) {
        this.manufacturer_variant_id = manufacturer_variant_id;
    }
}
