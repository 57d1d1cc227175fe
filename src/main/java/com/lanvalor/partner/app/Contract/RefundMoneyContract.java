/*
 * Declares the contract for a money refund request where success carries only a message string
 * rather than a response object, on both the View and the ResponseDataCallBack, alongside loader
 * and error methods.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.RefundMoneyRequest;

public interface RefundMoneyContract {

    interface Presenter
    {
        void onContinue(RefundMoneyRequest refundMoneyRequest);
        void onCancel();
    }

    interface View
    {

        void startLoader();

        void hideLoader();

        void onSuccess(String msg);

        void errorMsg(String msg);

        void onCancelClick();
    }
    interface ResponseDataCallBack {

        void onStartLoader();
        void onStopLoader();
        void onSuccess(String msg);
        void onError(String msg);

    }
}
