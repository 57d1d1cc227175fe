/*
 * Holds a gid and name pair that Gson fills from JSON and that Android components can pass around
 * as a Parcelable. The parcel constructor and writeToParcel must handle the fields in the same
 * order.
 */
package com.lanvalor.partner.app.Response.AsanaTicketingSystem;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A compact Asana record (user, project, task or attachment): gid and name. toString() is the name,
 * which is what the user spinner shows.
 */
public class AsanaAllUsersData implements Parcelable {
    @SerializedName("gid")
    private String gid;

    @SerializedName("name")
    private String name;

    protected AsanaAllUsersData(Parcel in) {
        gid = in.readString();
        name = in.readString();
    }

    /**
     * Android needs a public static field named CREATOR to rebuild instances from a Parcel.
     * newArray only allocates an array of the given size, and its slots start as null.
     */
    public static final Creator<AsanaAllUsersData> CREATOR = new Creator<AsanaAllUsersData>() {
        @Override
        public AsanaAllUsersData createFromParcel(Parcel in) {
            return new AsanaAllUsersData(in);
        }

        @Override
        public AsanaAllUsersData[] newArray(int size) {
            return new AsanaAllUsersData[size];
        }
    };

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Returns null when the JSON had no name key, because Gson leaves a missing field unset.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes gid and then name. The parcel constructor reads them back in this same order, so
        // reordering either side would swap the two values.
        dest.writeString(gid);
        dest.writeString(name);
    }
}
