/*
 * Gson fills eight string fields from a picker entry, and the same eight move between screens
 * through writeToParcel and the Parcel constructor, which share one fixed field order; the getters
 * return the values unchanged.
 */
package com.lanvalor.partner.app.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One variant offered by the variant picker of the create-product flow; passed on to the pricing
 * and review screens as a Parcelable extra.
 */
public class VariantSelectorObject implements Parcelable {

    @SerializedName("variantId")
    private String variantId;

    @SerializedName("variantName")
    private String variantName;

    @SerializedName("imageURL")
    private String imageURL;

    @SerializedName("baseProductId")
    private String baseProductId;

    @SerializedName("baseProductName")
    private String baseProductName;

    @SerializedName("brandName")
    private String brandName;

    @SerializedName("category")
    private String category;

    @SerializedName("packagingType")
    private String packagingType;

    /**
     * Android calls createFromParcel when the extra is read back on the pricing or review screen;
     * newArray serves typed array extras.
     */
    public static final Creator<VariantSelectorObject> CREATOR = new Creator<VariantSelectorObject>() {
        @Override
        public VariantSelectorObject createFromParcel(Parcel in) {
            return new VariantSelectorObject(in);
        }

        @Override
        public VariantSelectorObject[] newArray(int size) {
            return new VariantSelectorObject[size];
        }
    };

    /**
     * This reads variantId first and packagingType last, mirroring writeToParcel; with no
     * no-argument constructor available, Gson builds instances without running this one.
     */
    protected VariantSelectorObject(Parcel in) {
        variantId = in.readString();
        variantName = in.readString();
        imageURL = in.readString();
        baseProductId = in.readString();
        baseProductName = in.readString();
        brandName = in.readString();
        category = in.readString();
        packagingType = in.readString();
    }

    /**
     * Swapping brandName and category here without the same swap in the constructor would land
     * each value in the other field, with no error because both are strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(variantId);
        dest.writeString(variantName);
        dest.writeString(imageURL);
        dest.writeString(baseProductId);
        dest.writeString(baseProductName);
        dest.writeString(brandName);
        dest.writeString(category);
        dest.writeString(packagingType);
    }

    /**
     * Zero declares no file descriptors, which fits because only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getVariantName() {
        return variantName;
    }

    /**
     * The image value is returned as received, or null when the entry carried none.
     */
    public String getImageURL() {
        return imageURL;
    }

    public String getBaseProductId() {
        return baseProductId;
    }

    public String getBaseProductName() {
        return baseProductName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCategory() {
        return category;
    }

    public String getPackagingType() {
        return packagingType;
    }

}
