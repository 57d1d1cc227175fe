package com.lanvalor.partner.app.Response.AsanaTicketingSystem;

import com.google.gson.annotations.SerializedName;

/**
 * Asana OAuth token answer to a refresh: a new access token (the refresh token stays the same).
 */
public class AsanaRefreshTokenResponse {
    /**
     * Only the access token is read, and the stored refresh token is reused.
     */
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
