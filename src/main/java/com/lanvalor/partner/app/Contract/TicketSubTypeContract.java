/*
 * Declares, as interfaces nested in a class, the contract for loading ticket sub-types from an int
 * id, with the View and ResponseDataCallBack each receiving a TicketSubTypeResponse on success or
 * an error message.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubTypeResponse;

public class TicketSubTypeContract {
    public interface Presenter
    {
        void onContinue(int ticketSubTypeId);
        void onCancel();
    }

    public interface View
    {
        void startLoader();
        void hideLoader();
        void onSuccess(TicketSubTypeResponse ticketSubTypeResponse);
        void errorMsg(String msg);
        void onCancelClick();
    }

    public interface ResponseDataCallBack {
        void onStartLoader();
        void onStopLoader();
        void onSuccess(TicketSubTypeResponse ticketSubTypeResponse);
        void onError(String msg);

    }
}
