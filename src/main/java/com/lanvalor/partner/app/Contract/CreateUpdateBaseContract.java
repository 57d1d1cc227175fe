/*
 * Contract for creating or updating a base from an org.json JSONObject plus an auth token the
 * caller passes in. Update also needs the base id, and results from both calls arrive as a String.
 */
package com.lanvalor.partner.app.Contract;

import org.json.JSONObject;

public class CreateUpdateBaseContract {

    public interface Presenter {
        void onContinueCreateBase(JSONObject baseJson, String authToken);
        void onContinueUpdateBase(JSONObject baseJson, String baseId, String authToken);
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
