/*
 * Links the brand-list view to its data loader. onContinue takes no input and asks the loader for
 * the list with this presenter as the callback. The loader's loading, error and AllBrandResponse
 * success calls then go straight to the view. The presenter keeps nothing but the two references.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AllBrandsContract;
import com.lanvalor.partner.app.DataLoader.AllBrandDataLoader;
import com.lanvalor.partner.app.Response.AllBrandResponse;

public class AllBrandPresenter implements AllBrandsContract.Presenter, AllBrandsContract.ResponseDataCallBack {

    private AllBrandsContract.View allTaskView;
    private AllBrandDataLoader allTaskDataLoader;

    public AllBrandPresenter(AllBrandsContract.View allTaskView, AllBrandDataLoader allTaskDataLoader) {
        this.allTaskView = allTaskView;
        this.allTaskDataLoader = allTaskDataLoader;
    }

    @Override
    public void onContinue() {
        // With no parameters, every call makes the same request, and the loader replies through
        // the callbacks below.
        allTaskDataLoader.getTasks( this);
    }

    @Override
    public void onError(String mess) {
        allTaskView.errorMsg(mess);
    }

    @Override
    public void onSuccess(AllBrandResponse success) {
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
