/*
 * Gson envelope with a string status, a message, and the cohort data nested under "data". The data
 * field is named mealsMenuCohortData in Java but is bound to "data". It stays null when the
 * response lacks that key, so getMealsMenuCohortData can return null whatever the status says.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MealsMenuCohortResponse {
    @SerializedName("data")
    @Expose
    private MealsMenuCohortData mealsMenuCohortData;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MealsMenuCohortData getMealsMenuCohortData() {
        return mealsMenuCohortData;
    }

    public void setMealsMenuCohortData(MealsMenuCohortData mealsMenuCohortData) {
        this.mealsMenuCohortData = mealsMenuCohortData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
