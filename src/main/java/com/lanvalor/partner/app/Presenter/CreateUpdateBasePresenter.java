/*
 * Creates or updates a base from a JSON body. Create sends the JSON and vendor id, update also
 * sends the base id, and both pass this presenter to the data loader as the callback. Both
 * operations report to the view through one onSuccess message and one onError path.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.CreateUpdateBaseContract;
import com.lanvalor.partner.app.DataLoader.CreateUpdateBaseDataLoader;

import org.json.JSONObject;

public class CreateUpdateBasePresenter implements CreateUpdateBaseContract.Presenter, CreateUpdateBaseContract.ResponseDataCallBack {

    private CreateUpdateBaseContract.View view;
    /**
     * Unlike the view, this field is public, so outside code can read or replace the loader. Later
     * onContinue calls use whichever loader it holds at that time.
     */
    public CreateUpdateBaseDataLoader dataloader;

    public CreateUpdateBasePresenter(CreateUpdateBaseContract.View view, CreateUpdateBaseDataLoader dataloader) {
        this.view = view;
        this.dataloader = dataloader;
    }

    @Override
    public void onContinueCreateBase(JSONObject json, String vendorId) {
        dataloader.createBase(this, json, vendorId);
    }

    @Override
    public void onContinueUpdateBase(JSONObject json, String vendorId, String baseId) {
        dataloader.updateBase(this, json, vendorId, baseId);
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
