/*
 * Connects a vendor address screen to its data loader. onContinue passes a machine id and this
 * presenter to the loader's getTasks. Loading, error and result events come back through the
 * callback methods. Each of them relays its value unchanged to the view, and this presenter keeps
 * no state of its own.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.VendorAddressContract;
import com.lanvalor.partner.app.DataLoader.VendorAddressDataLoader;
import com.lanvalor.partner.app.Response.VendorAllAddressResponse;

public class VendorAddressPresenter implements VendorAddressContract.Presenter, VendorAddressContract.ResponseDataCallBack {

    private VendorAddressContract.View allTaskView;
    private VendorAddressDataLoader vendorAddressDataLoader;

    public VendorAddressPresenter(VendorAddressContract.View allTaskView, VendorAddressDataLoader vendorAddressDataLoader) {
        this.allTaskView = allTaskView;
        this.vendorAddressDataLoader = vendorAddressDataLoader;
    }

    @Override
    public void onContinue(String vmID) {
        // The id is not checked here, so an empty or unknown id is handled by the loader or the
        // backend it calls.
        vendorAddressDataLoader.getTasks(this, vmID);
    }

    @Override
    public void onError(String message) {
        allTaskView.errorMsg(message);
    }

    @Override
    public void onSuccess(VendorAllAddressResponse data) {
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
