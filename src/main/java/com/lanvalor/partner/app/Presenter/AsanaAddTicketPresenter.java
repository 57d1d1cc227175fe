/*
 * Sends a new ticket to the data loader, built from a chosen type, sub-type and sub-sub-type plus
 * vendor name, complaint detail and reference, and routes the loader's callbacks to the view. On
 * success a single string tag reaches the view unchanged, and loading-state calls are passed
 * through as they arrive.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AddTicketContract;
import com.lanvalor.partner.app.DataLoader.AsanaAddTicketDataLoader;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubSubType;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubType;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketType;

public class AsanaAddTicketPresenter implements AddTicketContract.Presenter, AddTicketContract.ResponseDataCallBack {

    AsanaAddTicketDataLoader asanaAddTicketDataLoader ;
    AddTicketContract.View view;

    /**
     * Unlike several presenters beside it, this constructor takes the data loader first and the
     * view second. Because the two types differ, a call with the arguments swapped will not
     * compile.
     */
    public AsanaAddTicketPresenter(AsanaAddTicketDataLoader asanaAddTicketDataLoader, AddTicketContract.View view) {
        this.asanaAddTicketDataLoader = asanaAddTicketDataLoader;
        this.view = view;
    }
    @Override
    public void onContinue(TicketType ticketType, TicketSubType ticketSubType, TicketSubSubType ticketSubSubType, String vendorName, String complaintDetail, String reference) {
        asanaAddTicketDataLoader.createObject(this, ticketType, ticketSubType, ticketSubSubType, vendorName, complaintDetail,reference);
    }

    @Override
    public void onError(String msg) {
        view.errorMsg(msg);
    }

    @Override
    public void onSuccess(String tag) {
        view.onSuccess(tag);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onStartLoader() {
        view.startLoader();
    }

    @Override
    public void onStopLoader() {
        view.hideLoader();
    }
}
