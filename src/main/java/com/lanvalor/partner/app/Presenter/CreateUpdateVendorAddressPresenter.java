/*
 * Mediates between the vendor-address screen and its data loader. The view calls one of the two
 * continue methods with a JSON body. The presenter hands that body to the loader along with itself
 * as the callback. The loader then reports back through the error, success and loader-visibility
 * methods, which the presenter forwards to the view unchanged.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.CreateUpdateVendorAddressContract;
import com.lanvalor.partner.app.DataLoader.CreateUpdateVendorAddressDataLoader;

import org.json.JSONObject;

public class CreateUpdateVendorAddressPresenter implements CreateUpdateVendorAddressContract.Presenter, CreateUpdateVendorAddressContract.ResponseDataCallBack {

    private CreateUpdateVendorAddressContract.View view;
    private CreateUpdateVendorAddressDataLoader dataloader;

    public CreateUpdateVendorAddressPresenter( CreateUpdateVendorAddressContract.View view,CreateUpdateVendorAddressDataLoader dataloader) {
        this.view = view;
        this.dataloader = dataloader;
    }

    @Override
    public void onContinueCreateVendorAddress(JSONObject jsonObjectResponse) {
        // Passing this as the callback is what routes the loader's results back into onError,
        // onSuccess and the loader start/stop methods below.
        dataloader.createVendorAddress(this,jsonObjectResponse);
    }

    @Override
    public void onContinueUpdateVendorAddress(JSONObject jsonObjectResponse) {
        dataloader.updateVendorAddress(this,jsonObjectResponse);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {
        view.errorMsg(msg);
    }

    @Override
    public void onSuccess(String msg) {
        view.onSuccess(msg);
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
