package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user's role: its id and name.
 */
public class UserRole {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
