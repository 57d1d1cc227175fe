/*
 * Contract for a cash back request: Presenter sends a CashBackRequest, and View and
 * ResponseDataCallBack share loader methods, a CashBackResponse success and a String error.
 * Because the contract is itself an interface, its nested interfaces are implicitly public and
 * static, so callers reach them as CashBackContract.View and so on.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.CashBackRequest;
import com.lanvalor.partner.app.Response.CashBackResponse;

public interface CashBackContract {

    public interface Presenter {
        public void onCancel();

        public void onContinue(CashBackRequest cashBackRequest);


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(CashBackResponse cashBackResponse);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(CashBackResponse cashBackResponse);

        public void onError(String error);
    }
}
