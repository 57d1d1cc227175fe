package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of adding, updating or deleting a parameter or a parameter value.
 */
public class VMParameterResponse {
    /**
     * Used alike for all add, update and delete calls; any "data" in the reply is ignored.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
