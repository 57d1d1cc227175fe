/*
 * Contract for a flow keyed by a ticket id whose success result is a plain String. View.onSuccess
 * and ResponseDataCallBack.onSuccess therefore get raw text rather than a parsed model, and errors
 * arrive as a String too.
 */
package com.lanvalor.partner.app.Contract;

public class AsanaGetAttachmentContract {

    public interface Presenter {
        public void onCancel();

        public void onContinue(String ticketId);
    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(String asanaAttachmentResponse);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(String asanaAttachmentResponse);

        public void onError(String error);
    }
}
