package com.lanvalor.partner.app.Response.AsanaTicketingSystem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Second ticket level; the id is the type code of the sub-sub-type request and subTypeTagId the
 * Asana tag put on the ticket.
 */
public class TicketSubType implements Serializable {
    /**
     * id is an int here, while TicketType's id is a string. The sub-sub-type request takes this
     * one as its type code.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * "subtypeName" uses a lowercase t, unlike "subTypeAnswer" and "subTypeTagId".
     */
    @SerializedName("subtypeName")
    @Expose
    private String subtypeName;
    @SerializedName("subTypeAnswer")
    @Expose
    private String subTypeAnswer;
    @SerializedName("subTypeTagId")
    @Expose
    private String subTypeTagId;

    public int getId() {
        return id;
    }

    public String getSubtypeName() {
        return subtypeName;
    }

    public String getSubTypeAnswer() {
        return subTypeAnswer;
    }

    public String getSubTypeTagId() {
        return subTypeTagId;
    }
}
