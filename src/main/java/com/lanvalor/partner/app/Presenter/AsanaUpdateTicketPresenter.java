/*
 * Updates an existing ticket. onContinue sends the task id, the vendor and the isUpdateVendor flag
 * to the data loader, with this presenter as the callback. The loader's string tag on success, its
 * error text and its loading-state changes go unchanged to the view.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AsanaUpdateTicketContract;
import com.lanvalor.partner.app.DataLoader.AsanaUpdateTicketDataLoader;

public class AsanaUpdateTicketPresenter implements AsanaUpdateTicketContract.Presenter, AsanaUpdateTicketContract.ResponseDataCallBack {

    AsanaUpdateTicketContract.View view;
    AsanaUpdateTicketDataLoader asanaUpdateTicketDataLoader;

    public AsanaUpdateTicketPresenter(AsanaUpdateTicketContract.View view, AsanaUpdateTicketDataLoader asanaUpdateTicketDataLoader) {
        this.view = view;
        this.asanaUpdateTicketDataLoader = asanaUpdateTicketDataLoader;
    }
    @Override
    public void onContinue(String taskId, String vendor, boolean isUpdateVendor) {
        // The boolean is only passed through; what it selects is decided in the loader, not here.
        asanaUpdateTicketDataLoader.updateTicket(this, taskId, vendor, isUpdateVendor);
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
