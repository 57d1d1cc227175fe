/*
 * Relays an attachment upload for a task. onContinue hands the task id and file path to the data
 * loader with this presenter as the callback. The loader's error, success and loading-state
 * callbacks then go straight to the view.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AddAttachmentContract;
import com.lanvalor.partner.app.DataLoader.AsanaAddAttachmentDataLoader;

public class AsanaAddAttachmentPresenter implements AddAttachmentContract.Presenter, AddAttachmentContract.ResponseDataCallBack {

    AddAttachmentContract.View view;
    AsanaAddAttachmentDataLoader addAttachmentDataLoader;

    public AsanaAddAttachmentPresenter(AddAttachmentContract.View view, AsanaAddAttachmentDataLoader addAttachmentDataLoader) {
        this.view = view;
        this.addAttachmentDataLoader = addAttachmentDataLoader;
    }
    @Override
    public void onContinue(String taskId, String filePath) {
        // The arguments keep the order they arrived in, task id first, and neither value is
        // checked here.
        addAttachmentDataLoader.createObjectForAttachment(this, taskId, filePath);
    }

    @Override
    public void onError(String msg) {
        view.errorMsg(msg);
    }

    @Override
    public void onSuccess() {
        view.onSuccess();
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
