package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * A tax type of the form dropdowns. A spinner shows its toString, the name.
 */
public class TaxTypeObject {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    /**
     * Lets entries be built in code as well as parsed. With no no-argument constructor, Gson
     * allocates parsed instances without calling this one.
     */
    public TaxTypeObject(String id, String name, String code, String description) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
