/*
 * Links the add-to-cart view to its data loader. onContinue sends the cart request to the loader
 * with this presenter as the callback. The loader's start, stop, error and AddToCartResponse
 * success calls then go to the matching view methods. The presenter keeps no state beyond the two
 * references it was built with.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AddToCartContract;
import com.lanvalor.partner.app.DataLoader.AddToCartDataLoader;
import com.lanvalor.partner.app.Request.AddToCartRequest;
import com.lanvalor.partner.app.Response.AddToCartResponse;

public class AddToCartPresenter implements AddToCartContract.Presenter, AddToCartContract.ResponseDataCallBack {

    private AddToCartContract.View productView;
    private AddToCartDataLoader healthAlertDataLoader;

    /**
     * Takes the loader first and the view second, the reverse of the other presenters here, so
     * check the argument order at each call site.
     */
    public AddToCartPresenter(AddToCartDataLoader healthAlertDataLoader, AddToCartContract.View healthAlertView) {
        this.productView = healthAlertView;
        this.healthAlertDataLoader = healthAlertDataLoader;
    }

    @Override
    public void onContinue(AddToCartRequest request) {
        // The loader answers through this presenter's callback methods.
        healthAlertDataLoader.getProducts(this, request);
    }

    @Override
    public void onError(String mess) {
        productView.errorMsg(mess);
    }

    @Override
    public void onSuccess(AddToCartResponse success) {
        productView.onSuccess(success);
    }

    @Override
    public void onStartLoader() {
        productView.startLoader();
    }

    @Override
    public void onStopLoader() {
        productView.hideLoader();
    }

    /**
     * Makes no view call on cancel.
     */
    @Override
    public void onCancel() {

    }


}
