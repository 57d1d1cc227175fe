package com.lanvalor.partner.app.Response.AsanaTicketingSystem;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope for a single-task response; the task object sits under the top-level "data" key, and
 * the field is null if that key is missing.
 */
public class AsanaTicketResponse {
    @SerializedName("data")
    private AsanaTicketData asanaTicketData;

    public AsanaTicketData getAsanaTicketData() {
        return asanaTicketData;
    }

    public void setAsanaTicketData(AsanaTicketData asanaTicketData) {
        this.asanaTicketData = asanaTicketData;
    }
}
