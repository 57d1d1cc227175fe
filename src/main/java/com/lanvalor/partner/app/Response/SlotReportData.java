/*
 * Carries the isSlotReported flag and a reason string from a JSON reply. The flag is a boxed
 * Boolean, so an absent key gives null, and unboxing it directly, for example in an if condition,
 * throws NullPointerException.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlotReportData {

    @SerializedName("isSlotReported")
    @Expose
    private Boolean isSlotReported;
    @SerializedName("reason")
    @Expose
    private String reason;

    public Boolean getIsSlotReported() {
        return isSlotReported;
    }

    public void setIsSlotReported(Boolean isSlotReported) {
        this.isSlotReported = isSlotReported;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
