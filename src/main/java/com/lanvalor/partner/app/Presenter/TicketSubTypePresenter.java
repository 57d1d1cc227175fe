/*
 * Connects a ticket sub-type screen to its data loader. A call to onContinue hands the loader an
 * id and this presenter as the callback. Loader events come back through the callback methods,
 * which pass them directly to the view; this presenter keeps no state apart from those two
 * references.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.TicketSubTypeContract;
import com.lanvalor.partner.app.DataLoader.TicketSubTypeDataLoader;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubTypeResponse;

public class TicketSubTypePresenter implements TicketSubTypeContract.Presenter, TicketSubTypeContract.ResponseDataCallBack {

    TicketSubTypeContract.View view;
    TicketSubTypeDataLoader ticketSubTypeDataLoader;

    public TicketSubTypePresenter(TicketSubTypeContract.View view, TicketSubTypeDataLoader ticketSubTypeDataLoader) {
        this.view = view;
        this.ticketSubTypeDataLoader = ticketSubTypeDataLoader;
    }

    @Override
    public void onContinue(int id) {
        // The id is passed on unchecked, so validation rests with the caller or the loader.
        ticketSubTypeDataLoader.getTicketSubType(this, id);
    }

    @Override
    public void onError(String message) {
        view.errorMsg(message);
    }

    @Override
    public void onSuccess(TicketSubTypeResponse data) {
        view.onSuccess(data);
    }

    @Override
    public void onStartLoader() {
        view.startLoader();
    }

    @Override
    public void onStopLoader() {
        view.hideLoader();
    }

    @Override
    public void onCancel() {

    }
}
