/*
 * Declares, as interfaces nested in a class, the contract for loading ticket sub-sub-types for an
 * int sub-type id, with the View and ResponseDataCallBack each receiving the response on success
 * or an error message.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubSubTypeResponse;

public class TicketSubSubTypeContract {
    public interface Presenter
    {
        void onContinue(int ticketSubTypeId);
        void onCancel();
    }

    public interface View
    {
        void startLoader();
        void hideLoader();
        void onSuccess(TicketSubSubTypeResponse ticketSubSubTypeResponse);
        void errorMsg(String msg);
        void onCancelClick();
    }

    public interface ResponseDataCallBack {
        void onStartLoader();
        void onStopLoader();
        void onSuccess(TicketSubSubTypeResponse ticketSubSubTypeResponse);
        void onError(String msg);

    }
}
