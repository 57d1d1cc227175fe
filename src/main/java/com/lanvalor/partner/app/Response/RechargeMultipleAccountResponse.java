package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a bulk wallet recharge: the numbers that succeeded and failed.
 */
public class RechargeMultipleAccountResponse {

    /**
     * Boxed: null when the key is absent, and unboxing that null throws.
     */
    @SerializedName("success")
    private Boolean success;

    @SerializedName("data")
    private RechargeMultipleAccountData data;

    public Boolean getSuccess() {
        return success;
    }

    public RechargeMultipleAccountData getData() {
        return data;
    }
}
