/*
 * Splits a multi-account recharge reply into two lists of RechargeMultipleAccount, read from the
 * keys successes and failures. Each list is filled on its own, so one can be present while the
 * other is null, and callers should check both.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeMultipleAccountData {
    @SerializedName("successes")
    private List<RechargeMultipleAccount> successes;

    @SerializedName("failures")
    private List<RechargeMultipleAccount> failures;

    public List<RechargeMultipleAccount> getSuccesses() {
        return successes;
    }

    public void setSuccesses(List<RechargeMultipleAccount> successes) {
        this.successes = successes;
    }

    public List<RechargeMultipleAccount> getFailures() {
        return failures;
    }

    public void setFailures(List<RechargeMultipleAccount> failures) {
        this.failures = failures;
    }
}
