/*
 * Gson model holding the "list" array of MealsMenuCohortModel entries. It is the payload that
 * MealsMenuCohortResponse carries under its "data" key.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealsMenuCohortData {
    @SerializedName("list")
    @Expose
    private List<MealsMenuCohortModel> list = null;

    public List<MealsMenuCohortModel> getList() {
        return list;
    }

    public void setList(List<MealsMenuCohortModel> list) {
        this.list = list;
    }
}
