/*
 * Declares the contract for submitting a refill request: the Presenter accepts a RefillRequest or
 * a cancel, and the View and ResponseDataCallBack each expose loader start and stop, a
 * RefillResponse on success and an error message.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.RefillRequest;
import com.lanvalor.partner.app.Response.RefillResponse;

public interface RefillContract {

    interface Presenter
    {
        void onContinue(RefillRequest refillRequest);
        void onCancel();
    }

    interface View
    {

        void startLoader();

        void hideLoader();

        void onSuccess(RefillResponse refillResponse);

        void errorMsg(String msg);

        void onCancelClick();
    }
    interface ResponseDataCallBack {

        void onStartLoader();
        void onStopLoader();
        void onSuccess(RefillResponse response);
        void onError(String msg);

    }
}
