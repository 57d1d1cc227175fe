package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Inner "data" object of GetMealsMenuProductResponse, holding the products under "list".
 */
public class GetMealsMenuProductData {
    /**
     * Stays null, not empty, unless the JSON has a "list" key.
     */
    @SerializedName("list")
    @Expose
    private List<MealsMenuProductModel> list = null;

    public List<MealsMenuProductModel> getList() {
        return list;
    }
}
