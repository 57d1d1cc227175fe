package com.lanvalor.partner.app.Contract;

import org.json.JSONObject;

/**
 * Groups the view, presenter and callback roles for adding a vendor address.
 */
public class AddAddressVendorContract {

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
         * Takes the address already built as a JSON object; the presenter sends it as given.
         */
        public void onContinue(JSONObject address);

        public void onCancel();
    }

    /**
     * This is the ResponseDataCallBack interface which contains the
     * events performed after the response is received from the API.
     */
    public interface ResponseDataCallBack {
        /**
         * The interactor reports loader start and stop here so the presenter can drive the View's
         * loader.
         */
        public void onStartLoader();

        public void onStopLoader();

        /**
         * Carries a server message string to show on success.
         */
        public void onSuccess(String msg);

        public void onError(String msg);

    }
}
