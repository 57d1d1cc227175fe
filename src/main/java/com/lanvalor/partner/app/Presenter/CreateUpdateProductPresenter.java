/*
 * Creates or updates a product from a JSON body, passing the object to the data loader with this
 * presenter as the callback. Unlike the base and variant presenters, no vendor or record id is
 * passed separately, so nothing beyond the JSON object reaches the loader from here. Both paths
 * report to the view through one success message and one error message.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.CreateUpdateProductContract;
import com.lanvalor.partner.app.DataLoader.CreateUpdateProductDataLoader;

import org.json.JSONObject;

public class CreateUpdateProductPresenter implements CreateUpdateProductContract.Presenter, CreateUpdateProductContract.ResponseDataCallBack {

    private CreateUpdateProductContract.View view;
    private CreateUpdateProductDataLoader dataloader;

    public CreateUpdateProductPresenter(CreateUpdateProductContract.View view, CreateUpdateProductDataLoader dataloader) {
        this.view = view;
        this.dataloader = dataloader;
    }

    @Override
    public void onContinueCreateProduct(JSONObject json) {
        dataloader.createProduct(this, json);
    }

    @Override
    public void onContinueUpdateProduct(JSONObject json) {
        dataloader.updateProduct(this, json);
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
