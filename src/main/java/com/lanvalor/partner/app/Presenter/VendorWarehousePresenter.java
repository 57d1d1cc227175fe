/*
 * Connects a vendor warehouse screen to its data loader. onContinue passes a machine id to the
 * loader's getTasks, with this presenter as the callback. Results come back as a list of warehouse
 * objects, the same type the user warehouse presenter handles. Each callback forwards its value
 * unchanged to the view.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.VendorWarehouseContract;
import com.lanvalor.partner.app.DataLoader.VendorWarehouseDataLoader;
import com.lanvalor.partner.app.Response.WareHouseObject;

import java.util.List;

public class VendorWarehousePresenter implements VendorWarehouseContract.Presenter, VendorWarehouseContract.ResponseDataCallBack {

    private VendorWarehouseContract.View allTaskView;
    /**
     * Although the field is named for addresses, it holds the warehouse loader that onContinue
     * calls.
     */
    private VendorWarehouseDataLoader vendorAddressDataLoader;

    public VendorWarehousePresenter(VendorWarehouseContract.View allTaskView, VendorWarehouseDataLoader vendorAddressDataLoader) {
        this.allTaskView = allTaskView;
        this.vendorAddressDataLoader = vendorAddressDataLoader;
    }

    @Override
    public void onContinue(String vmID) {
        vendorAddressDataLoader.getTasks(this, vmID);
    }

    @Override
    public void onError(String message) {
        allTaskView.errorMsg(message);
    }

    @Override
    public void onSuccess(List<WareHouseObject> data) {
        // The view receives the loader's list reference itself, not a copy.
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
