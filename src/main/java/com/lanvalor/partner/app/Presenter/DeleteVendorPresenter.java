/*
 * Handles the vendor delete action. The view passes a vmId to onContinue, and the presenter asks
 * the loader for a response with itself as the callback. The loader's error, success and loader
 * start/stop notifications are forwarded to the view as they arrive.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.DeleteVendorContract;
import com.lanvalor.partner.app.DataLoader.DeleteVendorDataLoader;

public class DeleteVendorPresenter implements DeleteVendorContract.Presenter, DeleteVendorContract.ResponseDataCallBack {

    private DeleteVendorContract.View allTaskView;
    private DeleteVendorDataLoader allVendorDataLoader;

    public DeleteVendorPresenter(DeleteVendorContract.View allTaskView, DeleteVendorDataLoader allVendorDataLoader) {
        this.allTaskView = allTaskView;
        this.allVendorDataLoader = allVendorDataLoader;
    }

    @Override
    public void onContinue(String vmId) {
        // The vmId string goes to the loader unchanged; no null or empty check is made here.
        allVendorDataLoader.getResponse(this,vmId);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {
        allTaskView.errorMsg(msg);
    }

    @Override
    public void onSuccess(String msg) {
        allTaskView.onSuccess(msg);
    }

    @Override
    public void onStartLoader() {
        allTaskView.startLoader();
    }

    @Override
    public void onStopLoader() {
        allTaskView.hideLoader();
    }
}
