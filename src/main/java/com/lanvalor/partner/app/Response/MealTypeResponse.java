/*
 * Gson model mapping the key "list" to MealTypeClass entries, the same item type DropDownResponse
 * uses for its dropdowns.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealTypeResponse {
    @SerializedName("list")
    private List<MealTypeClass> list;

    public List<MealTypeClass> getList() {
        return list;
    }

    public void setList(List<MealTypeClass> list) {
        this.list = list;
    }
}
