/*
 * Describes one item entry tied to a vending_machine_id, as Gson maps it from JSON: ids, slot
 * capacity and identifier, counts, three prices, integer flags, text attributes and a nested list
 * of secondary items. Most fields are bound to explicit JSON keys through @SerializedName, while
 * id and ToatalQunatity are not. Instances order themselves by id through compareTo, so
 * Collections.sort on a list of them yields ascending ids.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The natural ordering looks only at id, so two items with the same id compare as equal, and a
 * TreeSet or TreeMap keyed on this class keeps only one of them.
 */
public class VmItemDetailList implements Comparable<VmItemDetailList>{
    private int id;
    /**
     * The annotation fixes the JSON key, so renaming the Java field does not change what Gson
     * reads. The same holds for every annotated field below.
     */
    @SerializedName("vending_machine_id")
    private int vending_machine_id;
    @SerializedName("manufacturer_variant_id")
    private int manufacturer_variant_id;
    @SerializedName("slot_capacity")
    private int slot_capacity;
    /**
     * ToatalQunatity has no annotation either. Gson can fill it only from a key with that exact
     * spelling, and other code can set it through setToatalQunatity.
     */
    private int ToatalQunatity;
    @SerializedName("sku_group_id")
    private int sku_group_id;
    /**
     * Counts and ids are primitive ints, so a key missing from the JSON leaves them at 0 rather
     * than null.
     */
    @SerializedName("active_count")
    private int active_count;
    @SerializedName("hold_count")
    private int hold_count;
    /**
     * Prices are primitive doubles and read 0.0 when the JSON lacks them, so a zero price and a
     * missing price cannot be told apart.
     */
    @SerializedName("mrp")
    private double mrp;
    @SerializedName("offer_price")
    private double offer_price;
    @SerializedName("vendor_price")
    private double vendor_price;
    /**
     * is_active and is_special are stored as ints, not booleans, so the JSON must carry numbers
     * for them.
     */
    @SerializedName("is_active")
    private int is_active;
    @SerializedName("is_special")
    private int is_special;
    @SerializedName("itemName")
    private String itemName;
    @SerializedName("serving")
    private int serving;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("with_packaging_weight")
    private String with_packaging_weight;
    @SerializedName("cuisineType")
    private String cuisineType;
    @SerializedName("mealType")
    private String mealType;
    @SerializedName("formType")
    private String formType;
    @SerializedName("image_id")
    private String image_id;
    @SerializedName("slot_identifier")
    private String slot_identifier;
    @SerializedName("productName")
    private String productName;

    /**
     * The nested "secondaryItems" array becomes a list of SecondaryItems. It is null, not empty,
     * when the key is absent.
     */
    @SerializedName("secondaryItems")
    private List<SecondaryItems> secondaryItemsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getToatalQunatity() {
        return ToatalQunatity;
    }

    public void setToatalQunatity(int toatalQunatity) {
        ToatalQunatity = toatalQunatity;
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

    public List<SecondaryItems> getSecondaryItemsList() {
        return secondaryItemsList;
    }

    public void setSecondaryItemsList(List<SecondaryItems> secondaryItemsList) {
        this.secondaryItemsList = secondaryItemsList;
    }

    /**
     * Subtracts the other item's id from this one's, giving a negative, zero or positive result
     * for ascending order. For example, ids 3 and 7 give 3 - 7 = -4, so the item with id 3 sorts
     * first. A null argument throws NullPointerException when its id is read.
     */
    @Override
    public int compareTo(VmItemDetailList vmItemDetailList) {
        return this.id - vmItemDetailList.id;
    }
}
