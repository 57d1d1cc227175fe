package com.lanvalor.partner.app.Contract;

/**
 * Groups the view, presenter and callback roles for uploading one attachment.
 */
public class AddAttachmentContract {

    /**
     * This is the View which is implemented by the
     * screen for updating
     * responses or the validation errors on the View
     * and serves for the View tasks ONLY
     */
    public interface View {
        public void startLoader();

        public void hideLoader();

        public void onSuccess();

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
         * Takes a local file path and the display name to upload it under.
         */
        public void onContinue(String file_path,String name);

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
         * Success carries no payload, so the View can only report completion.
         */
        public void onSuccess();

        /**
         * Failures arrive as one message string for errorMsg.
         */
        public void onError(String msg);
    }
}
