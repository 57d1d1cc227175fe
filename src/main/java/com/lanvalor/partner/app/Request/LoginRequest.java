package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

/**
 * Login body: the user's email (or user name) and password.
 */
public class LoginRequest {

    /**
     * The key is "email" even when the user typed a user name instead.
     */
    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
