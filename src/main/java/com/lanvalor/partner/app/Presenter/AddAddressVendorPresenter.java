/*
 * Links the add-address view to its data loader. onContinue hands the JSON body to the loader
 * along with this presenter, and the loader then calls back through the ResponseDataCallBack
 * methods. Those calls go straight to the view: start and stop become startLoader and hideLoader,
 * and success and error become onSuccess and errorMsg. The presenter holds only the two references
 * it got at construction.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AddAddressVendorContract;
import com.lanvalor.partner.app.DataLoader.AddAddressVendorDataLoader;

import org.json.JSONObject;

public class AddAddressVendorPresenter implements AddAddressVendorContract.Presenter, AddAddressVendorContract.ResponseDataCallBack {

    private AddAddressVendorContract.View view;
    private AddAddressVendorDataLoader assignVendorUserDataLoader;

    public AddAddressVendorPresenter(AddAddressVendorContract.View view, AddAddressVendorDataLoader assignVendorUserDataLoader) {
        this.view = view;
        this.assignVendorUserDataLoader = assignVendorUserDataLoader;
    }

    @Override
    public void onContinue(JSONObject object) {
        // Passing this lets the loader report its results through the callbacks below.
        assignVendorUserDataLoader.callAPI( this,object);
    }

    @Override
    public void onError(String mess) {
        view.errorMsg(mess);
    }

    @Override
    public void onSuccess(String success) {
        view.onSuccess(success);
    }


    @Override
    public void onStartLoader() {
        view.startLoader();
    }

    @Override
    public void onStopLoader() {
        view.hideLoader();
    }

    /**
     * Makes no view call on cancel.
     */
    @Override
    public void onCancel() {

    }


}
