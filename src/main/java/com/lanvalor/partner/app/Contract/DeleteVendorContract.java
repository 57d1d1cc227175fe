/*
 * Contract for deleting a vendor by id, with View and ResponseDataCallBack receiving loader
 * changes and then a String on success or an error string.
 */
package com.lanvalor.partner.app.Contract;

public class DeleteVendorContract {

    public interface Presenter {
        void onContinue(String vendorId);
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
