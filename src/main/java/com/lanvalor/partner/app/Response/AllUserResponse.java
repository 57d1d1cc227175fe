package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the user list and user search calls: status and the users under "data".
 */
public class AllUserResponse {

    /**
     * There is no message field, so a "message" key in the reply is ignored.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private List<UserObject> data;

    public String getStatus() {
        return status;
    }

    public List<UserObject> getData() {
        return data;
    }
}
