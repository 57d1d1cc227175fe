/*
 * Creates or updates a variant from a JSON body. Create passes the JSON and vendor id, update also
 * passes baseId, and each call hands this presenter to the data loader as the callback. Success
 * and error from both operations reach the view as one message string each.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.CreateUpdateVariantContract;
import com.lanvalor.partner.app.DataLoader.CreateUpdateVariantDataLoader;

import org.json.JSONObject;

public class CreateUpdateVariantPresenter implements CreateUpdateVariantContract.Presenter, CreateUpdateVariantContract.ResponseDataCallBack {

    private CreateUpdateVariantContract.View view;
    private CreateUpdateVariantDataLoader dataloader;

    public CreateUpdateVariantPresenter(CreateUpdateVariantContract.View view, CreateUpdateVariantDataLoader dataloader) {
        this.view = view;
        this.dataloader = dataloader;
    }

    @Override
    public void onContinueCreateVariant(JSONObject json, String vendorId) {
        dataloader.createVariant(this, json, vendorId);
    }

    @Override
    public void onContinueUpdateVariant(JSONObject json, String vendorId, String baseId) {
        // The third argument keeps the name baseId and is handed on unchanged in the last
        // position.
        dataloader.updateVariant(this, json, vendorId, baseId);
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
