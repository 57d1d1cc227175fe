/*
 * Requests cashback data for a CashBackRequest. onContinue hands the request to the data loader's
 * getProducts with this presenter as the callback. The CashBackResponse, any error message and
 * loading-state changes reach the view unchanged.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.CashBackContract;
import com.lanvalor.partner.app.DataLoader.CashBackDataLoader;
import com.lanvalor.partner.app.Request.CashBackRequest;
import com.lanvalor.partner.app.Response.CashBackResponse;

public class CashBackPresenter implements CashBackContract.Presenter, CashBackContract.ResponseDataCallBack {

    private CashBackContract.View productView;
    private CashBackDataLoader healthAlertDataLoader;

    /**
     * Takes the data loader first and the view second, the reverse of several presenters in this
     * package. The view is stored in productView, which every callback below uses.
     */
    public CashBackPresenter(CashBackDataLoader healthAlertDataLoader, CashBackContract.View productView) {
        this.productView = productView;
        this.healthAlertDataLoader = healthAlertDataLoader;
    }

    @Override
    public void onContinue(CashBackRequest cashBackRequest) {
        healthAlertDataLoader.getProducts(this, cashBackRequest);
    }

    @Override
    public void onError(String msg) {
        productView.errorMsg(msg);
    }

    @Override
    public void onSuccess(CashBackResponse cashBackResponse) {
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
