package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.AddMoneySingleRequest;

/**
 * Groups the roles for adding money to a single account.
 */
public interface AddMoneyContract {
    /**
     * This is the View which is implemented by the
     * screen for updating
     * responses or the validation errors on the View
     * and serves for the View tasks ONLY
     */
    public interface View {
        public void startLoader();

        public void hideLoader();

        public void onSuccess(String msg);

        public void onCancelClick();

        public void errorMsg(String errorMsg);
    }

    /**
     * This is the Presenter interface which contains the Presenter abstraction
     * to handle the Button click event and then it communicates with the
     * interactor to send the request to the API
     */
    public interface Presenter {
        /**
         * The whole request object goes to the interactor, so validation must happen before this
         * call.
         */
        public void onContinue(AddMoneySingleRequest request);
        public void onCancel();

    }

    /**
     * This is the ResponseDataCallBack interface which contains the
     * events performed after the response is received from the API.
     */
    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        /**
         * Success returns only a message string, not a response object.
         */
        public void onSuccess(String msg);

        /**
         * Errors arrive as text for the View's errorMsg.
         */
        public void onError(String msg);

    }
}
