/*
 * Gson model that splits health alerts into two lists of different types: the "working" key yields
 * HealthAlertData items, and the "not_working" key yields NotHealthAlertData items.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthAlertDataObject {

    @SerializedName("working")
    private List<HealthAlertData> working;

    /**
     * The annotation maps the snake_case key onto the camelCase field.
     */
    @SerializedName("not_working")
    private List<NotHealthAlertData> notWorking;

    public List<HealthAlertData> getWorking() {
        return working;
    }

    public void setWorking(List<HealthAlertData> working) {
        this.working = working;
    }

    public List<NotHealthAlertData> getNotWorking() {
        return notWorking;
    }

    public void setNotWorking(List<NotHealthAlertData> notWorking) {
        this.notWorking = notWorking;
    }
}
