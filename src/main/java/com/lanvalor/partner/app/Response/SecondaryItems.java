/*
 * Maps one item row of a JSON reply onto fields through Gson. Slot and stock data for a vending
 * machine sit beside display text for the product. Most keys are snake_case and the display fields
 * are camelCase, and each SerializedName must match the server's spelling exactly. Numeric fields
 * are primitives, so a missing key leaves 0 rather than null, while String fields stay null. There
 * is no logic beyond the getters and setters.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class SecondaryItems {

    /**
     * The ids are ints, so 0 stands both for an absent key and for a literal zero. A JSON number
     * beyond int range makes parsing fail.
     */
    @SerializedName("vending_machine_id")
    private int vending_machine_id;
    @SerializedName("manufacturer_variant_id")
    private int manufacturer_variant_id;
    @SerializedName("slot_identifier")
    private String slot_identifier;
    @SerializedName("slot_capacity")
    private int slot_capacity;
    @SerializedName("sku_group_id")
    private int sku_group_id;
    /**
     * active_count and hold_count are stored separately, and this class never sums or compares
     * them or checks them against slot_capacity.
     */
    @SerializedName("active_count")
    private int active_count;
    @SerializedName("hold_count")
    private int hold_count;

    /**
     * Prices are doubles, so a value such as 0.1 is stored as a binary approximation. Adding 0.1
     * and 0.2 gives 0.30000000000000004, which shows if the sum is printed without formatting.
     */
    @SerializedName("mrp")
    private double mrp;
    @SerializedName("offer_price")
    private double offer_price;
    @SerializedName("vendor_price")
    private double vendor_price;
    /**
     * These flags are ints, not booleans. Any int the server sends is kept unchecked, and a JSON
     * true or false here makes Gson fail, because it cannot read a boolean into an int.
     */
    @SerializedName("is_active")
    private int is_active;
    @SerializedName("is_special")
    private int is_special;
    // Data To be Show
    @SerializedName("itemName")
    private String itemName;
    @SerializedName("serving")
    private int serving;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * This value is kept as text, so any unit in it stays as the server wrote it.
     */
    @SerializedName("with_packaging_weight")
    private String with_packaging_weight;
    @SerializedName("cuisineType")
    private String cuisineType;
    @SerializedName("mealType")
    private String mealType;
    @SerializedName("formType")
    private String formType;
    @SerializedName("productName")
    private String productName;
    /**
     * Although the name says id, this field is a String, so leading zeros and non-digit characters
     * are kept as sent.
     */
    @SerializedName("image_id")
    private String image_id;

    public int getVending_machine_id() {
        return vending_machine_id;
    }

    public void setVending_machine_id(int vending_machine_id) {
        this.vending_machine_id = vending_machine_id;
    }

    public int getManufacturer_variant_id() {
        return manufacturer_variant_id;
    }

    public void setManufacturer_variant_id(int manufacturer_variant_id) {
        this.manufacturer_variant_id = manufacturer_variant_id;
    }

    public String getSlot_identifier() {
        return slot_identifier;
    }

    public void setSlot_identifier(String slot_identifier) {
        this.slot_identifier = slot_identifier;
    }

    public int getSku_group_id() {
        return sku_group_id;
    }

    public void setSku_group_id(int sku_group_id) {
        this.sku_group_id = sku_group_id;
    }

    public int getActive_count() {
        return active_count;
    }

    public void setActive_count(int active_count) {
        this.active_count = active_count;
    }

    public int getHold_count() {
        return hold_count;
    }

    public void setHold_count(int hold_count) {
        this.hold_count = hold_count;
    }

    public double getMrp() {
        return mrp;
    }

    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    public double getOffer_price() {
        return offer_price;
    }

    public void setOffer_price(double offer_price) {
        this.offer_price = offer_price;
    }

    public double getVendor_price() {
        return vendor_price;
    }

    public void setVendor_price(double vendor_price) {
        this.vendor_price = vendor_price;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public int getIs_special() {
        return is_special;
    }

    public void setIs_special(int is_special) {
        this.is_special = is_special;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getServing() {
        return serving;
    }

    public void setServing(int serving) {
        this.serving = serving;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWith_packaging_weight() {
        return with_packaging_weight;
    }

    public void setWith_packaging_weight(String with_packaging_weight) {
        this.with_packaging_weight = with_packaging_weight;
    }

    public String getCuisineType() {
        return cuisineType;
    }

    public void setCuisineType(String cuisineType) {
        this.cuisineType = cuisineType;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public int getSlot_capacity() {
        return slot_capacity;
    }

    public void setSlot_capacity(int slot_capacity) {
        this.slot_capacity = slot_capacity;
    }
}
