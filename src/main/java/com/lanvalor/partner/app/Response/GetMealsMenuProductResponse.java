package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the menu product list; the products sit under "data" then "list".
 */
public class GetMealsMenuProductResponse {
    /**
     * Null when the reply lacks "data", so guard it before asking it for the list.
     */
    @SerializedName("data")
    @Expose
    private GetMealsMenuProductData data;

    public GetMealsMenuProductData getData() {
        return data;
    }
}
