/*
 * Contract for capturing a payment: Presenter sends a PaymentCaptureRequestAPI, and View and
 * ResponseDataCallBack receive a PaymentCaptureResponse on success or an error string on failure.
 * Both interfaces also carry start and stop loader signals.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.PaymentCaptureRequestAPI;
import com.lanvalor.partner.app.Response.PaymentCaptureResponse;

public interface PaymentCaptureContact {

    public interface Presenter {
        public void onCancel();

        public void onContinue(PaymentCaptureRequestAPI paymentRequest);


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(PaymentCaptureResponse dataList);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(PaymentCaptureResponse dataList);

        public void onError(String error);
    }
}
