/*
 * Describes one product variant as Gson reads it: manufacturer details, variant name, meal type,
 * three prices, an image id and a list of SKU group ids. Every numeric field is a primitive, so a
 * key missing from the JSON leaves 0 or 0.0 rather than null.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class ProductCodeList {

    @SerializedName("id")
    private int id;

    @SerializedName("manufacturer_name")
    private String manufacturer_name;

    @SerializedName("manufacturer_mobile")
    private String manufacturer_mobile;

    @SerializedName("variant_name")
    private String variant_name;

    @SerializedName("meal_type")
    private String meal_type;

    /**
     * Prices are parsed into double, so 19.99 is held as the nearest binary value; round totals
     * before showing or comparing them.
     */
    @SerializedName("offer_price")
    private double offer_price;

    @SerializedName("mrp")
    private double mrp;

    @SerializedName("vendor_price")
    private double vendor_price;

    @SerializedName("image_id")
    private String image_id;

    /**
     * Filled from a JSON array of integers and left null when the key is absent; getSkuGroupId
     * returns this same array, so changes made through it alter this object.
     */
    @SerializedName("skuGroupId")
    private int[] skuGroupId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public int[] getSkuGroupId() {
        return skuGroupId;
    }

    public void setSkuGroupId(int[] skuGroupId) {
        this.skuGroupId = skuGroupId;
    }
}
