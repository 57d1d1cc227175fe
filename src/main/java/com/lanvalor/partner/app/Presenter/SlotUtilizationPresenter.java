/*
 * Loads slot utilisation for an id through onContinue and a cohort list through onGetCohortList,
 * both via the loader with this presenter as the callback. A SlotUtilizationResponse returns on
 * onSuccess and a GetCohortSlotResponse on onCohortListSuccess, and each is forwarded to the view.
 * Errors and loader start and stop signals are shared.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.SlotUtilizationContract;
import com.lanvalor.partner.app.DataLoader.SlotUtilizationDataLoader;
import com.lanvalor.partner.app.Response.GetCohortSlotResponse;
import com.lanvalor.partner.app.Response.SlotUtilizationResponse;

public class SlotUtilizationPresenter implements SlotUtilizationContract.Presenter , SlotUtilizationContract.ResponseDataCallBack {
    private SlotUtilizationContract.View productView;
    private SlotUtilizationDataLoader slotUtilizationDataLoader;
    public SlotUtilizationPresenter(SlotUtilizationDataLoader slotUtilizationDataLoader
            , SlotUtilizationContract.View productView) {
        this.productView = productView;
        this.slotUtilizationDataLoader=slotUtilizationDataLoader;
    }


    @Override
    public void onCancel() {

    }


    @Override
    public void onContinue(String id) {
        // The id goes straight to the loader's getProducts; the presenter does not check it for
        // null or empty.
        slotUtilizationDataLoader.getProducts(this,id);
    }

    @Override
    public void onGetCohortList() {
        slotUtilizationDataLoader.getCohortList(this);
    }

    @Override
    public void onError(String message) {
        productView.errorMsg(message);
    }

    @Override
    public void onSuccess(SlotUtilizationResponse slotUtilizationResponse) {
        productView.onSuccess(slotUtilizationResponse);
    }

    @Override
    public void onCohortListSuccess(GetCohortSlotResponse getCohortListResponse) {
        // Cohort results have their own view method, so they are never mixed with utilisation
        // results in onSuccess.
        productView.onCohortListSuccess(getCohortListResponse);
    }

    @Override
    public void onStartLoader() {
        productView.startLoader();
    }

    @Override
    public void onStopLoader() {
        productView.hideLoader();
    }
}
