/*
 * Carries one product variant, with prices, flags and timestamps all held as strings, both as Gson
 * reads it from JSON and as a Parcelable passed between Android components. The Parcel constructor
 * reads thirteen strings and writeToParcel writes the same thirteen in the same order, from id
 * through variantImage. Because a Parcel stores values by position only, the two lists must be
 * edited together. Some data appears under two keys, such as variant_id and variantId, and Gson
 * fills each field independently from its own key.
 */
package com.lanvalor.partner.app.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductObject implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("manufacturer_id")
    private String manufacturer_id;

    @SerializedName("variant_id")
    private String variant_id;

    /**
     * Prices are strings, so the server's text, for example 49.00, is kept exactly; any arithmetic
     * needs an explicit parse, which can fail on empty or non-numeric input.
     */
    @SerializedName("offer_price")
    private String offer_price;

    @SerializedName("mrp")
    private String mrp;

    @SerializedName("vendor_price")
    private String vendor_price;

    /**
     * is_active is kept as the raw string the server sends, so checking it means comparing text,
     * not reading a boolean.
     */
    @SerializedName("is_active")
    private String is_active;

    @SerializedName("created_at")
    private String created_at;

    @SerializedName("updated_at")
    private String updated_at;

    /**
     * variantId and variant_id are separate fields tied to separate JSON keys; a reply that sends
     * only one of them leaves the other null.
     */
    @SerializedName("variantId")
    private String variantId;

    @SerializedName("variantName")
    private String variantName;

    @SerializedName("productId")
    private String productId;

    @SerializedName("variantImage")
    private String variantImage;

    /**
     * Android calls createFromParcel to rebuild one object, and newArray to allocate the array
     * when unparceling a list of them.
     */
    public static final Creator<ProductObject> CREATOR = new Creator<ProductObject>() {
        @Override
        public ProductObject createFromParcel(Parcel in) {
            return new ProductObject(in);
        }

        @Override
        public ProductObject[] newArray(int size) {
            return new ProductObject[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes; with thirteen strings, swapping two lines here,
     * such as the offer_price and mrp reads, would put each price into the other's field.
     */
    protected ProductObject(Parcel in) {
        id = in.readString();
        manufacturer_id = in.readString();
        variant_id = in.readString();
        offer_price = in.readString();
        mrp = in.readString();
        vendor_price = in.readString();
        is_active = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        variantId = in.readString();
        variantName = in.readString();
        productId = in.readString();
        variantImage = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManufacturer_id() {
        return manufacturer_id;
    }

    public void setManufacturer_id(String manufacturer_id) {
        this.manufacturer_id = manufacturer_id;
    }

    public String getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(String variant_id) {
        this.variant_id = variant_id;
    }

    public String getOffer_price() {
        return offer_price;
    }

    public void setOffer_price(String offer_price) {
        this.offer_price = offer_price;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getVendor_price() {
        return vendor_price;
    }

    public void setVendor_price(String vendor_price) {
        this.vendor_price = vendor_price;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public String getVariantName() {
        return variantName;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getVariantImage() {
        return variantImage;
    }

    public void setVariantImage(String variantImage) {
        this.variantImage = variantImage;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel contains no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(manufacturer_id);
        dest.writeString(variant_id);
        dest.writeString(offer_price);
        dest.writeString(mrp);
        dest.writeString(vendor_price);
        dest.writeString(is_active);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(variantId);
        dest.writeString(variantName);
        dest.writeString(productId);
        dest.writeString(variantImage);
    }
}
