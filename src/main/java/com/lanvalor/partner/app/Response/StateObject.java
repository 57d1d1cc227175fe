package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * One state of the location list; the picker shows its name through toString.
 */
public class StateObject {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    /**
     * The picker shows this text, so changing it changes what users see; the id is never shown.
     */
    @Override
    public String toString() {
        return name;
    }
}
