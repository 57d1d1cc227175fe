package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One shift of a meals menu day, holding the meals served in it.
 */
public class Shift {
    /**
     * The null initializer changes nothing: an absent "meals" key also leaves null.
     */
    @SerializedName("meals")
    @Expose
    private List<Meal> meals = null;

    public List<Meal> getMeals() {
        return meals;
    }
}
