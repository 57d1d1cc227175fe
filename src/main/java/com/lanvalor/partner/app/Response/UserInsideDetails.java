package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user's profile: id, full name, mobile and email.
 */
public class UserInsideDetails {

    @SerializedName("id")
    private Integer id;

    @SerializedName("full_name")
    private String full_name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
