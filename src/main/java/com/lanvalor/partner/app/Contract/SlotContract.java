/*
 * Declares the contract for saving or deleting a slot: both Presenter actions take a SlotRequest
 * and a TextView, and success arrives as a LoginResponse paired with that TextView on the View and
 * the ResponseDataCallBack.
 */
package com.lanvalor.partner.app.Contract;

import android.widget.TextView;

import com.lanvalor.partner.app.Request.SlotRequest;
import com.lanvalor.partner.app.Response.LoginResponse;

public interface SlotContract {

    interface Presenter
    {
        void onContinue(SlotRequest slotRequest, TextView txtSlot);
        void onDeleteSlot(SlotRequest slotRequest, TextView value);
        void onCancel();
        /**
         * The Presenter also exposes showLoader and hideLoader so callers can drive the loading
         * state through it.
         */
        void showLoader();
        void hideLoader();
    }

    interface View
    {
        void startLoader();
        void hideLoader();
        void onSuccess(LoginResponse loginResponse, TextView txtSlot);
        void errorMsg(String msg);
        void onCancelClick();
    }
    interface ResponseDataCallBack {

        void onStartLoader();
        void onStopLoader();
        void onSuccess(LoginResponse loginResponse, TextView txtSlot);
        void onError(String msg);
    }

}
