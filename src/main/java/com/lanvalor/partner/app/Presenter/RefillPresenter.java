/*
 * Links the refill screen to its loader. onContinue sends the RefillRequest to the loader with
 * this presenter as the callback. The callback methods relay errors, the RefillResponse and the
 * loading start and stop signals to the view.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.RefillContract;
import com.lanvalor.partner.app.DataLoader.RefillDataLoader;
import com.lanvalor.partner.app.Request.RefillRequest;
import com.lanvalor.partner.app.Response.RefillResponse;

public class RefillPresenter implements RefillContract.Presenter , RefillContract.ResponseDataCallBack {
    private RefillContract.View productView;
    private RefillDataLoader healthAlertDataLoader;
    /**
     * The argument order is loader then view. Some other presenters in this package take the view
     * first, so check the order when constructing one.
     */
    public RefillPresenter(RefillDataLoader healthAlertDataLoader
            , RefillContract.View productView) {
        this.productView = productView;
        this.healthAlertDataLoader=healthAlertDataLoader;
    }


    @Override
    public void onCancel() {

    }


    @Override
    public void onContinue(RefillRequest refillRequest) {
        healthAlertDataLoader.getProducts(this,refillRequest);
    }

    @Override
    public void onError(String message) {
        productView.errorMsg(message);
    }

    @Override
    public void onSuccess(RefillResponse refillResponse) {
        productView.onSuccess(refillResponse);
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
