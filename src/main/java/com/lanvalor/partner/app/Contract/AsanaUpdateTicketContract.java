/*
 * Contract for changing one ticket, with the result delivered as a plain String to both View and
 * ResponseDataCallBack.
 */
package com.lanvalor.partner.app.Contract;

public class AsanaUpdateTicketContract {

    public interface Presenter {
        public void onCancel();

        /**
         * Takes the ticket id, a status string and a separate boolean isCompleted, so a caller
         * sets both in one call.
         */
        public void onContinue(String tickedId, String status, boolean isCompleted);


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(String asanaUpdateTicketResponse);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(String asanaUpdateTicketResponse);

        public void onError(String error);
    }
}
