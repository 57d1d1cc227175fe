/*
 * Describes one blocked slot from a JSON reply. The numbers are boxed Integers, so a missing key
 * leaves null rather than 0, and callers must check for null before unboxing. Each field carries
 * Expose, which keeps it when Gson is built to skip fields without that annotation.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlotBlocked {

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
     * blockedAt stays as the server's text; this class does not parse it into a date.
     */
    @SerializedName("blockedAt")
    @Expose
    private String blockedAt;
    @SerializedName("timeSinceFailure")
    @Expose
    private Integer timeSinceFailure;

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

    public Integer getTimeSinceFailure() {
        return timeSinceFailure;
    }

    public void setTimeSinceFailure(Integer timeSinceFailure) {
        this.timeSinceFailure = timeSinceFailure;
    }

}
