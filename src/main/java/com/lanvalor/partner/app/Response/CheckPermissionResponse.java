package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Permission check reply: "status" and the flags under "data".
 */
public class CheckPermissionResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private CheckPermission data;

    public String getStatus() {
        return status;
    }

    public CheckPermission getData() {
        return data;
    }

    public void setData(CheckPermission data) {
        this.data = data;
    }
}
