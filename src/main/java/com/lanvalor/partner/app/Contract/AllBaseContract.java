package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.AllBaseResponse;

/**
 * Groups the roles for loading all bases.
 */
public class AllBaseContract {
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
         * Receives the parsed base list response.
         */
        public void onSuccess(AllBaseResponse msg);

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
         * under is passed through as a filter to the request.
         */
        public void onContinue(String under);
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
         * The interactor returns the parsed response here.
         */
        public void onSuccess(AllBaseResponse msg);

        /**
         * Errors arrive as a message string.
         */
        public void onError(String msg);

    }
}
