/*
 * Connects the ticket type screen to its data loader. Unlike the sub-type presenters, onContinue
 * takes no key and asks for the whole type list. The loader reports back through this presenter's
 * callback methods. Each callback forwards its message or response unchanged to the view.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.TicketTypeContract;
import com.lanvalor.partner.app.DataLoader.TicketTypeDataLoader;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketTypeResponse;

public class TicketTypePresenter implements TicketTypeContract.Presenter, TicketTypeContract.ResponseDataCallBack {

    TicketTypeContract.View view;
    TicketTypeDataLoader ticketTypeDataLoader;

    public TicketTypePresenter(TicketTypeContract.View view, TicketTypeDataLoader ticketTypeDataLoader) {
        this.view = view;
        this.ticketTypeDataLoader = ticketTypeDataLoader;
    }

    @Override
    public void onContinue() {
        // No id or filter goes to the loader here, so every call makes the same request.
        ticketTypeDataLoader.getTicketType(this);
    }

    @Override
    public void onError(String message) {
        view.errorMsg(message);
    }

    @Override
    public void onSuccess(TicketTypeResponse data) {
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
