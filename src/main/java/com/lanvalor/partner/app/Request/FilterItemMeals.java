/*
 * Keeps two sets of filter values, meal type names and integer counts. Because both are HashSets,
 * each one drops duplicate entries and keeps no insertion order.
 */
package com.lanvalor.partner.app.Request;

import java.util.HashSet;

public class FilterItemMeals {

    private HashSet<String> mealTypes;
    private HashSet<Integer> active_count;

    public HashSet<String> getMealTypes() {
        return mealTypes;
    }

    public void setMealTypes(HashSet<String> mealTypes) {
        this.mealTypes = mealTypes;
    }

    public HashSet<Integer> getActive_count() {
        return active_count;
    }

    public void setActive_count(HashSet<Integer> active_count) {
        this.active_count = active_count;
    }


}
