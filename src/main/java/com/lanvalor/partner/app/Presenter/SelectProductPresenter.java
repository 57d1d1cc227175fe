/*
 * Backs a product selection screen with two loads. getMealType fetches meal types, and
 * getProductList fetches products for a vmId, date and meal type. Each call passes this presenter
 * to the loader as the callback. A GetMealTypeResponse returns through onMealTypeSuccess and a
 * GetMealsMenuProductResponse through onSuccess, so the view receives them on separate methods.
 * Errors and loading signals are shared by both loads.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.SelectProductContract;
import com.lanvalor.partner.app.DataLoader.SelectProductDataLoader;
import com.lanvalor.partner.app.Response.GetMealTypeResponse;
import com.lanvalor.partner.app.Response.GetMealsMenuProductResponse;

public class SelectProductPresenter implements SelectProductContract.Presenter , SelectProductContract.ResponseDataCallBack {
    private SelectProductContract.View selectProductView;
    private SelectProductDataLoader selectProductDataLoader;
    /**
     * The view comes first and the loader second. The loader parameter is named stockInDataLoader,
     * but its type is SelectProductDataLoader.
     */
    public SelectProductPresenter(SelectProductContract.View vmItemView, SelectProductDataLoader stockInDataLoader) {
        this.selectProductView = vmItemView;
        this.selectProductDataLoader=stockInDataLoader;
    }


    @Override
    public void getProductList(String vmId, String date, String mealType) {
        selectProductDataLoader.getProductList(this,vmId,date,mealType);
    }

    @Override
    public void getMealType() {
        selectProductDataLoader.getMealType(this);
    }

    @Override
    public void onError(String msg) {
        selectProductView.errorMsg(msg);
    }

    @Override
    public void onSuccess(GetMealsMenuProductResponse productResponse) {
        selectProductView.onSuccess(productResponse);
    }

    @Override
    public void onMealTypeSuccess(GetMealTypeResponse getMealTypeResponse) {
        selectProductView.onMealTypeSuccess(getMealTypeResponse);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onStartLoader() {
        selectProductView.startLoader();
    }

    @Override
    public void onStopLoader() {
        selectProductView.hideLoader();
    }
}
