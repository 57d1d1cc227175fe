/*
 * Gson maps id, full_name and mobile; id is an Integer rather than an int, so a missing or null
 * "id" gives null instead of zero.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user's profile: id, full name and mobile.
 */
public class UserInsideDetails {

    @SerializedName("id")
    private Integer id;

    @SerializedName("full_name")
    private String full_name;

    @SerializedName("mobile")
    private String mobile;

    public Integer getId() {
        return id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getMobile() {
        return mobile;
    }

}
