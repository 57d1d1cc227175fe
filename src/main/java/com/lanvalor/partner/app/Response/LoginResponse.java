package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Login reply (also reused by the slot add/delete calls, which read only status and message).
 * On a login, "token" is the session token and "data" the user's role, profile and permissions.
 */
public class LoginResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * Read only after a login. The slot add and delete replies that reuse this class may leave
     * token and data null.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("data")
    private UserDetails data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public UserDetails getData() {
        return data;
    }

}
