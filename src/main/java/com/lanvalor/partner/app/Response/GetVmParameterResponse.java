package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the vm-params and vm-params-values lists: status, message and the list under "data".
 */
public class GetVmParameterResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Holds the rows of either endpoint. It is null when "data" is absent, so check status and
     * this before reading rows.
     */
    @SerializedName("data")
    @Expose
    private DataGetVmParameter data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataGetVmParameter getData() {
        return data;
    }
}
