/*
 * Loads VMItemsDetails for a given VendingMachineDetailsRequest. The view passes the request to
 * onContinue, and the presenter sends it through the loader's getProducts with itself as the
 * callback. The details result, error text and loader start/stop calls are forwarded to the view.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.GetVmItemsContract;
import com.lanvalor.partner.app.DataLoader.GetVmItemDataLoader;
import com.lanvalor.partner.app.Request.VendingMachineDetailsRequest;
import com.lanvalor.partner.app.Response.VMItemsDetails;

public class GetVmItemsPresenter implements GetVmItemsContract.Presenter, GetVmItemsContract.ResponseDataCallBack {

    private GetVmItemsContract.View productView;
    private GetVmItemDataLoader healthAlertDataLoader;

    /**
     * The constructor takes the loader first and the view second; because the two parameter types
     * differ, swapping them at a call site fails to compile rather than misbehaving.
     */
    public GetVmItemsPresenter(GetVmItemDataLoader healthAlertDataLoader, GetVmItemsContract.View productView) {
        this.productView = productView;
        this.healthAlertDataLoader = healthAlertDataLoader;
    }

    @Override
    public void onContinue(VendingMachineDetailsRequest vendingMachineDetailsRequest) {
        healthAlertDataLoader.getProducts(this, vendingMachineDetailsRequest);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {
        productView.errorMsg(msg);
    }

    @Override
    public void onSuccess(VMItemsDetails response) {
        productView.onSuccess(response);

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
