/*
 * Gson fills a vendor from JSON, and it moves between screens as a Parcelable. writeToParcel and
 * the Parcel constructor handle the five strings in the same order. Because setName changes the
 * field itself, an edited name is carried along when the object is parcelled again.
 */
package com.lanvalor.partner.app.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One vendor of the vendor list; passed between the vendor screens as a Parcelable extra.
 */
public class VendorObject implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("email")
    private String email;

    @SerializedName("isActive")
    private String isActive;

    /**
     * Android looks up this public static CREATOR when it rebuilds a vendor or an array of vendors
     * from a Parcel.
     */
    public static final Creator<VendorObject> CREATOR = new Creator<VendorObject>() {
        @Override
        public VendorObject createFromParcel(Parcel in) {
            return new VendorObject(in);
        }

        @Override
        public VendorObject[] newArray(int size) {
            return new VendorObject[size];
        }
    };

    /**
     * Reads id, name, phoneNumber, email and isActive in exactly the order writeToParcel wrote
     * them.
     */
    protected VendorObject(Parcel in) {
        id = in.readString();
        name = in.readString();
        phoneNumber = in.readString();
        email = in.readString();
        isActive = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeString(email);
        dest.writeString(isActive);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The only setter. It lets a screen change the name after loading, and later parcels carry the
     * new value.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getIsActive() {
        return isActive;
    }
}
