package com.lanvalor.partner.app.Response.AsanaTicketingSystem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper: the TicketSubType list sits under "data", beside the reply's status and message.
 */
public class TicketSubTypeResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<TicketSubType> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TicketSubType> getData() {
        return data;
    }
}
