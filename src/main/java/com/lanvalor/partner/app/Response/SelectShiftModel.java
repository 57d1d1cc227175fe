package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One shift of a shift type, with its start and end time (hh:mm:ss).
 */
public class SelectShiftModel {
    /**
     * Primitive, so a missing "id" reads as 0 rather than null. The times are not parsed here.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;

    public int getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
