/*
 * Links the product-list view to its data loader. onContinue passes one string to the loader's
 * getTasks with this presenter as the callback. The loader's loading, error and AllProductResponse
 * success calls go straight back to the view. The presenter holds only the view and loader it was
 * built with.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AllProductsContract;
import com.lanvalor.partner.app.DataLoader.AllProductDataLoader;
import com.lanvalor.partner.app.Response.AllProductResponse;

public class AllProductPresenter implements AllProductsContract.Presenter, AllProductsContract.ResponseDataCallBack {

    private AllProductsContract.View allTaskView;
    private AllProductDataLoader allTaskDataLoader;

    public AllProductPresenter(AllProductsContract.View allTaskView, AllProductDataLoader allTaskDataLoader) {
        this.allTaskView = allTaskView;
        this.allTaskDataLoader = allTaskDataLoader;
    }

    @Override
    public void onContinue(String map) {
        // The string is passed on unchanged, so the loader decides what it means.
        allTaskDataLoader.getTasks(this, map);
    }

    @Override
    public void onError(String mess) {
        allTaskView.errorMsg(mess);
    }

    @Override
    public void onSuccess(AllProductResponse success) {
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
