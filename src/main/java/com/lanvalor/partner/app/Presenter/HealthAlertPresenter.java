/*
 * Retrieves a HealthAlertResponse. onContinue takes no input and calls the loader's getProducts
 * with only this presenter, so the request needs nothing from the view. The response, error
 * messages and loader start/stop signals are relayed to the view as received.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.HealthAlertContract;
import com.lanvalor.partner.app.DataLoader.HealthAlertDataLoader;
import com.lanvalor.partner.app.Response.HealthAlertResponse;

public class HealthAlertPresenter implements HealthAlertContract.Presenter, HealthAlertContract.ResponseDataCallBack {

    private HealthAlertContract.View productView;
    private HealthAlertDataLoader healthAlertDataLoader;

    /**
     * Both collaborators are stored without a null check, so a null view fails only when the first
     * callback arrives.
     */
    public HealthAlertPresenter(HealthAlertDataLoader healthAlertDataLoader, HealthAlertContract.View productView) {
        this.productView = productView;
        this.healthAlertDataLoader = healthAlertDataLoader;
    }

    @Override
    public void onContinue() {
        healthAlertDataLoader.getProducts(this);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {
        productView.errorMsg(msg);
    }

    @Override
    public void onSuccess(HealthAlertResponse msg) {
        productView.onSuccess(msg);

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
