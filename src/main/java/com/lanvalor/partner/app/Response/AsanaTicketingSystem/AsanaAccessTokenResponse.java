package com.lanvalor.partner.app.Response.AsanaTicketingSystem;

import com.google.gson.annotations.SerializedName;

/**
 * Asana OAuth token answer to the authorization-code exchange: the access token, the refresh token
 * and the signed-in user under "data" (gid, name).
 */
public class AsanaAccessTokenResponse {
    @SerializedName("access_token")
    private String accessToken;

    /**
     * Keep this token, because the refresh reply carries only a new access token.
     */
    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * data is null if the reply carries no user.
     */
    @SerializedName("data")
    private AsanaAllUsersData data;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public AsanaAllUsersData getData() {
        return data;
    }
}
