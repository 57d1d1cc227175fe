/*
 * Contract for loading payment options: Presenter sends a PaymentOptionRequest, and a
 * PaymentOptionResponse reaches View or ResponseDataCallBack on success. Both interfaces have
 * matching loader and error methods.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.PaymentOptionRequest;
import com.lanvalor.partner.app.Response.PaymentOptionResponse;

public interface PaymentsOptionsContract {


    public interface Presenter {
        public void onCancel();

        public void onContinue(PaymentOptionRequest paymentOptionRequest);


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(PaymentOptionResponse paymentOptions);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(PaymentOptionResponse paymentOptions);

        public void onError(String error);
    }
}
