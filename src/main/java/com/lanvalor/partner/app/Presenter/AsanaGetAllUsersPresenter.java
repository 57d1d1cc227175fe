/*
 * Loads the full user list. onContinue asks the data loader for all users, passing this presenter
 * as the callback. The returned AsanaGetAllResponse, any error message and loading-state changes
 * are passed straight to the view. Nothing is stored here, and each result goes to the view as it
 * arrives.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AsanaGetAllUsersContract;
import com.lanvalor.partner.app.DataLoader.AsanaGetAllUsersDataLoader;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaGetAllResponse;

public class AsanaGetAllUsersPresenter implements AsanaGetAllUsersContract.Presenter, AsanaGetAllUsersContract.ResponseDataCallBack {
    AsanaGetAllUsersContract.View view;
    AsanaGetAllUsersDataLoader asanaGetAllUsersDataLoader;

    public AsanaGetAllUsersPresenter(AsanaGetAllUsersContract.View view, AsanaGetAllUsersDataLoader asanaGetAllUsersDataLoader) {
        this.view = view;
        this.asanaGetAllUsersDataLoader = asanaGetAllUsersDataLoader;
    }

    @Override
    public void onContinue() {
        asanaGetAllUsersDataLoader.getAllUsers(this);
    }

    @Override
    public void onError(String msg) {
        view.errorMsg(msg);
    }

    @Override
    public void onSuccess(AsanaGetAllResponse asanaGetAllResponse) {
        view.onSuccess(asanaGetAllResponse);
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
