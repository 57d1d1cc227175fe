/*
 * Links the warehouse-list view to its data loader. onContinue takes no input and asks the loader
 * for the list with this presenter as the callback. The loader's loading and error calls go to the
 * view, and a WareHouseObject list arrives through onSuccessWarehouse. The presenter holds only
 * its view and loader.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AllWareHouseContract;
import com.lanvalor.partner.app.DataLoader.AllWareHouseDataLoader;
import com.lanvalor.partner.app.Response.WareHouseObject;

import java.util.List;

public class AllWareHousePresenter implements AllWareHouseContract.Presenter, AllWareHouseContract.ResponseDataCallBack {

    private AllWareHouseContract.View allTaskView;
    private AllWareHouseDataLoader allTaskDataLoader;

    public AllWareHousePresenter(AllWareHouseContract.View allTaskView, AllWareHouseDataLoader allTaskDataLoader) {
        this.allTaskView = allTaskView;
        this.allTaskDataLoader = allTaskDataLoader;
    }

    @Override
    public void onContinue() {
        // Takes no argument, so each call repeats the same request.
        allTaskDataLoader.getTasks( this);
    }

    @Override
    public void onError(String mess) {
        allTaskView.errorMsg(mess);
    }

    /**
     * The list goes to the view's onSuccessWarehouse, not to a plain onSuccess.
     */
    @Override
    public void onSuccessWarehouse(List<WareHouseObject> success) {
        allTaskView.onSuccessWarehouse(success);
    }

    @Override
    public void onStartLoader() {
        allTaskView.startLoader();
    }

    @Override
    public void onStopLoader() {
        allTaskView.hideLoader();
    }

    /**
     * Makes no view call on cancel.
     */
    @Override
    public void onCancel() {

    }


}
