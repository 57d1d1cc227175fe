package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the machine items call: status, message and the item rows under "data".
 */
public class VmItemsDetailResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * Holds a single object, not a list, and is null when the reply has no "data".
     */
    @SerializedName("data")
    private VmItemsDetailData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public VmItemsDetailData getData() {
        return data;
    }
}
