package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.AllVariantResponse;

/**
 * Groups the roles for loading the variants of one product.
 */
public class AllVariantContract {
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
         * Receives the parsed variant response.
         */
        public void onSuccess(AllVariantResponse msg);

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
         * productId picks the product whose variants are loaded.
         */
        public void onContinue(String productId);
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
        public void onSuccess(AllVariantResponse msg);

        /**
         * Errors arrive as a message string.
         */
        public void onError(String msg);

    }
}
