package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.AddMoneyMultipleRequest;
import com.lanvalor.partner.app.Response.RechargeMultipleAccountResponse;

/**
 * Groups the roles for a bulk money top-up across several accounts.
 */
public interface AddMoneyMultipleContract {
    /**
     * This is the View which is implemented by the
     * screen for updating
     * responses or the validation errors on the View
     * and serves for the View tasks ONLY
     */
    public interface View {
        public void startLoader();

        public void hideLoader();

        /**
         * Receives the whole bulk response so the View can show the outcome of each account.
         */
        public void onSuccessBulk(RechargeMultipleAccountResponse responseBulk);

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
         * Takes one request object covering all the accounts in the batch.
         */
        public void onContinue(AddMoneyMultipleRequest request);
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
         * The callback passes the parsed bulk response, despite the parameter name msg.
         */
        public void onSuccess(RechargeMultipleAccountResponse msg);

        /**
         * Errors arrive as a message string.
         */
        public void onError(String msg);

    }
}
