/*
 * Gson fills this product record (id, name and isActive, all strings), and it can be written to
 * and rebuilt from an Android Parcel. writeToParcel and the protected parcel constructor must keep
 * the same field order. toString returns a debug dump of all three fields.
 */
package com.lanvalor.partner.app.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One base product of a brand; passed to the base product form as a Parcelable extra.
 */
public class BaseObject implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Held as a String exactly as Gson reads it, with no conversion to a boolean here.
     */
    @SerializedName("isActive")
    private String isActive;

    public static final Creator<BaseObject> CREATOR = new Creator<BaseObject>() {
        @Override
        public BaseObject createFromParcel(Parcel in) {
            return new BaseObject(in);
        }

        @Override
        public BaseObject[] newArray(int size) {
            return new BaseObject[size];
        }
    };

    protected BaseObject(Parcel in) {
        id = in.readString();
        name = in.readString();
        isActive = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, name, isActive matches the reads in the parcel constructor. Changing only
        // one side would shift every value into the wrong field.
        dest.writeString(id);
        dest.writeString(name);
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

    public String getIsActive() {
        return isActive;
    }

    @Override
    public String toString() {
        return "BaseObject{id=" + id + ", name=" + name + ", isActive=" + isActive + '}';
    }
}
