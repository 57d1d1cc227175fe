/*
 * Connects a variant selection screen to its data loader and offers two kinds of request.
 * onContinue loads the variants for a machine id, and onsearch runs a text search. Both requests
 * report through the same onSuccess, onError and loader callbacks, and each callback relays its
 * value unchanged to the view.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.VariantSelectorContract;
import com.lanvalor.partner.app.DataLoader.VariantSelectorDataLoader;
import com.lanvalor.partner.app.Response.VariantSelectorResponse;

public class VariantSelectorPresenter implements VariantSelectorContract.Presenter, VariantSelectorContract.ResponseDataCallBack {

    private VariantSelectorContract.View allTaskView;
    private VariantSelectorDataLoader allTaskDataLoader;

    public VariantSelectorPresenter(VariantSelectorContract.View allTaskView, VariantSelectorDataLoader allTaskDataLoader) {
        this.allTaskView = allTaskView;
        this.allTaskDataLoader = allTaskDataLoader;
    }

    @Override
    public void onContinue(String vmID) {
        allTaskDataLoader.getVariants(this, vmID);
    }

    @Override
    public void onsearch(String search) {
        // Search results arrive through the same onSuccess as the plain variant load. The view
        // cannot tell from the callback alone which request produced a response, so it has to keep
        // track of that itself.
        allTaskDataLoader.getSearchData(this, search);
    }

    @Override
    public void onError(String message) {
        allTaskView.errorMsg(message);
    }

    @Override
    public void onSuccess(VariantSelectorResponse data) {
        allTaskView.onSuccess(data);
    }

    @Override
    public void onStartLoader() {
        allTaskView.startLoader();
    }

    @Override
    public void onStopLoader() {
        allTaskView.hideLoader();
    }

    @Override
    public void onCancel() {

    }

}
