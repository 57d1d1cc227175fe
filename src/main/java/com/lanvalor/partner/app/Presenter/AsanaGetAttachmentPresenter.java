/*
 * Fetches one attachment by its id through the data loader and reports back to the view. On
 * success the view receives a file path string rather than a response object. Error messages and
 * loading-state changes are forwarded in the same way.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AsanaGetAttachmentContract;
import com.lanvalor.partner.app.DataLoader.AsanaGetAttachmentDataLoader;

public class AsanaGetAttachmentPresenter implements AsanaGetAttachmentContract.Presenter, AsanaGetAttachmentContract.ResponseDataCallBack {

    AsanaGetAttachmentContract.View view;
    AsanaGetAttachmentDataLoader asanaGetAttachmentDataLoader;

    public AsanaGetAttachmentPresenter(AsanaGetAttachmentContract.View view, AsanaGetAttachmentDataLoader asanaGetAttachmentDataLoader) {
        this.view = view;
        this.asanaGetAttachmentDataLoader = asanaGetAttachmentDataLoader;

    }
    @Override
    public void onContinue(String attachmentId) {
        asanaGetAttachmentDataLoader.getAttachment(this, attachmentId);
    }

    @Override
    public void onError(String msg) {
        view.errorMsg(msg);
    }

    @Override
    public void onSuccess(String filePath) {
        // The path is passed on as received, and the presenter neither opens nor checks the file.
        view.onSuccess(filePath);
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
