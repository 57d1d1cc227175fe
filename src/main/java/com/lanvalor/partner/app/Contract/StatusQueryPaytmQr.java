/*
 * Declares the contract for querying the status of a QR payment: the Presenter sends a
 * PaymentCompleteRequest, and both the View and the ResponseDataCallBack can receive the
 * PaymentCompleteResponse through either onSuccess or onPending, besides loader and error methods.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.PaymentCompleteRequest;
import com.lanvalor.partner.app.Response.PaymentCompleteResponse;

public interface StatusQueryPaytmQr {

    interface Presenter
    {
        void onContinue(PaymentCompleteRequest paymentCompleteRequest);
        void onCancel();
    }

    interface View
    {

        void startLoader();

        void hideLoader();

        void onSuccess(PaymentCompleteResponse paymentCompleteResponse);

        void errorMsg(String msg);

        void onCancelClick();

        void onPending(PaymentCompleteResponse paymentCompleteResponse);
    }
    interface ResponseDataCallBack {
        void onStartLoader();
        void onStopLoader();
        void onSuccess(PaymentCompleteResponse response);
        void onError(String msg);
        void onPending(PaymentCompleteResponse response);

    }
}
