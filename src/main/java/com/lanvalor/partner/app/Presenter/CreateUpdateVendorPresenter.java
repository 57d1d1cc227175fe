/*
 * Connects the create/update vendor screen to its data loader. The view supplies the vendor,
 * country code, phone and isBookable values as strings. The presenter forwards them to the loader
 * with itself as the callback. The loader's outcome returns through the callback methods, which
 * relay messages and spinner show/hide calls straight to the view.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.CreateUpdateVendorContract;
import com.lanvalor.partner.app.DataLoader.CreateUpdateVendorDataLoader;

public class CreateUpdateVendorPresenter implements CreateUpdateVendorContract.Presenter, CreateUpdateVendorContract.ResponseDataCallBack {

    private CreateUpdateVendorContract.View view;
    /**
     * Set once in the constructor; the same loader instance serves both the create and the update
     * request.
     */
    private CreateUpdateVendorDataLoader assignVendorUserDataLoader;

    public CreateUpdateVendorPresenter(CreateUpdateVendorContract.View view, CreateUpdateVendorDataLoader assignVendorUserDataLoader) {
        this.view = view;
        this.assignVendorUserDataLoader = assignVendorUserDataLoader;
    }

    @Override
    public void onContinueCreateVendor(String vendor,
                                       String countryCode,
                                       String vendorPhone,
                                       String isBookable) {
        assignVendorUserDataLoader.createVendor(this, vendor, countryCode, vendorPhone, isBookable);
    }

    @Override
    public void onContinueUpdateVendor(String vendor, String countryCode, String vendorPhone, String isBookable, String vendorId) {
        // Update takes the same four strings as create plus vendorId, which the loader receives as
        // its last argument exactly as given.
        assignVendorUserDataLoader.updateVendor(this, vendor, countryCode, vendorPhone, isBookable, vendorId);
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
