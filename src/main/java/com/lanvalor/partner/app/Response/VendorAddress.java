/*
 * Gson fills a vendor address from JSON, and it travels between screens as a Parcelable. Every
 * field, including isActive, is a String, so the parcel code writes and reads seven strings. Their
 * order in writeToParcel must match the order in the Parcel constructor.
 */
package com.lanvalor.partner.app.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One address of a vendor; passed to the address editor as a Parcelable extra.
 */
public class VendorAddress implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("stateName")
    private String stateName;

    @SerializedName("cityName")
    private String cityName;

    @SerializedName("street")
    private String street;

    @SerializedName("addressLine1")
    private String addressLine1;

    @SerializedName("gstin")
    private String gstin;

    /**
     * isActive is kept as text, not as a boolean, so callers compare the string value themselves.
     */
    @SerializedName("isActive")
    private String isActive;

    /**
     * Android rebuilds addresses through this static CREATOR when it reads an extra or an array of
     * them.
     */
    public static final Creator<VendorAddress> CREATOR = new Creator<VendorAddress>() {
        @Override
        public VendorAddress createFromParcel(Parcel in) {
            return new VendorAddress(in);
        }

        @Override
        public VendorAddress[] newArray(int size) {
            return new VendorAddress[size];
        }
    };

    /**
     * The only constructor. It reads the seven strings in the same order writeToParcel wrote them,
     * so a field moved in one place shifts every value after it.
     */
    protected VendorAddress(Parcel in) {
        id = in.readString();
        stateName = in.readString();
        cityName = in.readString();
        street = in.readString();
        addressLine1 = in.readString();
        gstin = in.readString();
        isActive = in.readString();
    }

    /**
     * Parcel writeString accepts null, so fields missing from the JSON pass through the parcel as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stateName);
        dest.writeString(cityName);
        dest.writeString(street);
        dest.writeString(addressLine1);
        dest.writeString(gstin);
        dest.writeString(isActive);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getStateName() {
        return stateName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStreet() {
        return street;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getGstin() {
        return gstin;
    }

    public String getIsActive() {
        return isActive;
    }
}
