package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.AllUserResponse;

/**
 * Groups the roles for listing users and searching them.
 */
public class AllUsersContract {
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
         * Both the listing and the search deliver their results here.
         */
        public void onSuccessUser(AllUserResponse responseBulk);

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
         * onContinue lists users filtered by under; onsearch runs a text query instead.
         */
        public void onContinue(String under);
        public void onsearch(String query);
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
         * One success path serves both the listing and the search.
         */
        public void onSuccessUser(AllUserResponse msg);

        /**
         * Errors arrive as a message string.
         */
        public void onError(String msg);

    }
}
