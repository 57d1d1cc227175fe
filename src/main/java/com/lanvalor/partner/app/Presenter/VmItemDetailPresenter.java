/*
 * Connects the vending machine item detail screen to its data loader. onContinue asks the loader
 * for one machine's item details and passes this presenter as the callback. Loader events return
 * through the callbacks and go unchanged to the view.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.VmItemDetailsContract;
import com.lanvalor.partner.app.DataLoader.VmItemDetailDataLoader;
import com.lanvalor.partner.app.Response.VmItemsDetailResponse;

public class VmItemDetailPresenter implements VmItemDetailsContract.Presenter, VmItemDetailsContract.ResponseDataCallBack {
    private VmItemDetailsContract.View vmItemView;
    private VmItemDetailDataLoader vmItemDetailDataLoader;

    /**
     * The loader comes before the view in this constructor, the reverse of most presenters here,
     * so callers must pass the arguments in this order.
     */
    public VmItemDetailPresenter(VmItemDetailDataLoader dataLoader, VmItemDetailsContract.View view) {
        this.vmItemView = view;
        this.vmItemDetailDataLoader = dataLoader;
    }

    @Override
    public void onContinue(String id) {
        // The id reaches the loader unchecked.
        vmItemDetailDataLoader.getVendingMachineItemDetails(this, id);
    }

    @Override
    public void onStartLoader() {
        vmItemView.startLoader();
    }

    @Override
    public void onStopLoader() {
        vmItemView.hideLoader();
    }

    @Override
    public void onError(String message) {
        vmItemView.errorMsg(message);
    }

    @Override
    public void onSuccess(VmItemsDetailResponse data) {
        vmItemView.onSuccess(data);
    }

    @Override
    public void onCancel() {

    }
}
