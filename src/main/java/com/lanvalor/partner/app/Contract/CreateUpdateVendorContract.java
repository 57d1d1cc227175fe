/*
 * Contract for creating or updating a vendor from name, email, phone and status strings. Update
 * puts the vendor id first and keeps the same order for the other fields, and the outcome arrives
 * as a String or an error message.
 */
package com.lanvalor.partner.app.Contract;

public class CreateUpdateVendorContract {

    public interface Presenter {
        void onContinueCreateVendor(String vendorName, String email, String phone, String status);
        void onContinueUpdateVendor(String vendorId, String vendorName, String email, String phone, String status);
        void onCancel();
    }

    public interface View {
        void startLoader();
        void hideLoader();
        void onSuccess(String response);
        void errorMsg(String error);
        void onCancelClick();
    }

    public interface ResponseDataCallBack {
        void onStartLoader();
        void onStopLoader();
        void onSuccess(String response);
        void onError(String error);
    }
}
