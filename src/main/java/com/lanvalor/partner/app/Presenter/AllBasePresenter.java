/*
 * Links the base-list view to its data loader. onContinue passes one string argument to the
 * loader's getTasks along with this presenter. The loader's loading, error and AllBaseResponse
 * success calls then go straight to the view. The presenter holds only its view and loader.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AllBaseContract;
import com.lanvalor.partner.app.DataLoader.AllBaseDataLoader;
import com.lanvalor.partner.app.Response.AllBaseResponse;

public class AllBasePresenter implements AllBaseContract.Presenter, AllBaseContract.ResponseDataCallBack {

    private AllBaseContract.View allTaskView;
    private AllBaseDataLoader allTaskDataLoader;

    public AllBasePresenter(AllBaseContract.View allTaskView, AllBaseDataLoader allTaskDataLoader) {
        this.allTaskView = allTaskView;
        this.allTaskDataLoader = allTaskDataLoader;
    }

    @Override
    public void onContinue(String map) {
        // The string goes to the loader unchanged. Any parsing or checking of it happens in the
        // loader, not here.
        allTaskDataLoader.getTasks(this, map);
    }

    @Override
    public void onError(String mess) {
        allTaskView.errorMsg(mess);
    }

    @Override
    public void onSuccess(AllBaseResponse success) {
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
