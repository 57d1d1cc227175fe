/*
 * One availability entry: a date string under "available_date" and a shift id under "shift_id",
 * used as an element of UpdateShiftMealRequest's availability list.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateShiftMealModel {

    /**
     * The date is kept as a string exactly as given; nothing here checks its format.
     */
    @SerializedName("available_date")
    @Expose
    private String availableDate;
    @SerializedName("shift_id")
    @Expose
    private Integer shiftId;

    public UpdateShiftMealModel() {
    }

    public String getAvailableDate() {
        return availableDate;
    }

    public void setAvailableDate(String availableDate) {
        this.availableDate = availableDate;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }

}
