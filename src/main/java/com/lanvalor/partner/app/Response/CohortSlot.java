package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One machine cohort; its id is sent back as the cohortId of the slot utilisation request.
 */
public class CohortSlot {
    /**
     * A string here, unlike the int cohortId of MealsMenuCohortModel. It is sent back exactly as
     * received.
     */
    @SerializedName("cohortId")
    @Expose
    private String cohortId;
    @SerializedName("name")
    @Expose
    private String name;

    public String getCohortId() {
        return cohortId;
    }

    public String getName() {
        return name;
    }
}
