/*
 * Gson maps the snake_case order line keys directly onto same-named fields. Alongside them, the
 * device keeps its own per-line count, which is set through setItem_Count.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * One line item of an order. item_Count is the count to fulfil, set on the device (not read from JSON).
 */
public class OrderDetailList {

    @SerializedName("order_id")
    private String order_id;

    /**
     * vending_machine_id is a boxed Integer and may be null. item_quantity and offer_price are
     * primitives, so they read as 0 when their keys are missing.
     */
    @SerializedName("vending_machine_id")
    private Integer vending_machine_id;

    @SerializedName("id")
    private String id;

    @SerializedName("sku_group_id")
    private String sku_group_id;

    @SerializedName("manufacturer_variant_id")
    private String manufacturer_variant_id;

    @SerializedName("slot_identifier")
    private String slot_identifier;

    @SerializedName("item_quantity")
    private int item_quantity;

    @SerializedName("name")
    private String name;

    @SerializedName("offer_price")
    private double offer_price;

    /**
     * Gson skips transient fields both when parsing and when serialising. So this count is never
     * read from or written to JSON, starts at 0, and changes only through setItem_Count.
     */
    private transient int item_Count;

    public String getOrder_id() {
        return order_id;
    }

    public Integer getVending_machine_id() {
        return vending_machine_id;
    }

    public String getId() {
        return id;
    }

    public String getSku_group_id() {
        return sku_group_id;
    }

    public String getManufacturer_variant_id() {
        return manufacturer_variant_id;
    }

    public String getSlot_identifier() {
        return slot_identifier;
    }

    public int getItem_quantity() {
        return item_quantity;
    }

    public String getName() {
        return name;
    }

    public double getOffer_price() {
        return offer_price;
    }

    public int getItem_Count() {
        return item_Count;
    }

    /**
     * The setter takes any int, zero and negative values included. No bound against item_quantity
     * is enforced here.
     */
    public void setItem_Count(int item_Count) {
        this.item_Count = item_Count;
    }
}
