/*
 * Gson model for a "list" of MealType entries. The @Expose mark matters only when Gson is built to
 * exclude unexposed fields, and the explicit null equals the default.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMealTypeData {
    @SerializedName("list")
    @Expose
    private List<MealType> list = null;

    public List<MealType> getList() {
        return list;
    }

    public void setList(List<MealType> list) {
        this.list = list;
    }
}
