package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.WareHouseObject;

import java.util.List;

/**
 * Groups the roles for loading all warehouses.
 */
public class AllWareHouseContract {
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
         * Success carries the warehouses as a list.
         */
        public void onSuccessWarehouse(List<WareHouseObject> msg);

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
         * Takes no arguments, so the full list is always requested.
         */
        public void onContinue();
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
        public void onSuccessWarehouse(List<WareHouseObject> msg);

        /**
         * Errors arrive as a message string.
         */
        public void onError(String msg);

    }
}
