/*
 * Links the variant-list view to its data loader. onContinue passes one string to getTasks with
 * this presenter as the callback. The loader's loading, error and AllVariantResponse success calls
 * then go straight to the view. The presenter holds nothing beyond the view and loader it was
 * built with.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AllVariantContract;
import com.lanvalor.partner.app.DataLoader.AllVariantDataLoader;
import com.lanvalor.partner.app.Response.AllVariantResponse;

public class AllVariantPresenter implements AllVariantContract.Presenter, AllVariantContract.ResponseDataCallBack {

    private AllVariantContract.View allTaskView;
    private AllVariantDataLoader allTaskDataLoader;

    public AllVariantPresenter(AllVariantContract.View allTaskView, AllVariantDataLoader allTaskDataLoader) {
        this.allTaskView = allTaskView;
        this.allTaskDataLoader = allTaskDataLoader;
    }

    @Override
    public void onContinue(String map) {
        // The string reaches the loader unchanged, and the loader decides what it selects.
        allTaskDataLoader.getTasks(this, map);
    }

    @Override
    public void onError(String mess) {
        allTaskView.errorMsg(mess);
    }

    @Override
    public void onSuccess(AllVariantResponse success) {
        allTaskView.onSuccess(success);
    }

    @Override
    public void onStartLoader() {
        allTaskView.startLoader();
    }

    @Override
    public void onStopLoader() {
        allTaskView.hideLoader();
    }

    /**
     * Makes no view call on cancel.
     */
    @Override
    public void onCancel() {

    }


}
