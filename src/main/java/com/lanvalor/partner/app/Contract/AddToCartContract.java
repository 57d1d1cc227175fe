package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.AddToCartRequest;
import com.lanvalor.partner.app.Response.AddToCartResponse;

/**
 * Groups the roles for adding an item to the cart.
 */
public interface AddToCartContract {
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
         * Success hands the View the parsed cart response rather than a message.
         */
        public void onSuccess(AddToCartResponse msg);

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
         * The caller builds the whole cart request before this call.
         */
        public void onContinue(AddToCartRequest request);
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
         * The interactor returns the parsed response object here.
         */
        public void onSuccess(AddToCartResponse msg);

        /**
         * Errors arrive as a message string.
         */
        public void onError(String msg);

    }
}
