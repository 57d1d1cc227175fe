package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A machine in the "working" list of the health status (not displayed).
 */
public class HealthAlertData {
    @SerializedName("vm_id")
    @Expose
    private int vmId;
    @SerializedName("vm_name")
    @Expose
    private String vmName;

    public int getVmId() {
        return vmId;
    }

    public String getVmName() {
        return vmName;
    }
}
