/*
 * Contract for a meals menu screen with three results: a GetMealsMenuProductResponse through
 * onSuccess, a MealsMenuCohortResponse through onGetCohortSuccess and a MealsMenuResponse through
 * onGetMealSuccess. Presenter starts only two requests, onContinue and getCohortList, so no
 * Presenter method is paired by name with onGetMealSuccess.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.GetMealsMenuProductResponse;
import com.lanvalor.partner.app.Response.MealsMenuCohortResponse;
import com.lanvalor.partner.app.Response.MealsMenuResponse;

public class MealsMenuContract {

    public interface Presenter {
        public void onCancel();

        /**
         * All three arguments are Strings, page included, unlike the int index used in
         * GetOrdersContract.
         */
        public void onContinue(String page, String productID, String productAllergyId);

        public void getCohortList(String page, String cashBackRequest);


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(GetMealsMenuProductResponse cohortResponse);

        public void startLoader();

        public void onGetCohortSuccess(MealsMenuCohortResponse cohortResponse);
        public void onGetMealSuccess(MealsMenuResponse mealsMenuResponse);
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(GetMealsMenuProductResponse cohortResponse);

        public void onError(String error);

        public void onGetCohortSuccess(MealsMenuCohortResponse cohortResponse);

        public void onGetMealSuccess(MealsMenuResponse mealsMenuResponse);
    }
}
