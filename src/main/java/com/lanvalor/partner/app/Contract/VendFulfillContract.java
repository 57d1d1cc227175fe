/*
 * Declares the contract for submitting a vend fulfilment request, where success carries only a
 * message string on the View and the ResponseDataCallBack, alongside loader start and stop and an
 * error message.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.VendFullfillRequest;

public interface VendFulfillContract {

    interface Presenter
    {
        void onContinue(VendFullfillRequest vendFullfillRequest);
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
