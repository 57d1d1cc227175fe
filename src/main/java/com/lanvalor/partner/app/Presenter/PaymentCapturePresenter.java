/*
 * Submits a payment capture. The view supplies a PaymentCaptureRequestAPI, and onContinue passes
 * it to the loader's getProducts with this presenter as the callback. The PaymentCaptureResponse,
 * error text and loader start/stop calls are relayed to the view unchanged. Both implemented
 * interfaces are nested in PaymentCaptureContact.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.PaymentCaptureContact;
import com.lanvalor.partner.app.DataLoader.PaymentCaptureDataLoader;
import com.lanvalor.partner.app.Request.PaymentCaptureRequestAPI;
import com.lanvalor.partner.app.Response.PaymentCaptureResponse;

public class PaymentCapturePresenter implements PaymentCaptureContact.Presenter, PaymentCaptureContact.ResponseDataCallBack {

    private PaymentCaptureContact.View productView;
    private PaymentCaptureDataLoader productCodeDataLoader;

    public PaymentCapturePresenter(PaymentCaptureDataLoader productCodeDataLoader, PaymentCaptureContact.View productView) {
        this.productView = productView;
        this.productCodeDataLoader = productCodeDataLoader;
    }

    @Override
    public void onContinue(PaymentCaptureRequestAPI paymentCaptureRequestAPI) {
        productCodeDataLoader.getProducts(this, paymentCaptureRequestAPI);
    }

    @Override
    public void onCancel() {

    }

    /**
     * Errors go to the view's plain errorMsg, unlike the completion presenter, which routes them
     * to errorMsgComplete.
     */
    @Override
    public void onError(String msg) {
        productView.errorMsg(msg);
    }

    @Override
    public void onSuccess(PaymentCaptureResponse response) {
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
