/*
 * Gson fills a variant from JSON, and Parcelable carries it, together with the count picked on
 * this device, between Android components. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, because a Parcel holds no field names.
 */
package com.lanvalor.partner.app.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A product variant stocked in a machine slot. tempActiveQuantity is the count the user picked on
 * this device; it is not part of the JSON.
 */
public class VendingMachineVariant implements Parcelable {

    /**
     * A primitive int, so a missing "id" in the JSON leaves 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("productId")
    private int productId;

    @SerializedName("productName")
    private String productName;

    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    @SerializedName("images")
    private List<Images> images;

    @SerializedName("isSpecial")
    private boolean special;

    @SerializedName("offerPrice")
    private float offerPrice;

    @SerializedName("mrp")
    private float mrp;

    @SerializedName("mealType")
    private String mealType;

    /**
     * transient makes Gson skip this field both when reading and when writing, so it is 0 after
     * parsing. writeToParcel still includes it, so a picked count survives being passed between
     * screens.
     */
    private transient int tempActiveQuantity;

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public List<Images> getImages() {
        return images;
    }

    public boolean isSpecial() {
        return special;
    }

    public float getOfferPrice() {
        return offerPrice;
    }

    public float getMrp() {
        return mrp;
    }

    public String getMealType() {
        return mealType;
    }

    public int getTempActiveQuantity() {
        return tempActiveQuantity;
    }

    public void setTempActiveQuantity(int tempActiveQuantity) {
        this.tempActiveQuantity = tempActiveQuantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The writes must follow the read order of the Parcel constructor exactly. Adding a field
     * means adding it at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(productId);
        dest.writeString(productName);
        dest.writeString(name);
        dest.writeString(title);
        // writeList writes each Images element through Parcel.writeValue. The constructor reads
        // them back with the Images class loader.
        dest.writeList(images);
        // The boolean goes in as a byte, 1 or 0. The constructor turns it back with != 0.
        dest.writeByte((byte) (special ? 1 : 0));
        dest.writeFloat(offerPrice);
        dest.writeFloat(mrp);
        dest.writeString(mealType);
        dest.writeInt(tempActiveQuantity);
    }

    /**
     * Public no-argument constructor for Gson and for code that builds a variant by hand.
     */
    public VendingMachineVariant() {
    }

    protected VendingMachineVariant(Parcel in) {
        id = in.readInt();
        productId = in.readInt();
        productName = in.readString();
        name = in.readString();
        title = in.readString();
        // readList appends into the list it is given, so an empty list is created first. A null
        // images list that was written comes back empty.
        images = new ArrayList<>();
        in.readList(images, Images.class.getClassLoader());
        special = in.readByte() != 0;
        offerPrice = in.readFloat();
        mrp = in.readFloat();
        mealType = in.readString();
        tempActiveQuantity = in.readInt();
    }

    /**
     * Android finds this creator through the public static field named CREATOR, both when
     * rebuilding one variant and when rebuilding an array of them.
     */
    public static final Parcelable.Creator<VendingMachineVariant> CREATOR = new Parcelable.Creator<VendingMachineVariant>() {
        @Override
        public VendingMachineVariant createFromParcel(Parcel source) {
            return new VendingMachineVariant(source);
        }

        @Override
        public VendingMachineVariant[] newArray(int size) {
            return new VendingMachineVariant[size];
        }
    };
}
