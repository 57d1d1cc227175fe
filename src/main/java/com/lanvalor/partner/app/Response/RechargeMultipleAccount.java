package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * One number of a bulk wallet recharge.
 */
public class RechargeMultipleAccount {

    /**
     * Kept as the server sent it; no format check is made here.
     */
    @SerializedName("phoneNumber")
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
