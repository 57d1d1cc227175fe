/*
 * Connects the vending machine sales screen to its data loader with two requests: current sales
 * through onContinue and previous-month sales through onContinuePreviousMonth. Both take a machine
 * id and return the same response type. Each request has its own success callback, so the view can
 * tell which period arrived, while errors and the loader indicator are shared.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.VmSalesContract;
import com.lanvalor.partner.app.DataLoader.VmSalesDataLoader;
import com.lanvalor.partner.app.Response.VmSalesReposnse;

public class VmSalesPresenter implements VmSalesContract.Presenter, VmSalesContract.ResponseDataCallBack {
    private VmSalesContract.View productView;
    private VmSalesDataLoader healthAlertDataLoader;

    /**
     * The loader comes first and the view second in this constructor; the fields are assigned in
     * the other order, which has no effect on behaviour.
     */
    public VmSalesPresenter(VmSalesDataLoader healthAlertDataLoader, VmSalesContract.View productView) {
        this.productView = productView;
        this.healthAlertDataLoader = healthAlertDataLoader;
    }

    @Override
    public void onContinue(String vmId) {
        // The current-period request goes to the loader's getProducts, not to a method named for
        // sales.
        healthAlertDataLoader.getProducts(this, vmId);
    }

    @Override
    public void onContinuePreviousMonth(String vmId) {
        healthAlertDataLoader.getPreviousMonthSales(this, vmId);
    }

    @Override
    public void onError(String message) {
        // Errors from both requests land here without naming the period that failed.
        productView.errorMsg(message);
    }

    @Override
    public void onSuccess(VmSalesReposnse data) {
        productView.onSuccess(data);
    }

    @Override
    public void onSuccessPreviousMonth(VmSalesReposnse data) {
        // Previous-month data has its own view method, so it does not overwrite the current-period
        // display through onSuccess.
        productView.onSuccessPreviousMonth(data);
    }

    @Override
    public void onStartLoader() {
        productView.startLoader();
    }

    @Override
    public void onStopLoader() {
        productView.hideLoader();
    }

    @Override
    public void onCancel() {

    }
}
