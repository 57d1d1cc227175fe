/*
 * Passes a PIN verification request from the view to its loader and routes what comes back to the
 * view. Errors go to errorMsg, the verification response goes to onSuccess, and the loader's start
 * and stop signals go to startLoader and hideLoader. The presenter keeps only the two references
 * given to the constructor.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.PinVerificationContract;
import com.lanvalor.partner.app.DataLoader.PinVerificationDataLoader;
import com.lanvalor.partner.app.Request.PinVerifiactionRequest;
import com.lanvalor.partner.app.Response.PinVerificationResponse;

public class PinVerificationPresenter implements PinVerificationContract.Presenter , PinVerificationContract.ResponseDataCallBack {
    private PinVerificationContract.View productView;
    private PinVerificationDataLoader healthAlertDataLoader;
    public PinVerificationPresenter(PinVerificationDataLoader healthAlertDataLoader
            , PinVerificationContract.View productView) {
        this.productView = productView;
        this.healthAlertDataLoader=healthAlertDataLoader;
    }


    @Override
    public void onCancel() {

    }


    @Override
    public void onContinue(PinVerifiactionRequest pinRequest) {
        // The presenter itself is handed to the loader as the callback, so anything the loader
        // reports re-enters through the methods below.
        healthAlertDataLoader.getProducts(this,pinRequest);
    }

    @Override
    public void onError(String message) {
        productView.errorMsg(message);
    }

    @Override
    public void onSuccess(PinVerificationResponse pinVerificationResponse) {
        productView.onSuccess(pinVerificationResponse);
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
