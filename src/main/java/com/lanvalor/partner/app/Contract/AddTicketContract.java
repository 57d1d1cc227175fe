package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubSubType;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubType;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketType;

/**
 * Groups the roles for raising a ticket with type, sub type and sub-sub type.
 */
public class AddTicketContract {

    /**
     * This is the View which is implemented by the
     * screen for updating
     * responses or the validation errors on the View
     * and serves for the View tasks ONLY
     */
    public interface View {
        public void startLoader();

        public void hideLoader();

        public void onSuccess(String msg);

        public void onCancelClick();

        public void errorMsg(String errorMsg);
    }

    /**
     * This is the Presenter interface which contains the Presenter abstraction
     * to handle the Button click event and then it communicates with the
     * interactor to send the request to the API
     */
    public interface Presenter {
        /**
         * The three type levels come in order from broad to narrow; subject and des carry the
         * ticket text, and updatedName is passed along unchanged.
         */
        public void onContinue(TicketType ticketType, TicketSubType ticketSubType, TicketSubSubType ticketSubSubType, String subject,
                               String des,
                               String updatedName);
        /**
         * Cancelling is routed through the presenter, which then calls the View's onCancelClick.
         */
        public void onCancel();

    }

    /**
     * This is the ResponseDataCallBack interface which contains the
     * events performed after the response is received from the API.
     */
    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        /**
         * Success returns a message string only.
         */
        public void onSuccess(String msg);

        /**
         * Errors arrive as text.
         */
        public void onError(String msg);

    }
}
