/*
 * Sends a refund request from the view to its loader and relays the outcome back. Success arrives
 * as a plain String, not a response object. Errors go to errorMsg, and the loader's start and stop
 * signals go to startLoader and hideLoader.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.RefundMoneyContract;
import com.lanvalor.partner.app.DataLoader.RefundMoneyDataLoader;
import com.lanvalor.partner.app.Request.RefundMoneyRequest;

public class RefundMoneyPresenter implements RefundMoneyContract.Presenter , RefundMoneyContract.ResponseDataCallBack {
    private RefundMoneyContract.View productView;
    private RefundMoneyDataLoader dataLoader;
    /**
     * Unlike most presenters in this package, this one takes the view as the first argument and
     * the loader as the second.
     */
    public RefundMoneyPresenter(
            RefundMoneyContract.View productView, RefundMoneyDataLoader dataLoader) {
        this.productView = productView;
        this.dataLoader=dataLoader;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onContinue(RefundMoneyRequest request) {
        dataLoader.getProducts(this,request);
    }

    @Override
    public void onError(String message) {
        productView.errorMsg(message);
    }

    @Override
    public void onSuccess(String amountResponse) {
        productView.onSuccess(amountResponse);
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
