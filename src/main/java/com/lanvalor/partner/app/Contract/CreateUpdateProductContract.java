/*
 * Contract for creating or updating a product, both from a single JSONObject. Unlike the variant
 * and base contracts, update takes no separate id, so any identifier the update needs must be
 * inside the JSON or known to the implementation.
 */
package com.lanvalor.partner.app.Contract;

import org.json.JSONObject;

public class CreateUpdateProductContract {

    public interface Presenter {
        void onContinueCreateProduct(JSONObject productJson);
        void onContinueUpdateProduct(JSONObject productJson);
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
