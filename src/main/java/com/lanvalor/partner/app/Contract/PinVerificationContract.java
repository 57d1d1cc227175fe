/*
 * Contract for verifying a PIN: Presenter sends a PinVerifiactionRequest, and View and
 * ResponseDataCallBack receive a PinVerificationResponse on success or an error string, plus
 * loader start and stop signals.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.PinVerifiactionRequest;
import com.lanvalor.partner.app.Response.PinVerificationResponse;

public interface PinVerificationContract {

    public interface Presenter {
        public void onCancel();

        public void onContinue(PinVerifiactionRequest pinVerifiactionRequest);


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(PinVerificationResponse paymentResponse);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(PinVerificationResponse paymentResponse);

        public void onError(String error);
    }
}
