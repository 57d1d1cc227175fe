/*
 * Declares the contract for sales figures: the Presenter loads a selected period or a previous
 * month from a string, and each request has its own success method on the View and the
 * ResponseDataCallBack, both taking a VmSalesReposnse.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.VmSalesReposnse;

public interface VmSalesContract {

    interface Presenter
    {
        void onContinue(String selectedPeriod);

        void onCancel();

        void onContinuePreviousMonth(String value);
    }

    interface View
    {
        void startLoader();
        void hideLoader();
        void onSuccess(VmSalesReposnse vmSalesReposnse);
        void errorMsg(String msg);
        void onCancelClick();
        void onSuccessPreviousMonth(VmSalesReposnse vmSalesReposnse);
    }

    interface ResponseDataCallBack {
        void onStartLoader();
        void onStopLoader();
        void onSuccess(VmSalesReposnse vmSalesReposnse);
        void onError(String msg);
        void onSuccessPreviousMonth(VmSalesReposnse response);
    }
}
