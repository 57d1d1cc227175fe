/*
 * Obtains a kiosk token. The view passes a GetKioskRequest, and the presenter forwards it through
 * the loader's getProducts with itself as the callback. The resulting GetKioskTokenResponse, error
 * message or loader start/stop signal goes straight back to the view. Both implemented interfaces
 * are nested in GetKisokTokenContract.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.GetKisokTokenContract;
import com.lanvalor.partner.app.DataLoader.GetKioskTokenDataLoader;
import com.lanvalor.partner.app.Request.GetKioskRequest;
import com.lanvalor.partner.app.Response.GetKioskTokenResponse;

public class GetKioskTokenPresenter implements GetKisokTokenContract.Presenter, GetKisokTokenContract.ResponseDataCallBack {

    private GetKisokTokenContract.View productView;
    private GetKioskTokenDataLoader healthAlertDataLoader;

    public GetKioskTokenPresenter(GetKioskTokenDataLoader healthAlertDataLoader, GetKisokTokenContract.View productView) {
        this.productView = productView;
        this.healthAlertDataLoader = healthAlertDataLoader;
    }

    @Override
    public void onContinue(GetKioskRequest kioskRequest) {
        healthAlertDataLoader.getProducts(this, kioskRequest);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {
        productView.errorMsg(msg);
    }

    /**
     * The response object reaches the view as is; no token field is read or stored by the
     * presenter.
     */
    @Override
    public void onSuccess(GetKioskTokenResponse msg) {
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
