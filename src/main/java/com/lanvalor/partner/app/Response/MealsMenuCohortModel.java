package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cohort offered in the meals menu spinner, with the shift type its shifts belong to.
 */
public class MealsMenuCohortModel {
    /**
     * Primitive ints, so a missing cohortId or shiftTypeId reads as 0. That cannot be told apart
     * from a real id of 0.
     */
    @SerializedName("cohortId")
    @Expose
    private int cohortId;
    @SerializedName("cohortName")
    @Expose
    private String cohortName;
    @SerializedName("shiftTypeId")
    @Expose
    private int shiftTypeId;

    public int getCohortId() {
        return cohortId;
    }

    public String getCohortName() {
        return cohortName;
    }

    public int getShiftTypeId() {
        return shiftTypeId;
    }
}
