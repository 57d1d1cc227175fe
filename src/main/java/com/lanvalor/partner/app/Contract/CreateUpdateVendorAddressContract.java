/*
 * Contract for creating or updating a vendor address from a JSONObject. Neither call takes an id,
 * so the update target has to be identified by the JSON or by the implementation. Success delivers
 * a String.
 */
package com.lanvalor.partner.app.Contract;

import org.json.JSONObject;

public class CreateUpdateVendorAddressContract {

    public interface Presenter {
        void onContinueCreateVendorAddress(JSONObject vendorAddressJson);
        void onContinueUpdateVendorAddress(JSONObject vendorAddressJson);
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
