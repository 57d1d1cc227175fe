/*
 * Gson model holding the option lists for several dropdowns. Meal types, quantity types and
 * packaging types all share MealTypeClass items, while tax types use TaxTypeObject.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DropDownResponse {

    @SerializedName("mealTypes")
    private List<MealTypeClass> mealTypes;

    @SerializedName("quantityTypes")
    private List<MealTypeClass> quantityTypes;

    /**
     * The JSON key is "formTypes", but the field and accessors call it packagingType. Gson binds
     * by the annotation, so the field can be renamed freely but the key cannot change.
     */
    @SerializedName("formTypes")
    private List<MealTypeClass> packagingType;

    @SerializedName("taxTypes")
    private List<TaxTypeObject> taxTypes;

    public List<MealTypeClass> getPackagingType() {
        return packagingType;
    }

    public void setPackagingType(List<MealTypeClass> packagingType) {
        this.packagingType = packagingType;
    }

    public List<MealTypeClass> getMealTypes() {
        return mealTypes;
    }

    public void setMealTypes(List<MealTypeClass> mealTypes) {
        this.mealTypes = mealTypes;
    }

    public List<MealTypeClass> getQuantityTypes() {
        return quantityTypes;
    }

    public void setQuantityTypes(List<MealTypeClass> quantityTypes) {
        this.quantityTypes = quantityTypes;
    }

    public List<TaxTypeObject> getTaxTypes() {
        return taxTypes;
    }

    public void setTaxTypes(List<TaxTypeObject> taxTypes) {
        this.taxTypes = taxTypes;
    }

    /**
     * Prints packagingType first, which is not the order the fields are declared in.
     */
    @Override
    public String toString() {
        return "DropDownResponse{" +
                "packagingType=" + packagingType +
                ", mealTypes=" + mealTypes +
                ", quantityTypes=" + quantityTypes +
                ", taxTypes=" + taxTypes +
                '}';
    }
}
