package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaGetAllResponse;

/**
 * Groups the roles for loading all tasks and the attachments of one task.
 */
public class AsanaGetAllTaskContract {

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
         * Tasks and attachments share one response type but have separate callbacks, so the View
         * can tell which request finished.
         */
        public void onSuccess(AsanaGetAllResponse msg);
        public void onSuccessAttachments(AsanaGetAllResponse msg);

        public void onCancelClick();

        public void errorMsg(String errorMsg);
    }

    /**
     * This is the Presenter interface which contains the Presenter abstraction
     * to handle the Button click event and then it communicates with the
     * interactor to send the request to the API
     */
    public interface Presenter {
        public void onContinue();
        /**
         * The overload with no argument loads all tasks; the one with an id loads attachments for
         * that task.
         */
        public void onContinue(String id);
        public void onCancel();

    }

    /**
     * This is the ResponseDataCallBack interface which contains the
     * events performed after the response is received from the API.
     */
    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(AsanaGetAllResponse msg);

        /**
         * Attachment results come only through this callback.
         */
        public void onSuccessAttachments(AsanaGetAllResponse msg);

        /**
         * One error callback serves both requests.
         */
        public void onError(String msg);

    }
}
