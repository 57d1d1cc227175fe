/*
 * Connects a user warehouse screen to its data loader. onContinue passes a machine id and this
 * presenter to the loader's getTasks. The loader's loading, error and result events come back
 * through the callbacks, and each is relayed unchanged to the view.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.UserWarehouseContract;
import com.lanvalor.partner.app.DataLoader.UserWarehouseDataLoader;
import com.lanvalor.partner.app.Response.WareHouseObject;

import java.util.List;

public class UserWarehousePresenter implements UserWarehouseContract.Presenter, UserWarehouseContract.ResponseDataCallBack {

    private UserWarehouseContract.View allTaskView;
    private UserWarehouseDataLoader userdataLoader;

    public UserWarehousePresenter(UserWarehouseContract.View allTaskView, UserWarehouseDataLoader allTaskDataLoader) {
        this.allTaskView = allTaskView;
        // The constructor argument called allTaskDataLoader is stored in userdataLoader, which
        // onContinue uses.
        this.userdataLoader = allTaskDataLoader;
    }

    @Override
    public void onContinue(String vmID) {
        userdataLoader.getTasks(this,vmID);
    }

    @Override
    public void onError(String message) {
        allTaskView.errorMsg(message);
    }

    @Override
    public void onSuccess(List<WareHouseObject> data) {
        // The list is handed to the view as the same reference, so any change the view makes to it
        // also changes the loader's data.
        allTaskView.onSuccess(data);
    }

    @Override
    public void onStartLoader() {
        allTaskView.startLoader();
    }

    @Override
    public void onStopLoader() {
        allTaskView.hideLoader();
    }

    @Override
    public void onCancel() {

    }
}
