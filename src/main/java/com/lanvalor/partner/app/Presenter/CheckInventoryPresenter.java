/*
 * Checks inventory by passing a CheckInventoryRequest to the data loader's getProducts with this
 * presenter as the callback. The CheckInventoryResponse, error messages and loading-state changes
 * are forwarded unchanged to the view held in productView.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.CheckInventoryContract;
import com.lanvalor.partner.app.DataLoader.CheckInventoryDataLoader;
import com.lanvalor.partner.app.Request.CheckInventoryRequest;
import com.lanvalor.partner.app.Response.CheckInventoryResponse;

public class CheckInventoryPresenter implements CheckInventoryContract.Presenter, CheckInventoryContract.ResponseDataCallBack {

    private CheckInventoryContract.View productView;
    private CheckInventoryDataLoader healthAlertDataLoader;

    /**
     * The loader comes first and the view second. The arguments have different types, so passing
     * them in the other order fails to compile.
     */
    public CheckInventoryPresenter(CheckInventoryDataLoader healthAlertDataLoader, CheckInventoryContract.View productView) {
        this.productView = productView;
        this.healthAlertDataLoader = healthAlertDataLoader;
    }

    @Override
    public void onContinue(CheckInventoryRequest cashBackRequest) {
        // The request object is passed through as given, with no check here.
        healthAlertDataLoader.getProducts(this, cashBackRequest);
    }

    @Override
    public void onError(String msg) {
        productView.errorMsg(msg);
    }

    @Override
    public void onSuccess(CheckInventoryResponse cashBackResponse) {
        productView.onSuccess(cashBackResponse);
    }

    @Override
    public void onCancel() {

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
