/*
 * Serves two lookups from one view. onContinue fetches products for a vmId and rfId pair, and
 * onsearch searches by rfId alone. Both calls pass this presenter to the loader as the callback.
 * The callback has only one success method, taking ProductCodeResponse, so results of either
 * lookup reach the view through the same onSuccess.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.ProductCodeContract;
import com.lanvalor.partner.app.DataLoader.ProductCodeDataLoader;
import com.lanvalor.partner.app.Response.ProductCodeResponse;

public class ProductCodePresenter implements ProductCodeContract.Presenter , ProductCodeContract.ResponseDataCallBack {
    private ProductCodeContract.View productView;
    private ProductCodeDataLoader productCodeDataLoader;
    public ProductCodePresenter(ProductCodeDataLoader productCodeDataLoader
            , ProductCodeContract.View productView) {
        this.productView = productView;
        this.productCodeDataLoader=productCodeDataLoader;
    }


    @Override
    public void onCancel() {

    }


    @Override
    public void onContinue(String vmId, String rfId) {
        productCodeDataLoader.getProducts(this,vmId, rfId);
    }

    @Override
    public void onsearch(String rfId) {
        // Nothing on the way back marks a result as coming from this search rather than from
        // onContinue.
        productCodeDataLoader.getSearchData(this,rfId);
    }

    @Override
    public void onError(String message) {
        productView.errorMsg(message);
    }

    @Override
    public void onSuccess(ProductCodeResponse productCodeResponse) {
        productView.onSuccess(productCodeResponse);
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
