package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user's role: its id and name.
 */
public class UserRole {

    /**
     * Boxed, so a missing id is null and not 0.
     */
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
