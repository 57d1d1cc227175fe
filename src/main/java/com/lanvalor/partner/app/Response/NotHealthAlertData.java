/*
 * Gson maps the snake_case keys to camelCase fields. vm_id is a primitive int, so a missing id
 * reads as 0. speed and time_since_last_update are kept as unparsed strings.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A machine in the "not_working" list of the health status.
 */
public class NotHealthAlertData {
    @SerializedName("vm_id")
    @Expose
    private int vmId;
    @SerializedName("vm_name")
    @Expose
    private String vmName;
    @SerializedName("speed")
    @Expose
    private String speed;
    @SerializedName("time_since_last_update")
    @Expose
    private String timeSinceLastUpdate;

    public int getVmId() {
        return vmId;
    }

    public String getVmName() {
        return vmName;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTimeSinceLastUpdate() {
        return timeSinceLastUpdate;
    }
}
