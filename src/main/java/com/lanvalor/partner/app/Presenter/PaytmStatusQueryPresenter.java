/*
 * Relays a payment status query between the view and its loader. onContinue forwards the
 * completion request with this presenter as the callback. The answer can come back through
 * onSuccess, onPending or onError, and each passes it to the matching view method. The loader's
 * start and stop signals map to the view's startLoader and hideLoader.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.StatusQueryPaytmQr;
import com.lanvalor.partner.app.DataLoader.PaytmStatusQueryDataLoader;
import com.lanvalor.partner.app.Request.PaymentCompleteRequest;
import com.lanvalor.partner.app.Response.PaymentCompleteResponse;

public class PaytmStatusQueryPresenter implements StatusQueryPaytmQr.Presenter , StatusQueryPaytmQr.ResponseDataCallBack {
    private StatusQueryPaytmQr.View productView;
    private PaytmStatusQueryDataLoader healthAlertDataLoader;
    public PaytmStatusQueryPresenter(PaytmStatusQueryDataLoader healthAlertDataLoader
            , StatusQueryPaytmQr.View productView) {
        this.productView = productView;
        this.healthAlertDataLoader=healthAlertDataLoader;
    }


    @Override
    public void onContinue(PaymentCompleteRequest paymentCompleteRequest) {
        healthAlertDataLoader.getProducts(this,paymentCompleteRequest);
    }

    @Override
    public void onError(String message) {
        productView.errorMsg(message);
    }

    @Override
    public void onSuccess(PaymentCompleteResponse paymentCompleteResponse) {
        productView.onSuccess(paymentCompleteResponse);
    }

    /**
     * A pending result uses the same PaymentCompleteResponse type as a success, but it goes to the
     * view's own onPending method instead of onSuccess.
     */
    @Override
    public void onPending(PaymentCompleteResponse paymentCompleteResponse) {
        productView.onPending(paymentCompleteResponse);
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
