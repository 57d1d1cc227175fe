/*
 * Holds one slot or kit entry parsed by Gson, with machine-slot stock, product, price and kit
 * fields in a single type. Sequence stores both its machine-slot list and its kit list as this
 * type. Most fields come from named JSON keys. dataType, cartItem and extraProduct have no
 * SerializedName, so Gson matches them by their Java names, and they can also be set after
 * parsing. Primitive fields default to 0 when a key is absent, and Strings default to null.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class SlotDetails {

    @SerializedName("manufacturer_variant_id")
    private int manufacturer_variant_id;
    @SerializedName("vending_machine_id")
    private int vending_machine_id;
    /**
     * vmMvMapId and vmSkuMapId come from two separate keys. Either one reads 0 when its key is
     * missing, which looks the same as a real zero id.
     */
    @SerializedName("vmMvMapId")
    private int vmMvMapId;
    @SerializedName("vmSkuMapId")
    private int vmSkuMapId;
    /**
     * slot_identifier is a String, so labels with letters or leading zeros are kept exactly as
     * sent.
     */
    @SerializedName("slot_identifier")
    private String slot_identifier;
    @SerializedName("slot_capacity")
    private int slot_capacity;
    @SerializedName("sku_group_id")
    private int sku_group_id;
    /**
     * The counts are stored as sent; nothing here checks that active_count plus hold_count stays
     * within slot_capacity.
     */
    @SerializedName("active_count")
    private int active_count;
    @SerializedName("hold_count")
    private int hold_count;
    @SerializedName("manufacturer_name")
    private String manufacturer_name;
    /**
     * The phone number is kept as text, so a leading plus sign or leading zeros are preserved.
     */
    @SerializedName("manufacturer_mobile")
    private String manufacturer_mobile;
    @SerializedName("variant_name")
    private String variant_name;
    @SerializedName("meal_type")
    private String meal_type;
    @SerializedName("offer_price")
    private double offer_price;
    @SerializedName("mrp")
    private double mrp;
    @SerializedName("vendor_price")
    private double vendor_price;
    @SerializedName("variant_id")
    private int variant_id;
    @SerializedName("is_active")
    private int is_active;
    @SerializedName("image_id")
    private String image_id;
    /**
     * This class never sorts entries by sequence; it only stores the value.
     */
    @SerializedName("sequence")
    private int sequence;
    /**
     * The kit fields kitDetailId, kitItemStatus and kitItemQuantity stay 0 or null on entries
     * whose JSON lacks them, such as plain machine-slot rows.
     */
    @SerializedName("kitDetailId")
    private int kitDetailId;
    @SerializedName("kitItemStatus")
    private String kitItemStatus;
    /**
     * With no SerializedName, Gson reads and writes this field under the key "dataType"; if the
     * JSON lacks that key it stays 0.
     */
    private int dataType;
    /**
     * The JSON key "item_quantity" fills kitItemQuantity, so a search for either name alone misses
     * the other.
     */
    @SerializedName("item_quantity")
    private int kitItemQuantity;

    /**
     * These fields are public and have no annotation, so code can change them directly as well as
     * through the setters. Gson maps them under "cartItem" and "extraProduct", both when reading
     * and when writing JSON.
     */
    public int cartItem;
    public int extraProduct;

    public int getVmMvMapId() {
        return vmMvMapId;
    }

    public void setVmMvMapId(int vmMvMapId) {
        this.vmMvMapId = vmMvMapId;
    }

    public int getVmSkuMapId() {
        return vmSkuMapId;
    }

    public void setVmSkuMapId(int vmSkuMapId) {
        this.vmSkuMapId = vmSkuMapId;
    }

    public int getManufacturer_variant_id() {
        return manufacturer_variant_id;
    }

    public void setManufacturer_variant_id(int manufacturer_variant_id) {
        this.manufacturer_variant_id = manufacturer_variant_id;
    }

    public int getVending_machine_id() {
        return vending_machine_id;
    }

    public void setVending_machine_id(int vending_machine_id) {
        this.vending_machine_id = vending_machine_id;
    }

    public String getSlot_identifier() {
        return slot_identifier;
    }

    public void setSlot_identifier(String slot_identifier) {
        this.slot_identifier = slot_identifier;
    }

    public int getSlot_capacity() {
        return slot_capacity;
    }

    public void setSlot_capacity(int slot_capacity) {
        this.slot_capacity = slot_capacity;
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

    public String getManufacturer_name() {
        return manufacturer_name;
    }

    public void setManufacturer_name(String manufacturer_name) {
        this.manufacturer_name = manufacturer_name;
    }

    public String getManufacturer_mobile() {
        return manufacturer_mobile;
    }

    public void setManufacturer_mobile(String manufacturer_mobile) {
        this.manufacturer_mobile = manufacturer_mobile;
    }

    public String getVariant_name() {
        return variant_name;
    }

    public void setVariant_name(String variant_name) {
        this.variant_name = variant_name;
    }

    public String getMeal_type() {
        return meal_type;
    }

    public void setMeal_type(String meal_type) {
        this.meal_type = meal_type;
    }

    public double getOffer_price() {
        return offer_price;
    }

    public void setOffer_price(double offer_price) {
        this.offer_price = offer_price;
    }

    public double getMrp() {
        return mrp;
    }

    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    public double getVendor_price() {
        return vendor_price;
    }

    public void setVendor_price(double vendor_price) {
        this.vendor_price = vendor_price;
    }

    public int getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(int variant_id) {
        this.variant_id = variant_id;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Prints every private field in declaration order, including dataType. The public cartItem and
     * extraProduct are left out, so log lines do not show them.
     */
    @Override
    public String toString() {
        return "SlotDetails{" +
                "manufacturer_variant_id=" + manufacturer_variant_id +
                ", vending_machine_id=" + vending_machine_id +
                ", vmMvMapId=" + vmMvMapId +
                ", vmSkuMapId=" + vmSkuMapId +
                ", slot_identifier='" + slot_identifier + '\'' +
                ", slot_capacity=" + slot_capacity +
                ", sku_group_id=" + sku_group_id +
                ", active_count=" + active_count +
                ", hold_count=" + hold_count +
                ", manufacturer_name='" + manufacturer_name + '\'' +
                ", manufacturer_mobile='" + manufacturer_mobile + '\'' +
                ", variant_name='" + variant_name + '\'' +
                ", meal_type='" + meal_type + '\'' +
                ", offer_price=" + offer_price +
                ", mrp=" + mrp +
                ", vendor_price=" + vendor_price +
                ", variant_id=" + variant_id +
                ", is_active=" + is_active +
                ", image_id='" + image_id + '\'' +
                ", sequence=" + sequence +
                ", kitDetailId=" + kitDetailId +
                ", kitItemStatus='" + kitItemStatus + '\'' +
                ", dataType=" + dataType +
                ", kitItemQuantity=" + kitItemQuantity +
                '}';
    }

    public int getKitDetailId() {
        return kitDetailId;
    }

    public void setKitDetailId(int kitDetailId) {
        this.kitDetailId = kitDetailId;
    }

    public String getKitItemStatus() {
        return kitItemStatus;
    }

    public void setKitItemStatus(String kitItemStatus) {
        this.kitItemStatus = kitItemStatus;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getKitItemQuantity() {
        return kitItemQuantity;
    }

    public void setKitItemQuantity(int kitItemQuantity) {
        this.kitItemQuantity = kitItemQuantity;
    }

    public int getCartItem() {
        return cartItem;
    }

    public void setCartItem(int cartItem) {
        this.cartItem = cartItem;
    }

    public int getExtraProduct() {
        return extraProduct;
    }

    public void setExtraProduct(int extraProduct) {
        this.extraProduct = extraProduct;
    }
}
