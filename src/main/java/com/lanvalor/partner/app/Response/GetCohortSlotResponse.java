package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the machine cohort list: status, message and the cohorts under "data".
 */
public class GetCohortSlotResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not an empty list, when "data" is absent, so callers must handle both.
     */
    @SerializedName("data")
    @Expose
    private List<CohortSlot> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CohortSlot> getData() {
        return data;
    }
}
