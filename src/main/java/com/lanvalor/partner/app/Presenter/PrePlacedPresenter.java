/*
 * Sends an order request from the view to its loader and forwards the outcome back to the view. An
 * error message goes to errorMsg and a PrePlacedResponse goes to onSuccess. The loader's start and
 * stop signals drive the view's loading indicator. The class implements the order-generation
 * contract but works with a pre-placed loader and response type.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.GenerateOrderContract;
import com.lanvalor.partner.app.DataLoader.PrePlacedDataLoader;
import com.lanvalor.partner.app.Request.GenerateOrderRequest;
import com.lanvalor.partner.app.Response.PrePlacedResponse;

public class PrePlacedPresenter implements GenerateOrderContract.Presenter , GenerateOrderContract.ResponseDataCallBack {
    private GenerateOrderContract.View productView;
    private PrePlacedDataLoader productCodeDataLoader;
    public PrePlacedPresenter(PrePlacedDataLoader productCodeDataLoader
            , GenerateOrderContract.View productView) {
        this.productView = productView;
        this.productCodeDataLoader=productCodeDataLoader;
    }

    @Override
    public void onContinue(GenerateOrderRequest generateOrderRequest) {
        productCodeDataLoader.getProducts(this,generateOrderRequest);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String message) {
        productView.errorMsg(message);
    }

    /**
     * The success type for this contract is PrePlacedResponse, even though the parameter is named
     * generateOrderResponse.
     */
    @Override
    public void onSuccess(PrePlacedResponse generateOrderResponse) {
        productView.onSuccess(generateOrderResponse);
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
