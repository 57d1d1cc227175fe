/*
 * Holds a Gson-parsed Asana reply whose top-level "data" array becomes a list of AsanaAllUsersData
 * entries. The list stays null, not empty, when the key is missing from the JSON.
 */
package com.lanvalor.partner.app.Response.AsanaTicketingSystem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AsanaGetAllResponse {
    @SerializedName("data")
    private List<AsanaAllUsersData> asanaAllUsersData;

    public List<AsanaAllUsersData> getAsanaAllUsersData() {
        return asanaAllUsersData;
    }

    public void setAsanaAllUsersData(List<AsanaAllUsersData> asanaAllUsersData) {
        this.asanaAllUsersData = asanaAllUsersData;
    }
}
