package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.UserRecentActivityObject;

import java.util.ArrayList;

/**
 * Groups the roles for loading the recent activity list.
 */
public class AllTaskContract {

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
         * Receives the activity items as a list.
         */
        public void onSuccess(ArrayList<UserRecentActivityObject> responseBulk);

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
         * specification_type and association_id together select which activity is fetched.
         */
        public void onContinue(String specification_type, String association_id);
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
         * The interactor returns the list here.
         */
        public void onSuccess(ArrayList<UserRecentActivityObject> msg);

        /**
         * Errors arrive as a message string.
         */
        public void onError(String msg);

    }
}
