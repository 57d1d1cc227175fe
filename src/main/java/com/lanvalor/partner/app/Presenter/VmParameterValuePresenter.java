/*
 * Connects the machine parameter value screen to its own data loader, with the same list, add,
 * update and delete operations as the parameter presenter. Each request method passes this
 * presenter to the matching loader method. Each operation reports success through its own callback
 * and view method. Errors and the start and stop loader events are shared by all four operations,
 * and every value is relayed unchanged.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.VmParameterValueContract;
import com.lanvalor.partner.app.DataLoader.VmParameterValueDataLoader;
import com.lanvalor.partner.app.Request.VMParameterRequest;
import com.lanvalor.partner.app.Response.GetVmParameterResponse;
import com.lanvalor.partner.app.Response.VMParameterResponse;

public class VmParameterValuePresenter implements VmParameterValueContract.Presenter, VmParameterValueContract.ResponseDataCallBack {
    private VmParameterValueContract.View vmParameterView;
    /**
     * This field has the same name as its type. In Java a variable name wins over a type name in
     * expressions, so the calls below are instance calls on this field, not static calls on the
     * class.
     */
    private VmParameterValueDataLoader VmParameterValueDataLoader;

    public VmParameterValuePresenter(VmParameterValueContract.View vmView, VmParameterValueDataLoader VmParameterValueDataLoader) {
        this.vmParameterView = vmView;
        this.VmParameterValueDataLoader = VmParameterValueDataLoader;
    }


    @Override
    public void getVMParameterList() {
        // This fetches the whole list with no filter. After a change, the view must call this
        // again to see the new values.
        VmParameterValueDataLoader.getVMParameterList(this);
    }

    @Override
    public void addVMParameter(VMParameterRequest request) {
        VmParameterValueDataLoader.addVMParameter(this, request);
    }

    @Override
    public void updateVMParameter(VMParameterRequest request) {
        VmParameterValueDataLoader.updateVMParameter(this, request);
    }

    @Override
    public void deleteVMParameter(VMParameterRequest request) {
        // Delete takes the same request type as add and update, so the caller decides which fields
        // the loader needs for this operation.
        VmParameterValueDataLoader.deleteVMParameter(this, request);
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
        vmParameterView.onAddVMParameterSuccess(data);
    }

    @Override
    public void onUpdateVMParameterSuccess(VMParameterResponse data) {
        vmParameterView.onUpdateVMParameterSuccess(data);
    }

    @Override
    public void onDeleteVMParameterSuccess(VMParameterResponse data) {
        // Add, update and delete successes share one response type, so the method called is what
        // tells the view which operation completed.
        vmParameterView.onDeleteVMParameterSuccess(data);
    }

    @Override
    public void onError(String message) {
        // This one error path serves all four operations and carries no indication of which
        // request failed.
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
