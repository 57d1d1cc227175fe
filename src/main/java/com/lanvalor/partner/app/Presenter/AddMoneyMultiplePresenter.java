/*
 * Links the bulk add-money view to its data loader. onContinue sends the request to the loader
 * with this presenter as the callback. The loader's start, stop, error and success calls then go
 * to the matching view methods. The presenter keeps no state of its own beyond the view and loader
 * it was built with.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AddMoneyMultipleContract;
import com.lanvalor.partner.app.DataLoader.AddMoneyMultipleDataLoader;
import com.lanvalor.partner.app.Request.AddMoneyMultipleRequest;
import com.lanvalor.partner.app.Response.RechargeMultipleAccountResponse;

public class AddMoneyMultiplePresenter implements AddMoneyMultipleContract.Presenter, AddMoneyMultipleContract.ResponseDataCallBack {

    private AddMoneyMultipleContract.View productView;
    private AddMoneyMultipleDataLoader dataLoader;

    public AddMoneyMultiplePresenter(AddMoneyMultipleContract.View productView, AddMoneyMultipleDataLoader dataLoader) {
        this.productView = productView;
        this.dataLoader = dataLoader;
    }

    @Override
    public void onContinue(AddMoneyMultipleRequest request) {
        // The loader gets this presenter as its callback, so the results come back through the
        // methods below.
        dataLoader.getProducts(this, request);
    }

    @Override
    public void onError(String mess) {
        productView.errorMsg(mess);
    }

    /**
     * The bulk result goes to the view's onSuccessBulk, not to a plain onSuccess.
     */
    @Override
    public void onSuccess(RechargeMultipleAccountResponse success) {
        productView.onSuccessBulk(success);
    }

    @Override
    public void onStartLoader() {
        productView.startLoader();
    }

    @Override
    public void onStopLoader() {
        productView.hideLoader();
    }

    /**
     * Makes no view call on cancel.
     */
    @Override
    public void onCancel() {

    }


}
