/*
 * Contract for loading one ticket by id into an AsanaTicketResponse. ResponseDataCallBack has the
 * same loader, success and error methods as View, with matching parameter types, so an
 * implementation can forward each call to its View counterpart.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaTicketResponse;

public class AsanaGetTicketContract {

    public interface Presenter {
        public void onCancel();

        public void onContinue(String tickedId);


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(AsanaTicketResponse asanaTicketResponse);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(AsanaTicketResponse asanaTicketResponse);

        public void onError(String error);
    }
}
