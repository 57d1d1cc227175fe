/*
 * Declares the contract for a secondary-active request in which a TextView is passed into
 * Presenter.onContinue and also appears in onSuccess on the View and the ResponseDataCallBack, so
 * the success handler receives a widget alongside the response.
 */
package com.lanvalor.partner.app.Contract;

import android.widget.TextView;

import com.lanvalor.partner.app.Request.SecondaryActiveRequest;
import com.lanvalor.partner.app.Response.SecondaryActiveResponse;

public interface SecondaryActiveContract {

    interface Presenter
    {
        void onContinue(SecondaryActiveRequest request, TextView txtSecondaryActive);
        void onCancel();
        /**
         * The Presenter also exposes hideLoader, so callers can ask it to end the loading state.
         */
        void hideLoader();
    }

    interface View
    {
        void startLoader();
        void hideLoader();
        void onSuccess(SecondaryActiveResponse response, TextView txtSecondaryActive);
        void errorMsg(String msg);
        void onCancelClick();
    }
    interface ResponseDataCallBack {

        void onStartLoader();
        void onStopLoader();
        void onSuccess(SecondaryActiveResponse response, TextView txtSecondaryActive);
        void onError(String msg);
    }

}
