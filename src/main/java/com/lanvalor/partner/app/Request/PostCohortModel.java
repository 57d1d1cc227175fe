/*
 * Describes one cohort choice as a cohort id, a shift id and a date String, each mapped to a
 * snake_case key; PostMealDateConfirmModel sends a list of these.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostCohortModel {

    @SerializedName("cohort_id")
    @Expose
    private Integer cohortId;
    @SerializedName("shift_id")
    @Expose
    private Integer shiftId;
    /**
     * The date stays as text in whatever format the caller sets, and both ids are boxed, so they
     * stay null until set.
     */
    @SerializedName("available_date")
    @Expose
    private String availableDate;

    public Integer getCohortId() {
        return cohortId;
    }

    public void setCohortId(Integer cohortId) {
        this.cohortId = cohortId;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }

    public String getAvailableDate() {
        return availableDate;
    }

    public void setAvailableDate(String availableDate) {
        this.availableDate = availableDate;
    }
}
