/*
 * Connects the machine parameter screen to its data loader for four operations: list, add, update
 * and delete. Each operation passes this presenter to the matching loader method. Each operation
 * has its own success callback and view method, so the view can tell which one finished. All four
 * share a single onError and the same start and stop loader callbacks. No results are cached here,
 * so after an add, update or delete the view must request the list again to refresh.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.VmParameterContract;
import com.lanvalor.partner.app.DataLoader.VmParameterDataLoader;
import com.lanvalor.partner.app.Request.VMParameterRequest;
import com.lanvalor.partner.app.Response.GetVmParameterResponse;
import com.lanvalor.partner.app.Response.VMParameterResponse;

public class VmParameterPresenter implements VmParameterContract.Presenter, VmParameterContract.ResponseDataCallBack {
    private VmParameterContract.View vmParameterView;
    private VmParameterDataLoader vmParameterDataLoader;

    public VmParameterPresenter(VmParameterContract.View vmView, VmParameterDataLoader vmParameterDataLoader) {
        this.vmParameterView = vmView;
        this.vmParameterDataLoader = vmParameterDataLoader;
    }


    @Override
    public void getVMParameterList() {
        // The list request takes no argument, so it always fetches the full parameter list.
        vmParameterDataLoader.getVMParameterList(this);
    }

    @Override
    public void addVMParameter(VMParameterRequest request) {
        // Add, update and delete all take the same request type. Which operation runs depends only
        // on which of these methods is called.
        vmParameterDataLoader.addVMParameter(this, request);
    }

    @Override
    public void updateVMParameter(VMParameterRequest request) {
        vmParameterDataLoader.updateVMParameter(this, request);
    }

    @Override
    public void deleteVMParameter(VMParameterRequest request) {
        vmParameterDataLoader.deleteVMParameter(this, request);
    }

    @Override
    public void onStartLoader() {
        vmParameterView.startLoader();
    }

    @Override
    public void onStopLoader() {
        vmParameterView.hideLoader();
    }

    @Override
    public void onAddVMParameterSuccess(VMParameterResponse data) {
        // The add, update and delete successes all carry the same response type, so the callback
        // method, not the data, tells the view which operation completed.
        vmParameterView.onAddVMParameterSuccess(data);
    }

    @Override
    public void onUpdateVMParameterSuccess(VMParameterResponse data) {
        vmParameterView.onUpdateVMParameterSuccess(data);
    }

    @Override
    public void onDeleteVMParameterSuccess(VMParameterResponse data) {
        vmParameterView.onDeleteVMParameterSuccess(data);
    }

    @Override
    public void onError(String message) {
        // Errors from all four operations arrive here without saying which operation failed, so
        // the view must remember what it last asked for if it needs to know.
        vmParameterView.errorMsg(message);
    }

    @Override
    public void onGetVMParamListSuccess(GetVmParameterResponse data) {
        vmParameterView.onGetVMParamListSuccess(data);
    }

    @Override
    public void onCancel() {

    }
}
