/*
 * Connects the vending machine list screen to its data loader. onContinue asks the loader for the
 * machines with no arguments and passes this presenter as the callback. Loader events return
 * through the callbacks and reach the view unchanged.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.VmContract;
import com.lanvalor.partner.app.DataLoader.VmDataLoader;
import com.lanvalor.partner.app.Response.VmResponse;

public class VmPresenter implements VmContract.Presenter, VmContract.ResponseDataCallBack {
    private VmContract.View vmView;
    private VmDataLoader vmDataLoader;

    /**
     * The loader is the first argument and the view the second, so callers must keep that order.
     */
    public VmPresenter(VmDataLoader vmDataLoader, VmContract.View vmView) {
        this.vmView = vmView;
        this.vmDataLoader = vmDataLoader;
    }

    @Override
    public void onContinue() {
        // With no id or filter, every call makes the same request for the machine list.
        vmDataLoader.getVendingMachine(this);
    }

    @Override
    public void onStartLoader() {
        vmView.startLoader();
    }

    @Override
    public void onStopLoader() {
        vmView.hideLoader();
    }

    @Override
    public void onError(String message) {
        vmView.errorMsg(message);
    }

    @Override
    public void onSuccess(VmResponse data) {
        vmView.onSuccess(data);
    }

    @Override
    public void onCancel() {

    }
}
