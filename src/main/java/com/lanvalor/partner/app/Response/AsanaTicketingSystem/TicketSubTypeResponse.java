package com.lanvalor.partner.app.Response.AsanaTicketingSystem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper: the TicketSubType list sits under "data".
 */
public class TicketSubTypeResponse {
    /**
     * Only "data" is read. Any status or message in the reply is ignored.
     */
    @SerializedName("data")
    @Expose
    private List<TicketSubType> data;

    public List<TicketSubType> getData() {
        return data;
    }
}
