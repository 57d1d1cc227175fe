package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Kiosk guest login reply: the guest token.
 */
public class GetKioskTokenResponse {

    /**
     * Null when the reply has no "token" key, so check it before using it.
     */
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
