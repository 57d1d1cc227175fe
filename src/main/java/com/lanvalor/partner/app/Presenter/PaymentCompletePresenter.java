/*
 * Sends the payment completion step. onContinue forwards a PaymentCompleteRequest to the loader's
 * getProducts with this presenter as the callback. The loader's PaymentCompleteResponse and
 * start/stop signals reach the view through onSuccess, startLoader and hideLoader.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.PaymentCompleteContract;
import com.lanvalor.partner.app.DataLoader.PaymentCompleteDataLoader;
import com.lanvalor.partner.app.Request.PaymentCompleteRequest;
import com.lanvalor.partner.app.Response.PaymentCompleteResponse;

public class PaymentCompletePresenter implements PaymentCompleteContract.Presenter, PaymentCompleteContract.ResponseDataCallBack {

    private PaymentCompleteContract.View productView;
    private PaymentCompleteDataLoader productCodeDataLoader;

    /**
     * The loader comes first and the view second in the constructor, matching the capture
     * presenter.
     */
    public PaymentCompletePresenter(PaymentCompleteDataLoader productCodeDataLoader, PaymentCompleteContract.View productView) {
        this.productView = productView;
        this.productCodeDataLoader = productCodeDataLoader;
    }

    @Override
    public void onContinue(PaymentCompleteRequest paymentCompleteRequest) {
        productCodeDataLoader.getProducts(this, paymentCompleteRequest);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {
        // Failures are routed to errorMsgComplete rather than errorMsg, so a view implementing
        // this contract handles completion errors through that method.
        productView.errorMsgComplete(msg);
    }

    @Override
    public void onSuccess(PaymentCompleteResponse response) {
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
