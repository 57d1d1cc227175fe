package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of entity a location entry belongs to (warehouse, vendor or vending machine).
 */
public class EntityId {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
