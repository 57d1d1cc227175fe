/*
 * Declares the contract for loading ticket types through a no-argument Presenter.onContinue, the
 * View and ResponseDataCallBack each handling a TicketTypeResponse on success, an error message,
 * and loader start and stop.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketTypeResponse;

public class TicketTypeContract {
    public interface Presenter
    {
        void onContinue();
        void onCancel();
    }

    public interface View
    {
        void startLoader();
        void hideLoader();
        void onSuccess(TicketTypeResponse ticketTypeResponse);
        void errorMsg(String msg);
        void onCancelClick();
    }

    public interface ResponseDataCallBack {
        void onStartLoader();
        void onStopLoader();
        void onSuccess(TicketTypeResponse ticketTypeResponse);
        void onError(String msg);

    }
}
