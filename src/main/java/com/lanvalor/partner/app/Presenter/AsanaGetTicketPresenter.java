/*
 * Fetches a single ticket by serial number. onContinue passes the number to the loader's getTask
 * with this presenter as the callback. The resulting AsanaTicketResponse, any error text and
 * loading-state changes are forwarded unchanged to the view.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AsanaGetTicketContract;
import com.lanvalor.partner.app.DataLoader.AsanaGetTicketDataLoader;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaTicketResponse;

public class AsanaGetTicketPresenter implements AsanaGetTicketContract.Presenter, AsanaGetTicketContract.ResponseDataCallBack {

    AsanaGetTicketContract.View view;
    /**
     * This is the loader whose getTask call serves every onContinue. It is set once in the
     * constructor and never replaced.
     */
    AsanaGetTicketDataLoader asanaGetAllUsersDataLoader;

    public AsanaGetTicketPresenter(AsanaGetTicketContract.View view, AsanaGetTicketDataLoader asanaGetAllUsersDataLoader) {
        this.view = view;
        this.asanaGetAllUsersDataLoader = asanaGetAllUsersDataLoader;
    }
    @Override
    public void onContinue(String serialNumber) {
        asanaGetAllUsersDataLoader.getTask(this, serialNumber);
    }

    @Override
    public void onError(String msg) {
        view.errorMsg(msg);
    }

    @Override
    public void onSuccess(AsanaTicketResponse asanaTicketResponse) {
        view.onSuccess(asanaTicketResponse);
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
