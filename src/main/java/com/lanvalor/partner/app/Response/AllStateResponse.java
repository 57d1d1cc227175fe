package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the state list call: status, message and the list wrapper under "data".
 */
public class AllStateResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * "data" is the StateDataResponse wrapper, not the array. It is null when the reply lacks the
     * key.
     */
    @SerializedName("data")
    private StateDataResponse data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public StateDataResponse getData() {
        return data;
    }
}
