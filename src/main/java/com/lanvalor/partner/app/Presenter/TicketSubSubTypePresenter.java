/*
 * Connects a ticket sub-sub-type screen to its data loader. onContinue starts a request and passes
 * this presenter to the loader as the callback. What the loader then reports comes back through
 * onStartLoader, onStopLoader, onSuccess or onError, and each of these forwards the value
 * unchanged to the matching view method.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.TicketSubSubTypeContract;
import com.lanvalor.partner.app.DataLoader.TicketSubSubTypeDataLoader;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubSubTypeResponse;

public class TicketSubSubTypePresenter implements TicketSubSubTypeContract.Presenter, TicketSubSubTypeContract.ResponseDataCallBack {

    TicketSubSubTypeContract.View view;
    TicketSubSubTypeDataLoader ticketSubSubTypeDataLoader;

    public TicketSubSubTypePresenter(TicketSubSubTypeContract.View view, TicketSubSubTypeDataLoader ticketSubSubTypeDataLoader) {
        this.view = view;
        this.ticketSubSubTypeDataLoader = ticketSubSubTypeDataLoader;
    }

    @Override
    public void onContinue(int id) {
        // The presenter does not check the id, so any rule on valid ids belongs to the caller or
        // to the loader.
        ticketSubSubTypeDataLoader.getTicketSubSubType(this, id);
    }

    @Override
    public void onError(String message) {
        view.errorMsg(message);
    }

    @Override
    public void onSuccess(TicketSubSubTypeResponse data) {
        // The response object reaches the view as it is, with no filtering or copying here.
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
