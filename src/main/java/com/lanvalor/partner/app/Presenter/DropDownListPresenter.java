/*
 * Fetches dropdown list data. onContinue takes no arguments and calls the loader's getMeals with
 * this presenter as the callback. On success the view receives the whole DropDownResponse object,
 * errors arrive as strings, and the loader start/stop calls toggle the view's progress indicator.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.DropDownListContract;
import com.lanvalor.partner.app.DataLoader.DropDownListDataLoader;
import com.lanvalor.partner.app.Response.DropDownResponse;

public class DropDownListPresenter implements DropDownListContract.Presenter, DropDownListContract.ResponseDataCallBack {

    private DropDownListContract.View allTaskView;
    private DropDownListDataLoader dropDownListDataLoader;

    public DropDownListPresenter(DropDownListContract.View allTaskView, DropDownListDataLoader dropDownListDataLoader) {
        this.allTaskView = allTaskView;
        this.dropDownListDataLoader = dropDownListDataLoader;
    }

    @Override
    public void onContinue() {
        dropDownListDataLoader.getMeals(this);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {
        allTaskView.errorMsg(msg);
    }

    /**
     * The view receives the same DropDownResponse instance the loader delivered; nothing is read
     * or changed here.
     */
    @Override
    public void onSuccess(DropDownResponse msg) {
        allTaskView.onSuccess(msg);
    }

    @Override
    public void onStartLoader() {
        allTaskView.startLoader();
    }

    @Override
    public void onStopLoader() {
        allTaskView.hideLoader();
    }
}
