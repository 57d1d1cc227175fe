/*
 * Contract for loading one order's details: onContinue takes a single String argument, and success
 * delivers an OrderDetailResponse to View or ResponseDataCallBack, next to loader and String error
 * methods.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.OrderDetailResponse;

public interface GetOrderDetailContract {

    public interface Presenter {
        public void onCancel();

        public void onContinue(String cashBackRequest);

    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(OrderDetailResponse orderResponse);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(OrderDetailResponse orderResponse);

        public void onError(String error);
    }
}
