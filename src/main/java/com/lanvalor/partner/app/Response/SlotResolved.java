/*
 * Describes one slot's block and resolution record from a JSON reply. It has the same vmId,
 * slotId, failCount, blockedAt and timeSinceFailure keys as SlotBlocked, plus unblockedAt,
 * resolvedAt and resolvedTimeMinutes. All numbers are boxed Integers and all times are Strings, so
 * a missing key leaves null, which must be checked before unboxing. The class only stores values
 * and does not work out resolvedTimeMinutes from the timestamps.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlotResolved {

    @SerializedName("vmId")
    @Expose
    private Integer vmId;
    @SerializedName("slotId")
    @Expose
    private Integer slotId;
    @SerializedName("failCount")
    @Expose
    private Integer failCount;
    /**
     * blockedAt, unblockedAt and resolvedAt are kept as the server's text, so comparing or
     * subtracting them requires parsing them first.
     */
    @SerializedName("blockedAt")
    @Expose
    private String blockedAt;
    @SerializedName("unblockedAt")
    @Expose
    private String unblockedAt;
    /**
     * This value is taken as sent; nothing here ties it to the gap between blockedAt and
     * resolvedAt.
     */
    @SerializedName("resolvedTimeMinutes")
    @Expose
    private Integer resolvedTimeMinutes;
    @SerializedName("timeSinceFailure")
    @Expose
    private Integer timeSinceFailure;
    @SerializedName("resolvedAt")
    @Expose
    private String resolvedAt;

    public Integer getVmId() {
        return vmId;
    }

    public void setVmId(Integer vmId) {
        this.vmId = vmId;
    }

    public Integer getSlotId() {
        return slotId;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    public Integer getFailCount() {
        return failCount;
    }

    public void setFailCount(Integer failCount) {
        this.failCount = failCount;
    }

    public String getBlockedAt() {
        return blockedAt;
    }

    public void setBlockedAt(String blockedAt) {
        this.blockedAt = blockedAt;
    }

    public String getUnblockedAt() {
        return unblockedAt;
    }

    public void setUnblockedAt(String unblockedAt) {
        this.unblockedAt = unblockedAt;
    }

    public Integer getResolvedTimeMinutes() {
        return resolvedTimeMinutes;
    }

    public void setResolvedTimeMinutes(Integer resolvedTimeMinutes) {
        this.resolvedTimeMinutes = resolvedTimeMinutes;
    }

    public Integer getTimeSinceFailure() {
        return timeSinceFailure;
    }

    public void setTimeSinceFailure(Integer timeSinceFailure) {
        this.timeSinceFailure = timeSinceFailure;
    }

    public String getResolvedAt() {
        return resolvedAt;
    }

    public void setResolvedAt(String resolvedAt) {
        this.resolvedAt = resolvedAt;
    }
}
