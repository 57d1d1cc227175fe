/*
 * Contract for generating an order: Presenter sends a GenerateOrderRequest, and success delivers a
 * PrePlacedResponse to both View and ResponseDataCallBack. Both interfaces also have start and
 * stop loader methods and an error method taking a String.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.GenerateOrderRequest;
import com.lanvalor.partner.app.Response.PrePlacedResponse;

public interface GenerateOrderContract {

    public interface Presenter {
        public void onCancel();

        public void onContinue(GenerateOrderRequest orderRequest);


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(PrePlacedResponse orderResponse);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(PrePlacedResponse orderResponse);

        public void onError(String error);
    }
}
