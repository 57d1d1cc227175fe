/*
 * Declares the contract for submitting a stock-in request: the Presenter takes a StockInRequest or
 * a cancel, and the View and ResponseDataCallBack each expose loader start and stop, the
 * StockInResponse on success and an error message.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.StockInRequest;
import com.lanvalor.partner.app.Response.StockInResponse;

public interface StockInContract {

    interface Presenter
    {
        void onContinue(StockInRequest stockInRequest);
        void onCancel();
    }

    interface View
    {

        void startLoader();

        void hideLoader();

        void onSuccess(StockInResponse stockInResponse);

        void errorMsg(String msg);

        void onCancelClick();
    }
    interface ResponseDataCallBack {

        void onStartLoader();
        void onStopLoader();
        void onSuccess(StockInResponse response);
        void onError(String msg);

    }
}
