/*
 * Contract for completing a payment from a PaymentCompleteRequest, with a PaymentCompleteResponse
 * on success and loader and error methods on View and ResponseDataCallBack.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.PaymentCompleteRequest;
import com.lanvalor.partner.app.Response.PaymentCompleteResponse;

public interface PaymentCompleteContract {

    public interface Presenter {
        public void onCancel();

        public void onContinue(PaymentCompleteRequest paymentRequest);


    }

    public interface View {

        /**
         * This is named errorMsgComplete rather than errorMsg, unlike the other Views here. A
         * class that implements this View together with another contract's View therefore keeps
         * two distinct error methods.
         */
        public void errorMsgComplete(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(PaymentCompleteResponse paymentResponse);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(PaymentCompleteResponse paymentResponse);

        public void onError(String error);
    }
}
