/*
 * Gson model for one menu product variant: ids, names, three prices, quantity details, flags and
 * packaging details, each bound to a key by annotation and marked @Expose. The prices are
 * primitive doubles, so an absent price reads as 0.0. The other numbers are boxed Integers that
 * stay null when absent, and unboxing such a null into an int throws NullPointerException.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MealsMenuProductModel {

    /**
     * The row's own id, held apart from variantId; both are boxed and can be null independently.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("variantName")
    @Expose
    private String variantName;
    @SerializedName("mealType")
    @Expose
    private String mealType;
    /**
     * offerPrice, mrp and vendorPrice use double, so sums and comparisons of these prices carry
     * binary floating-point rounding.
     */
    @SerializedName("offerPrice")
    @Expose
    private double offerPrice;
    /**
     * The JSON key is uppercase "MRP", and Gson's key matching is case-sensitive. The annotation
     * maps it to the lowercase field mrp, so a response sending "mrp" would leave this at 0.0.
     */
    @SerializedName("MRP")
    @Expose
    private double mrp;
    @SerializedName("vendorPrice")
    @Expose
    private double vendorPrice;
    @SerializedName("variantId")
    @Expose
    private Integer variantId;
    /**
     * The quantity is split into a numeric type id and a string value, so the value keeps whatever
     * text the response sends, units included.
     */
    @SerializedName("quantityTypeId")
    @Expose
    private Integer quantityTypeId;
    @SerializedName("quantityValue")
    @Expose
    private String quantityValue;
    /**
     * isSpecial, isVeg, microwaveHeatingRequired and isActive are Integers, not booleans. Reading
     * them as true or false needs an explicit comparison, and a null from a missing key must be
     * handled before unboxing.
     */
    @SerializedName("isSpecial")
    @Expose
    private Integer isSpecial;
    @SerializedName("isVeg")
    @Expose
    private Integer isVeg;
    @SerializedName("microwaveHeatingRequired")
    @Expose
    private Integer microwaveHeatingRequired;
    @SerializedName("serving")
    @Expose
    private Integer serving;
    /**
     * shelfLife and withPackagingWeight are strings, so any units or formatting arrive unparsed
     * and need parsing before any numeric use.
     */
    @SerializedName("shelfLife")
    @Expose
    private String shelfLife;
    @SerializedName("withPackagingWeight")
    @Expose
    private String withPackagingWeight;
    @SerializedName("isActive")
    @Expose
    private Integer isActive;
    /**
     * Unlike the other ids in this model, imageId is a string rather than a number.
     */
    @SerializedName("imageId")
    @Expose
    private String imageId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVariantName() {
        return variantName;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public double getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(double offerPrice) {
        this.offerPrice = offerPrice;
    }

    public double getMrp() {
        return mrp;
    }

    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    public double getVendorPrice() {
        return vendorPrice;
    }

    public void setVendorPrice(double vendorPrice) {
        this.vendorPrice = vendorPrice;
    }

    public Integer getVariantId() {
        return variantId;
    }

    public void setVariantId(Integer variantId) {
        this.variantId = variantId;
    }

    public Integer getQuantityTypeId() {
        return quantityTypeId;
    }

    public void setQuantityTypeId(Integer quantityTypeId) {
        this.quantityTypeId = quantityTypeId;
    }

    public String getQuantityValue() {
        return quantityValue;
    }

    public void setQuantityValue(String quantityValue) {
        this.quantityValue = quantityValue;
    }

    public Integer getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(Integer isSpecial) {
        this.isSpecial = isSpecial;
    }

    public Integer getIsVeg() {
        return isVeg;
    }

    public void setIsVeg(Integer isVeg) {
        this.isVeg = isVeg;
    }

    public Integer getMicrowaveHeatingRequired() {
        return microwaveHeatingRequired;
    }

    public void setMicrowaveHeatingRequired(Integer microwaveHeatingRequired) {
        this.microwaveHeatingRequired = microwaveHeatingRequired;
    }

    public Integer getServing() {
        return serving;
    }

    public void setServing(Integer serving) {
        this.serving = serving;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(String shelfLife) {
        this.shelfLife = shelfLife;
    }

    public String getWithPackagingWeight() {
        return withPackagingWeight;
    }

    public void setWithPackagingWeight(String withPackagingWeight) {
        this.withPackagingWeight = withPackagingWeight;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }
}
