/*
 * Holds one machine's slot counts, which Gson parses from keys such as vm_id and filled_count.
 * Instances of it fill the per-machine list in SlotUtilizationDataObject, and the class only
 * stores values without computing any.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class SlotUtilizationData {

    @SerializedName("vm_id")
    private int vmId;

    @SerializedName("vm_name")
    private String vmName;

    @SerializedName("filled_count")
    private int filledCount;

    @SerializedName("total_slot_count")
    private int totalSlotCount;

    /**
     * The field is an int, so the server must send a whole number here. Gson rejects a fractional
     * value such as 66.5 for an int field rather than rounding it.
     */
    @SerializedName("slot_utilization")
    private int slotUtilization;

    public int getSlotUtilization() {
        return slotUtilization;
    }

    public void setSlotUtilization(int slotUtilization) {
        this.slotUtilization = slotUtilization;
    }

    public int getVmId() {
        return vmId;
    }

    public void setVmId(int vmId) {
        this.vmId = vmId;
    }

    public String getVmName() {
        return vmName;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }

    public int getFilledCount() {
        return filledCount;
    }

    public void setFilledCount(int filledCount) {
        this.filledCount = filledCount;
    }

    public int getTotalSlotCount() {
        return totalSlotCount;
    }

    public void setTotalSlotCount(int totalSlotCount) {
        this.totalSlotCount = totalSlotCount;
    }

}
