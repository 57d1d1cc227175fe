/*
 * Declares the contract for loading VmResponse data through a no-argument Presenter.onContinue,
 * with the View and ResponseDataCallBack each handling loader start and stop, success and an error
 * message.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.VmResponse;

public interface VmContract {

    interface Presenter
    {
        void onContinue ();
        void onCancel();
    }

    interface View
    {

        void startLoader();

        void hideLoader();

        void onSuccess(VmResponse vmResponse);

        void errorMsg(String msg);

        void onCancelClick();
    }
    interface ResponseDataCallBack {

        void onStartLoader();
        void onStopLoader();
        void onSuccess(VmResponse response);
        void onError(String msg);

    }
}
