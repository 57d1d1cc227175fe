package com.lanvalor.partner.app.Response.AsanaTicketingSystem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Top ticket level. The id ("1"-"4") picks the row's label and icon and is the type code of the
 * sub-type request; projectId is the Asana project the ticket goes to.
 */
public class TicketType implements Serializable {
    /**
     * id stays a string, so compare it as text ("1"), not as a number.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The ticket is filed in this Asana project.
     */
    @SerializedName("projectId")
    @Expose
    private String projectId;

    public String getId() {
        return id;
    }

    public String getProjectId() {
        return projectId;
    }
}
