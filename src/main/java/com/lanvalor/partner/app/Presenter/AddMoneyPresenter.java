/*
 * Links the single add-money view to its data loader. onContinue passes the request to the loader
 * with this presenter as the callback, and the loader's progress, error and string success calls
 * go straight to the view. The presenter holds only the view and loader it was built with.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AddMoneyContract;
import com.lanvalor.partner.app.DataLoader.AddMoneyDataLoader;
import com.lanvalor.partner.app.Request.AddMoneySingleRequest;

public class AddMoneyPresenter implements AddMoneyContract.Presenter, AddMoneyContract.ResponseDataCallBack {

    private AddMoneyContract.View productView;
    private AddMoneyDataLoader dataLoader;

    public AddMoneyPresenter(AddMoneyContract.View productView, AddMoneyDataLoader dataLoader) {
        this.productView = productView;
        this.dataLoader = dataLoader;
    }

    @Override
    public void onContinue(AddMoneySingleRequest request) {
        // Supplying this as the callback routes the loader's outcome back to the view.
        dataLoader.getProducts(this, request);
    }

    @Override
    public void onError(String mess) {
        productView.errorMsg(mess);
    }

    /**
     * The success value is a plain string that goes to the view unchanged.
     */
    @Override
    public void onSuccess(String success) {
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
