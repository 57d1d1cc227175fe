/*
 * Links the vendor-list view to its data loader. onContinue takes no input and asks the loader for
 * vendors with this presenter as the callback. The loader's loading, error and VendorObject-list
 * success calls then go straight to the view. The presenter keeps only the two references it was
 * built with.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AllVendorContract;
import com.lanvalor.partner.app.DataLoader.AllVendorDataLoader;
import com.lanvalor.partner.app.Response.VendorObject;

import java.util.List;

public class AllVendorPresenter implements AllVendorContract.Presenter, AllVendorContract.ResponseDataCallBack {

    private AllVendorContract.View allTaskView;
    private AllVendorDataLoader allVendorDataLoader;

    public AllVendorPresenter(AllVendorContract.View allTaskView, AllVendorDataLoader allVendorDataLoader) {
        this.allTaskView = allTaskView;
        this.allVendorDataLoader = allVendorDataLoader;
    }

    @Override
    public void onContinue() {
        // With no parameters, every call makes the same request, and the loader answers through
        // the callbacks below.
        allVendorDataLoader.getTasks( this);
    }

    @Override
    public void onError(String mess) {
        allTaskView.errorMsg(mess);
    }

    @Override
    public void onSuccess(List<VendorObject> success) {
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
