/*
 * Contract for generating a payment QR code: Presenter passes a GenerateQrCodeRequestDTO, and View
 * and ResponseDataCallBack receive a GenerateQrCodeResponseDTO on success or an error string, plus
 * start and stop loader signals.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Model.payments.GenerateQrCodeRequestDTO;
import com.lanvalor.partner.app.Model.payments.GenerateQrCodeResponseDTO;

public interface GeneratePaytmQrContract {

    public interface Presenter {
        public void onCancel();

        /**
         * Both DTO types come from the Model.payments package rather than the Request and Response
         * packages that most other contracts here import from.
         */
        public void onContinue(GenerateQrCodeRequestDTO qrCodeRequestDTO);


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(GenerateQrCodeResponseDTO qrCodeResponseDTO);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(GenerateQrCodeResponseDTO qrCodeResponseDTO);

        public void onError(String error);
    }
}
