/*
 * Groups a cohort id and a shift id with a list of UpdateShiftMealModel entries into one
 * Gson-mapped body whose keys are snake_case.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateShiftMealRequest {

    @SerializedName("cohort_id")
    @Expose
    private Integer cohortId;
    @SerializedName("shift_id")
    @Expose
    private Integer shiftId;
    /**
     * Starts null. Unless setAvailability runs, Gson omits the "availability" key by default and
     * getAvailability returns null rather than an empty list.
     */
    @SerializedName("availability")
    @Expose
    private List<UpdateShiftMealModel> availability = null;

    public Integer getCohortId() {
        return cohortId;
    }

    public void setCohortId(Integer cohortId) {
        this.cohortId = cohortId;
    }

    public List<UpdateShiftMealModel> getAvailability() {
        return availability;
    }

    public void setAvailability(List<UpdateShiftMealModel> availability) {
        this.availability = availability;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }

}
