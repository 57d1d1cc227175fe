/*
 * Groups two lists from a JSON reply, one for resolved slots and one for blocked slots. Both lists
 * use SlotResolved as their element type, so entries in the blocked list also have unblockedAt,
 * resolvedAt and resolvedTimeMinutes, which stay null when the JSON omits them. A list whose key
 * is missing stays null rather than empty, so callers must check for null before iterating.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SlotReportStatusData {
    @SerializedName("slotResolvedList")
    @Expose
    private List<SlotResolved> slotResolvedList = null;

    @SerializedName("slotBlockedList")
    @Expose
    private List<SlotResolved> slotBlockedList = null;


    public List<SlotResolved> getSlotResolvedList() {
        return slotResolvedList;
    }

    public void setSlotResolvedList(List<SlotResolved> slotResolvedList) {
        this.slotResolvedList = slotResolvedList;
    }

    public List<SlotResolved> getSlotBlockedList() {
        return slotBlockedList;
    }

    public void setSlotBlockedList(List<SlotResolved> slotBlockedList) {
        this.slotBlockedList = slotBlockedList;
    }
}
