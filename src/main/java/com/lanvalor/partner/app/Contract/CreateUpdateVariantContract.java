/*
 * Contract for creating or updating a product variant from a JSONObject. Both calls take the
 * owning product id, and update also takes the variant id just before it. Results come back as a
 * String.
 */
package com.lanvalor.partner.app.Contract;

import org.json.JSONObject;

public class CreateUpdateVariantContract {

    public interface Presenter {
        void onContinueCreateVariant(JSONObject variantJson, String productId);
        void onContinueUpdateVariant(JSONObject variantJson, String variantId, String productId);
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
