/*
 * Describes one machine slot and the item stocked in it. Gson parses it from a flat JSON object
 * that mixes slot keys (slot_identifier, active_count, slot_capacity) with product keys (itemName,
 * mealType, image_id). Flags such as is_active and is_special are ints rather than booleans. Every
 * numeric field is primitive, so a missing key reads as 0 and cannot be told apart from a real
 * zero. Some fields have two readers, a get form and an is form, that return the same value.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class TrayObject {
    @SerializedName("vending_machine_id")
    private int vending_machine_id;

    @SerializedName("manufacturer_variant_id")
    private int manufacturer_variant_id;

    @SerializedName("slot_identifier")
    private String slot_identifier;

    @SerializedName("sku_group_id")
    private int sku_group_id;

    /**
     * active_count, hold_count and slot_capacity are separate ints from the server, and nothing
     * here keeps active plus held within capacity. Free space worked out as capacity minus active
     * minus held, for example 10 - 6 - 2 = 2, can come out negative on inconsistent data.
     */
    @SerializedName("active_count")
    private int active_count;

    @SerializedName("hold_count")
    private int hold_count;

    @SerializedName("slot_capacity")
    private int slot_capacity;

    /**
     * Prices are doubles, so a value such as 49.99 may not be stored exactly; keep rounding in
     * mind when comparing or totalling them.
     */
    @SerializedName("mrp")
    private double mrp;

    @SerializedName("offer_price")
    private double offer_price;

    @SerializedName("vendor_price")
    private double vendor_price;

    /**
     * The flag is an int, so code must compare it to a number. A JSON true or false under this key
     * fails to parse into the int field.
     */
    @SerializedName("is_active")
    private int is_active;

    @SerializedName("is_special")
    private int is_special;

    @SerializedName("itemId")
    private int itemId;

    @SerializedName("itemName")
    private String itemName;

    @SerializedName("serving")
    private int serving;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * Weight is kept as text, so any unit or formatting arrives unchanged and must be parsed
     * before any arithmetic.
     */
    @SerializedName("with_packaging_weight")
    private String with_packaging_weight;

    @SerializedName("mealType")
    private String mealType;

    @SerializedName("productName")
    private String productName;

    @SerializedName("image_id")
    private String image_id;

    @SerializedName("is_slot_active")
    private int is_slot_active;

    /**
     * Unlike most fields here, the Java name differs from the key kit_item_count. Renaming the
     * field leaves parsing intact, but changing the annotation breaks it.
     */
    @SerializedName("kit_item_count")
    private int kitItemCount;

    /**
     * Returns the same value as isIs_active; both read is_active.
     */
    public int getIs_active() {
        return is_active;
    }

    public int getIs_special() {
        return is_special;
    }

    /**
     * Returns the same value as isItemId below, which, despite its is prefix, returns the int id
     * rather than a boolean.
     */
    public int getItemId() {
        return itemId;
    }

    public int getKitItemCount() {
        return kitItemCount;
    }

    public void setKitItemCount(int kitItemCount) {
        this.kitItemCount = kitItemCount;
    }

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

    /**
     * Builds a debug string with field names in snake case. It leaves out is_slot_active and
     * kitItemCount, so those two do not appear in this output.
     */
    @Override
    public String toString() {
        return "TrayObject{" +
                "vending_machine_id=" + vending_machine_id +
                ", manufacturer_variant_id=" + manufacturer_variant_id +
                ", slot_identifier='" + slot_identifier + '\'' +
                ", sku_group_id=" + sku_group_id +
                ", active_count=" + active_count +
                ", hold_count=" + hold_count +
                ", slot_capacity=" + slot_capacity +
                ", mrp=" + mrp +
                ", offer_price=" + offer_price +
                ", vendor_price=" + vendor_price +
                ", is_active=" + is_active +
                ", is_special=" + is_special +
                ", itemId=" + itemId +
                ", itemName='" + itemName + '\'' +
                ", serving=" + serving +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", with_packaging_weight='" + with_packaging_weight + '\'' +
                ", mealType='" + mealType + '\'' +
                ", productName='" + productName + '\'' +
                ", image_id='" + image_id +'\'' +
                '}';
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

    public int getSlot_capacity() {
        return slot_capacity;
    }

    public void setSlot_capacity(int slot_capacity) {
        this.slot_capacity = slot_capacity;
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

    /**
     * An is-style accessor that returns the raw int, so callers must compare it to a value rather
     * than use it directly as a condition.
     */
    public int isIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public int isIs_special() {
        return is_special;
    }

    public void setIs_special(int is_special) {
        this.is_special = is_special;
    }

    public int isItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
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

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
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

    /**
     * Comes from its own is_slot_active key and is separate from is_active; neither field is
     * derived from the other.
     */
    public int getIs_slot_active() {
        return is_slot_active;
    }

    public void setIs_slot_active(int is_slot_active) {
        this.is_slot_active = is_slot_active;
    }
}
