/*
 * Connects the payment options screen to its data loader. onContinue hands the request to the
 * loader with this presenter as the callback. The callback methods pass errors, the
 * PaymentOptionResponse and the loader start and stop signals straight to the view. Both
 * references are set once in the constructor, and the presenter holds no other state.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.PaymentsOptionsContract;
import com.lanvalor.partner.app.DataLoader.PaymentOptionDataLoader;
import com.lanvalor.partner.app.Request.PaymentOptionRequest;
import com.lanvalor.partner.app.Response.PaymentOptionResponse;

public class PaymentOptionsPresenter implements PaymentsOptionsContract.Presenter , PaymentsOptionsContract.ResponseDataCallBack {
    private PaymentsOptionsContract.View productView;
    private PaymentOptionDataLoader productCodeDataLoader;
    /**
     * The loader comes first and the view second. Neither is checked for null, so a null here only
     * fails when the first request or callback runs.
     */
    public PaymentOptionsPresenter(PaymentOptionDataLoader productCodeDataLoader
            , PaymentsOptionsContract.View productView) {
        this.productView = productView;
        this.productCodeDataLoader=productCodeDataLoader;
    }


    @Override
    public void onCancel() {

    }


    @Override
    public void onContinue(PaymentOptionRequest paymentOptionRequest) {
        productCodeDataLoader.getProducts(this,paymentOptionRequest);
    }

    @Override
    public void onError(String message) {
        productView.errorMsg(message);
    }

    @Override
    public void onSuccess(PaymentOptionResponse paymentOptionResponse) {
        productView.onSuccess(paymentOptionResponse);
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
