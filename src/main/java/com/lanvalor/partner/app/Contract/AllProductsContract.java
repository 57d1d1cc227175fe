package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.AllProductResponse;

/**
 * Groups the roles for loading products one page at a time.
 */
public class AllProductsContract {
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
         * Each success carries a single page of products.
         */
        public void onSuccess(AllProductResponse msg);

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
         * The page number is passed as a string; the caller keeps track of which page comes next.
         */
        public void onContinue(String pageNo);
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
         * The interactor returns the parsed page here.
         */
        public void onSuccess(AllProductResponse msg);

        /**
         * Errors arrive as a message string.
         */
        public void onError(String msg);

    }
}
