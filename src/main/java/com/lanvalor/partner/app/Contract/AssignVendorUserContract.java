/*
 * Contract for linking vendors and users to a warehouse. Presenter offers assign and unassign for
 * vendors and for users. View and ResponseDataCallBack each have a single String onSuccess shared
 * by all four operations, so the callback itself doesn't say which operation finished.
 */
package com.lanvalor.partner.app.Contract;

public class AssignVendorUserContract {

    public interface Presenter {
        public void onCancel();

        /**
         * Each of the four operations takes the warehouse id first and then the vendor or user id,
         * both as Strings.
         */
        public void onContinueAssignVendorToWareHouse (String wareHousId ,String vendorId);
        public void onContinueUnassignVendorFromWareHouse (String wareHousId ,String vendorId);

        public void onContinueAssignUserToWareHouse (String wareHousId ,String userId);

        public void onContinueUnAssignUserFromWareHouse (String wareHousId ,String userId);


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(String response);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(String response);

        public void onError(String error);
    }
}
