/*
 * Gson fills four strings from the user list, and the same four travel between screens through
 * writeToParcel and the Parcel constructor, which must keep one shared field order.
 */
package com.lanvalor.partner.app.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One user of the user list; passed to the user's warehouse screen as a Parcelable extra.
 */
public class UserObject implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("full_name")
    private String full_name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    /**
     * Android calls createFromParcel when the extra is read back; newArray sizes arrays for typed
     * array extras.
     */
    public static final Creator<UserObject> CREATOR = new Creator<UserObject>() {
        @Override
        public UserObject createFromParcel(Parcel in) {
            return new UserObject(in);
        }

        @Override
        public UserObject[] newArray(int size) {
            return new UserObject[size];
        }
    };

    /**
     * Adding a field means reading it here at the same position it is written; Gson finds no
     * no-argument constructor, so deserialized instances skip this one.
     */
    protected UserObject(Parcel in) {
        id = in.readString();
        full_name = in.readString();
        mobile = in.readString();
        email = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(full_name);
        dest.writeString(mobile);
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getFull_name() {
        return full_name;
    }

    /**
     * This is the only setter; the new name stays with this instance and travels on if the object
     * is parceled afterwards.
     */
    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
