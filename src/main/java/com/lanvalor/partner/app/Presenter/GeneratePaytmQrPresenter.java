/*
 * Requests a QR code for payment. The view builds a GenerateQrCodeRequestDTO and calls onContinue,
 * and the presenter hands it to the loader's getProducts with itself as the callback. The loader
 * answers with a GenerateQrCodeResponseDTO or an error message, which is forwarded to the view,
 * plus start/stop calls that show and hide its progress indicator.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.GeneratePaytmQrContract;
import com.lanvalor.partner.app.DataLoader.GenerateQrPaytmDataLoader;
import com.lanvalor.partner.app.Model.payments.GenerateQrCodeRequestDTO;
import com.lanvalor.partner.app.Model.payments.GenerateQrCodeResponseDTO;

public class GeneratePaytmQrPresenter implements GeneratePaytmQrContract.Presenter, GeneratePaytmQrContract.ResponseDataCallBack {

    private GeneratePaytmQrContract.View productView;
    private GenerateQrPaytmDataLoader healthAlertDataLoader;

    /**
     * Argument order is loader first and view second, the reverse of the vendor and slot
     * presenters in this package, so callers must match it.
     */
    public GeneratePaytmQrPresenter(GenerateQrPaytmDataLoader healthAlertDataLoader, GeneratePaytmQrContract.View productView) {
        this.productView = productView;
        this.healthAlertDataLoader = healthAlertDataLoader;
    }

    @Override
    public void onContinue(GenerateQrCodeRequestDTO generateQrCodeRequestDTO) {
        healthAlertDataLoader.getProducts(this, generateQrCodeRequestDTO);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {
        productView.errorMsg(msg);
    }

    @Override
    public void onSuccess(GenerateQrCodeResponseDTO response) {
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
