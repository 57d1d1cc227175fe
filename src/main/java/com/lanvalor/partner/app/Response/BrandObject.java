/*
 * Gson-filled brand record with four string fields that round-trips through an Android Parcel.
 * Gson sets the fields from the annotated keys. Android rebuilds copies through CREATOR, which
 * calls the protected parcel constructor. toString lists every field for logging.
 */
package com.lanvalor.partner.app.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One brand of the brand list; passed to the brand, base and variant screens as a Parcelable extra.
 */
public class BrandObject implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * displayName is mapped from its own key, separate from name. The two may differ, and neither
     * one falls back to the other here.
     */
    @SerializedName("displayName")
    private String displayName;

    @SerializedName("isActive")
    private String isActive;

    public static final Creator<BrandObject> CREATOR = new Creator<BrandObject>() {
        @Override
        public BrandObject createFromParcel(Parcel in) {
            return new BrandObject(in);
        }

        @Override
        public BrandObject[] newArray(int size) {
            return new BrandObject[size];
        }
    };

    protected BrandObject(Parcel in) {
        id = in.readString();
        name = in.readString();
        displayName = in.readString();
        isActive = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, name, displayName and isActive in the same order the parcel constructor reads
        // them. A Parcel stores values by position, not by key, so a new field must be added at
        // the same spot on both sides.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(displayName);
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

    public String getDisplayName() {
        return displayName;
    }

    public String getIsActive() {
        return isActive;
    }

    @Override
    public String toString() {
        return "BrandObject{id=" + id + ", name=" + name + ", displayName=" + displayName + ", isActive=" + isActive + '}';
    }
}
