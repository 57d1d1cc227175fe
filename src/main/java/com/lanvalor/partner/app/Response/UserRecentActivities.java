/*
 * Gson maps "data" straight to a list of RecentActivitiesList entries with no wrapper object; the
 * list is null when "data" is missing and empty for an empty array.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's attendance activities (check-ins and check-outs).
 */
public class UserRecentActivities {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<RecentActivitiesList> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<RecentActivitiesList> getData() {
        return data;
    }
}
