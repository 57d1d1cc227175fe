/*
 * Splits a JSON reply into two lists of SlotDetails, one under "vm" and one under "kit". Both
 * lists use the same element type. Either list is null if its key is absent. toString prints both
 * through List.toString.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Sequence {

    @SerializedName("vm")
    private List<SlotDetails> vmSlotList;

    @SerializedName("kit")
    private List<SlotDetails> kitList;

    @Override
    public String toString() {
        return "Sequence{" +
                "vmSlotList=" + vmSlotList +
                ", kitList=" + kitList +
                '}';
    }

    public List<SlotDetails> getVmSlotList() {
        return vmSlotList;
    }

    public void setVmSlotList(List<SlotDetails> vmSlotList) {
        this.vmSlotList = vmSlotList;
    }

    public List<SlotDetails> getKitList() {
        return kitList;
    }

    public void setKitList(List<SlotDetails> kitList) {
        this.kitList = kitList;
    }
}
