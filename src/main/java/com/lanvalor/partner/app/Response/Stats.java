/*
 * Holds one machine's sales figures, and its JSON keys are the same as the field names. Every
 * numeric field is a primitive int, so a missing key reads as 0 and a fractional amount fails to
 * parse.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class Stats {

    @SerializedName("vmName")
    private String vmName;

    @SerializedName("totalOrders")
    private int totalOrders;

    @SerializedName("totalOrderValue")
    private int totalOrderValue;

    /**
     * Stored as received, not derived. For example, 10 orders worth 2500 would suggest 250, but no
     * code here computes or checks that relation.
     */
    @SerializedName("avgTicketSize")
    private int avgTicketSize;

    @SerializedName("itemVariety")
    private int itemVariety;

    public int getTotalOrders() {
        return totalOrders;
    }

    public void setTotalOrders(int totalOrders) {
        this.totalOrders = totalOrders;
    }

    public int getTotalOrderValue() {
        return totalOrderValue;
    }

    public void setTotalOrderValue(int totalOrderValue) {
        this.totalOrderValue = totalOrderValue;
    }

    public int getAvgTicketSize() {
        return avgTicketSize;
    }

    public void setAvgTicketSize(int avgTicketSize) {
        this.avgTicketSize = avgTicketSize;
    }

    public int getItemVariety() {
        return itemVariety;
    }

    public void setItemVariety(int itemVariety) {
        this.itemVariety = itemVariety;
    }

    public String getVmName() {
        return vmName;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }
}
