/*
 * Drives a task-list screen with two requests. The no-argument onContinue asks the loader for all
 * of the user's tasks, and the String overload asks for the attachments tied to a serial number.
 * Both pass this presenter as the callback, and two success callbacks keep the results apart by
 * sending the same response type to either onSuccess or onSuccessAttachments on the view. The view
 * and loader can be replaced through setters. Each method reads the field when it runs, so a
 * replaced view receives all later results.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AsanaGetAllTaskContract;
import com.lanvalor.partner.app.DataLoader.AsanaGetAllTaskDataLoader;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaGetAllResponse;

public class AsanaGetAllTaskPresenter implements AsanaGetAllTaskContract.Presenter, AsanaGetAllTaskContract.ResponseDataCallBack {
    AsanaGetAllTaskContract.View view;
    AsanaGetAllTaskDataLoader asanaGetAllTaskDataLoader;

    public AsanaGetAllTaskPresenter(AsanaGetAllTaskContract.View view, AsanaGetAllTaskDataLoader asanaGetAllTaskDataLoader) {
        this.view = view;
        this.asanaGetAllTaskDataLoader = asanaGetAllTaskDataLoader;
    }

    public AsanaGetAllTaskContract.View getView() {
        return view;
    }

    public void setView(AsanaGetAllTaskContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same asanaGetAllTaskDataLoader field that both onContinue overloads call into.
     */
    public AsanaGetAllTaskDataLoader getAsanaGetAllUsersDataLoader() {
        return asanaGetAllTaskDataLoader;
    }

    public void setAsanaGetAllUsersDataLoader(AsanaGetAllTaskDataLoader asanaGetAllTaskDataLoader) {
        this.asanaGetAllTaskDataLoader = asanaGetAllTaskDataLoader;
    }


    @Override
    public void onContinue() {
        asanaGetAllTaskDataLoader.getAllMyTask(this);
    }

    @Override
    public void onContinue(String serailNumber) {
        asanaGetAllTaskDataLoader.getAllAttachments(this, serailNumber);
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
    public void onSuccessAttachments(AsanaGetAllResponse asanaGetAllResponse) {
        view.onSuccessAttachments(asanaGetAllResponse);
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
