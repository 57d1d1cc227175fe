package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the meal type list; the types sit under "data" then "list".
 */
public class GetMealTypeResponse {
    /**
     * Null when the reply has no "data" key, so guard it before reaching the list inside.
     */
    @SerializedName("data")
    @Expose
    private GetMealTypeData data;

    public GetMealTypeData getData() {
        return data;
    }
}
