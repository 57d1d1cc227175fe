package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One day of the meals menu: its week day, its date (yyyy-MM-dd) and its shifts.
 */
public class MealsMenuData {
    @SerializedName("weekDay")
    @Expose
    private String weekDay;
    /**
     * A yyyy-MM-dd string, not a Date, so parse it with that pattern before comparing days.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Null, not empty, when the day has no "shifts" key.
     */
    @SerializedName("shifts")
    @Expose
    private List<Shift> shifts = null;

    public String getWeekDay() {
        return weekDay;
    }

    public String getDate() {
        return date;
    }

    public List<Shift> getShifts() {
        return shifts;
    }
}
