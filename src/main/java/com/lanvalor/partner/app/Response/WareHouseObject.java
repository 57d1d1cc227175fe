/*
 * Holds the id and name of one warehouse from JSON. The name can be replaced after loading.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * One warehouse of the warehouse lists.
 */
public class WareHouseObject {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Changes only this object's name; nothing is sent back to the server.
     */
    public void setName(String name) {
        this.name = name;
    }
}
