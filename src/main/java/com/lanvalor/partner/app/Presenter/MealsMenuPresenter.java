/*
 * Backs the meals menu screen with two requests. onContinue loads the meal list for the given
 * cohort, createSubs and provideTo strings, and getCohortList loads cohorts for a meal code and
 * type. Each of these results has its own callback, forwarded to its own view method, while errors
 * and loader start/stop calls are shared.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.MealsMenuContract;
import com.lanvalor.partner.app.DataLoader.MealsMenuDataLoader;
import com.lanvalor.partner.app.Response.GetMealsMenuProductResponse;
import com.lanvalor.partner.app.Response.MealsMenuCohortResponse;
import com.lanvalor.partner.app.Response.MealsMenuResponse;

public class MealsMenuPresenter implements MealsMenuContract.Presenter, MealsMenuContract.ResponseDataCallBack {

    private MealsMenuContract.View mealsMenuView;
    private MealsMenuDataLoader mealsMenuDataLoader;

    public MealsMenuPresenter(MealsMenuContract.View mealsMenuView, MealsMenuDataLoader mealsMenuDataLoader) {
        this.mealsMenuView = mealsMenuView;
        this.mealsMenuDataLoader = mealsMenuDataLoader;
    }

    @Override
    public void onContinue(String cohort, String createSubs, String provideTo) {
        // The three strings reach the loader in the same order, with this presenter passed first
        // as the callback.
        mealsMenuDataLoader.getMealList(this,cohort, createSubs, provideTo);
    }

    /**
     * Despite the get prefix this returns nothing; the cohort list reaches the view only through
     * onGetCohortSuccess.
     */
    @Override
    public void getCohortList(String mealCode, String mealType) {
        mealsMenuDataLoader.getCohorts(this,mealCode, mealType);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {
        mealsMenuView.errorMsg(msg);
    }

    @Override
    public void onGetCohortSuccess(MealsMenuCohortResponse msg) {
        mealsMenuView.onGetCohortSuccess(msg);
    }

    @Override
    public void onGetMealSuccess(MealsMenuResponse msg) {
        mealsMenuView.onGetMealSuccess(msg);
    }

    @Override
    public void onSuccess(GetMealsMenuProductResponse msg) {

    }


    @Override
    public void onStartLoader() {
        mealsMenuView.startLoader();
    }

    @Override
    public void onStopLoader() {
        mealsMenuView.hideLoader();
    }
}
