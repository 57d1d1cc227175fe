/*
 * Gson-mapped request naming a machine and one slot id, with a flag for whether to unblock it and
 * a reason string.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlotUnblockReqModel {

    /**
     * Boxed types let a field stay null, and Gson leaves null fields out of its output by default.
     * An unset field is therefore absent from the request rather than sent as 0 or false.
     */
    @SerializedName("vmId")
    @Expose
    private Integer vmId;
    @SerializedName("slotId")
    @Expose
    private Integer slotId;
    @SerializedName("shouldUnblock")
    @Expose
    private Boolean shouldUnblock;
    @SerializedName("reason")
    @Expose
    private String reason;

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

    public Boolean getShouldUnblock() {
        return shouldUnblock;
    }

    public void setShouldUnblock(Boolean shouldUnblock) {
        this.shouldUnblock = shouldUnblock;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
