/*
 * Links users and vendors to warehouses through four onContinue methods: assign a user, unassign a
 * user, assign a vendor and unassign a vendor. Each passes the warehouse id first, with this
 * presenter as the callback, to the matching data loader call. All four share one onSuccess and
 * one onError path, so the view gets only a message string and cannot tell from the callback which
 * operation finished.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AssignVendorUserContract;
import com.lanvalor.partner.app.DataLoader.AssignVendorUserDataLoader;

public class AssignVendorUserPresenter implements AssignVendorUserContract.Presenter, AssignVendorUserContract.ResponseDataCallBack {

    private AssignVendorUserContract.View view;
    private AssignVendorUserDataLoader assignVendorUserDataLoader;

    public AssignVendorUserPresenter(AssignVendorUserContract.View view, AssignVendorUserDataLoader assignVendorUserDataLoader) {
        this.view = view;
        this.assignVendorUserDataLoader = assignVendorUserDataLoader;
    }

    @Override
    public void onContinueAssignUserToWareHouse(String warehouseId, String userId) {
        assignVendorUserDataLoader.assignUserToWareHouse(this, warehouseId, userId);
    }

    @Override
    public void onContinueUnAssignUserFromWareHouse(String warehouseId, String userId) {
        // The argument order is warehouse id then user id, the same as in the assign call above.
        assignVendorUserDataLoader.unassignUserFromWareHouse(this, warehouseId, userId);
    }

    @Override
    public void onContinueAssignVendorToWareHouse(String warehouseId, String vendorId) {
        assignVendorUserDataLoader.assignVendorToWareHouse(this, warehouseId, vendorId);
    }

    @Override
    public void onContinueUnassignVendorFromWareHouse(String warehouseId, String vendorId) {
        assignVendorUserDataLoader.unassignVendorFromWareHouse(this, warehouseId, vendorId);
    }

    @Override
    public void onError(String msg) {
        view.errorMsg(msg);
    }

    @Override
    public void onSuccess(String message) {
        view.onSuccess(message);
    }


    @Override
    public void onCancel() {

    }

    @Override
    public void onStartLoader() {
        view.startLoader();
    }

    @Override
    public void onStopLoader() {
        view.hideLoader();
    }
}
