/*
 * Connects the order fulfilment screen to its data loader. onContinue sends a fulfilment request
 * model to the loader, and the loader's events come back through the callbacks to the view.
 * onCancel is handled here by calling the view, so cancelling never reaches the loader.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.VendFulfillContract;
import com.lanvalor.partner.app.DataLoader.VendFulfillDataLoader;
import com.lanvalor.partner.app.Request.VendFullfillRequest;

public class VendFulfillPresenter implements VendFulfillContract.Presenter, VendFulfillContract.ResponseDataCallBack {

    private VendFulfillContract.View view;
    private VendFulfillDataLoader dataLoader;

    public VendFulfillPresenter(VendFulfillContract.View view, VendFulfillDataLoader dataLoader) {
        this.view = view;
        this.dataLoader = dataLoader;
    }


    @Override
    public void onCancel() {
        // The view receives the cancel so it can close or reset the screen, and no loader call is
        // made.
        view.onCancelClick();
    }

    @Override
    public void onContinue(VendFullfillRequest model) {
        dataLoader.fulfillOrderApi(this,model);
    }

    @Override
    public void onError(String message) {
        view.errorMsg(message);
    }

    @Override
    public void onSuccess(String data) {
        // The success result is a plain string, and it goes to the view unchanged.
        view.onSuccess(data);
    }

    @Override
    public void onStartLoader() {
        view.startLoader();
    }

    @Override
    public void onStopLoader() {
        view.hideLoader();
    }
}
