/*
 * Forwards a product placement request from the view to its loader and passes the outcome back to
 * the view. Error text goes to errorMsg and the placement response goes to onSuccess. The loader's
 * start and stop signals drive the view's loading indicator. The presenter holds no state beyond
 * the view and loader set in the constructor.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.ProductPlacementContract;
import com.lanvalor.partner.app.DataLoader.ProductPlacementDataLoader;
import com.lanvalor.partner.app.Request.ProductRequest;
import com.lanvalor.partner.app.Response.ProductPlacementResponse;

public class ProductPlacementPresenter implements ProductPlacementContract.Presenter , ProductPlacementContract.ResponseDataCallBack {
    private ProductPlacementContract.View productView;
    private ProductPlacementDataLoader productPlacementDataLoader;
    public ProductPlacementPresenter(ProductPlacementDataLoader productPlacementDataLoader
            , ProductPlacementContract.View productView) {
        this.productView = productView;
        this.productPlacementDataLoader=productPlacementDataLoader;
    }

    @Override
    public void onContinue(ProductRequest productRequest) {
        // The request is passed on unchanged, with no null or content checks in this presenter.
        productPlacementDataLoader.getProducts(this,productRequest);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String message) {
        productView.errorMsg(message);
    }

    @Override
    public void onSuccess(ProductPlacementResponse productPlacementResponse) {
        productView.onSuccess(productPlacementResponse);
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
