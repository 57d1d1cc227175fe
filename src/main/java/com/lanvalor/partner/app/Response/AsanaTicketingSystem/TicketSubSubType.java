/*
 * Gson-mapped record of the third ticket level: a name, an answer text and a tag id, exposed only
 * through getters. Implementing Serializable lets instances go through Java serialization.
 */
package com.lanvalor.partner.app.Response.AsanaTicketingSystem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Third ticket level; subSubTypeTagId is the second Asana tag put on the ticket.
 */
public class TicketSubSubType implements Serializable {
    /**
     * The key spells "subSubtype" with a lower-case t, while the other two keys use "SubSubType".
     * Each annotation must match the server's key exactly, or the field stays null.
     */
    @SerializedName("subSubtypeName")
    @Expose
    private String subSubtypeName;
    @SerializedName("subSubTypeAnswer")
    @Expose
    private String subSubTypeAnswer;
    @SerializedName("subSubTypeTagId")
    @Expose
    private String subSubTypeTagId;

    public String getSubSubtypeName() {
        return subSubtypeName;
    }

    public String getSubSubTypeAnswer() {
        return subSubTypeAnswer;
    }

    public String getSubSubTypeTagId() {
        return subSubTypeTagId;
    }
}
