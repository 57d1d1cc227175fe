/*
 * Creates or updates a brand for a vendor. Create sends the brand name and vendor id, and update
 * sends the brand id, name and vendor id. Each call goes to the data loader with this presenter as
 * the callback. Success and failure from both paths reach the view as a single message string.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.CreateUpdateBrandContract;
import com.lanvalor.partner.app.DataLoader.CreateUpdateBrandDataLoader;

public class CreateUpdateBrandPresenter implements CreateUpdateBrandContract.Presenter, CreateUpdateBrandContract.ResponseDataCallBack {

    private CreateUpdateBrandContract.View view;
    private CreateUpdateBrandDataLoader assignVendorUserDataLoader;

    public CreateUpdateBrandPresenter(CreateUpdateBrandContract.View view, CreateUpdateBrandDataLoader assignVendorUserDataLoader) {
        this.view = view;
        this.assignVendorUserDataLoader = assignVendorUserDataLoader;
    }

    @Override
    public void onContinueCreateBrand(String brandName, String vendorId) {
        assignVendorUserDataLoader.createBrand(this, brandName, vendorId);
    }

    @Override
    public void onContinueUpdateBrand(String brandId, String brandName, String vendorId) {
        // The brand id comes first here, whereas in the create call the name leads.
        assignVendorUserDataLoader.updateBrand(this, brandId, brandName, vendorId);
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
