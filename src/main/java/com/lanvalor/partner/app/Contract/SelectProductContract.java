/*
 * Declares, as interfaces nested in a class, the contract for choosing products: the Presenter
 * fetches meal types and a product list filtered by three strings, and the View and
 * ResponseDataCallBack each have a separate success method for each of the two responses, plus
 * loader and error methods.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.GetMealTypeResponse;
import com.lanvalor.partner.app.Response.GetMealsMenuProductResponse;

public class SelectProductContract {
    public interface Presenter
    {
        void getMealType();

        void onCancel();

        void getProductList(String isAvailable, String headerTitle, String featureId);
    }

    public interface View
    {
        void startLoader();

        void hideLoader();

        void onMealTypeSuccess(GetMealTypeResponse mealTypeResponse);

        void onSuccess(GetMealsMenuProductResponse getMealsMenuProductResponse);

        void errorMsg(String msg);

        void onCancelClick();
    }
    public interface ResponseDataCallBack {

        void onStartLoader();
        void onStopLoader();
        void onMealTypeSuccess(GetMealTypeResponse mealTypeResponse);
        void onSuccess(GetMealsMenuProductResponse getMealsMenuProductResponse);
        void onError(String msg);

    }
}
