/*
 * Gson maps "status", "message" and "data" onto private fields that have getters but no setters,
 * so each instance holds only what the reply carried.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of vm-params-values/{paramId}: the allowed values of one parameter under "data".
 */
public class ParameterValueResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The JSON key is "data" even though the field and getter say dataParameterValue, so a rename
     * is harmless only while the annotation keeps "data".
     */
    @SerializedName("data")
    @Expose
    private DataParameterValue dataParameterValue;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataParameterValue getDataParameterValue() {
        return dataParameterValue;
    }
}
