package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * An id and name pair of the form dropdowns (meal, quantity and packaging types). A spinner shows
 * its toString, the name.
 */
public class MealTypeClass {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public MealTypeClass(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * This is the spinner label, so it must return the name. The id stays hidden and is read
     * through getId.
     */
    @Override
    public String toString() {
        return name;
    }
}
