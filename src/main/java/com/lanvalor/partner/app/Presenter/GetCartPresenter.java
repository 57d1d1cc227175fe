/*
 * Loads cart contents. onContinue forwards a GetCartRequest to the cart data loader with this
 * presenter as the callback. The loader's CartItemsResponseDTO, its error text and its loader
 * start/stop signals are each relayed to the view without change.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.GetCartContract;
import com.lanvalor.partner.app.DataLoader.GetCartDataLoader;
import com.lanvalor.partner.app.Request.GetCartRequest;
import com.lanvalor.partner.app.Response.CartItemsResponseDTO;

public class GetCartPresenter implements GetCartContract.Presenter, GetCartContract.ResponseDataCallBack {

    private GetCartContract.View productView;
    /**
     * Holds the GetCartDataLoader from the constructor; its getProducts method is what actually
     * runs the cart request.
     */
    private GetCartDataLoader healthAlertDataLoader;

    public GetCartPresenter(GetCartDataLoader healthAlertDataLoader, GetCartContract.View productView) {
        this.productView = productView;
        this.healthAlertDataLoader = healthAlertDataLoader;
    }

    @Override
    public void onContinue(GetCartRequest getCartRequest) {
        healthAlertDataLoader.getProducts(this, getCartRequest);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {
        productView.errorMsg(msg);
    }

    @Override
    public void onSuccess(CartItemsResponseDTO response) {
        productView.onSuccess(response);

    }

    @Override
    public void onStartLoader() {
        productView.startLoader();
    }

    @Override
    public void onStopLoader() {
        productView.hideLoader();
    }
}
