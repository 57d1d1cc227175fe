/*
 * Groups a per-machine list of SlotUtilizationData with overall filled, total and utilization
 * counts from the same response. Nothing here sums the list, so the overall fields hold whatever
 * the server sent and need not agree with the per-machine entries.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SlotUtilizationDataObject {

    /**
     * Stays null when the JSON has no vm_wise_count key, so callers must check before iterating.
     * An empty JSON array gives an empty list instead.
     */
    @SerializedName("vm_wise_count")
    private List<SlotUtilizationData> vmWiseCountList;

    @SerializedName("overall_filled_count")
    private int overallFilledCount;

    @SerializedName("overall_total_slot_count")
    private int overallTotalSlotCount;

    @SerializedName("overall_slot_utilization")
    private int overallSlotUtilization;

    public List<SlotUtilizationData> getVmWiseCountList() {
        return vmWiseCountList;
    }

    public void setVmWiseCountList(List<SlotUtilizationData> vmWiseCountList) {
        this.vmWiseCountList = vmWiseCountList;
    }

    public int getOverallFilledCount() {
        return overallFilledCount;
    }

    public void setOverallFilledCount(int overallFilledCount) {
        this.overallFilledCount = overallFilledCount;
    }

    public int getOverallTotalSlotCount() {
        return overallTotalSlotCount;
    }

    public void setOverallTotalSlotCount(int overallTotalSlotCount) {
        this.overallTotalSlotCount = overallTotalSlotCount;
    }

    public int getOverallSlotUtilization() {
        return overallSlotUtilization;
    }

    public void setOverallSlotUtilization(int overallSlotUtilization) {
        this.overallSlotUtilization = overallSlotUtilization;
    }
}
