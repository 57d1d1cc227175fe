/*
 * Runs a permission check. onContinue asks the data loader to check permissions, passing this
 * presenter as the callback. The answer arrives as onResonse, which carries no data and is relayed
 * to the view's onResonse, alongside the loader's show and hide calls.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.CheckPermissionContract;
import com.lanvalor.partner.app.DataLoader.CheckPermissionDataLoader;

public class CheckPermissionPresenter implements CheckPermissionContract.Presenter, CheckPermissionContract.ResponseDataCallBack {
    private CheckPermissionContract.View allTaskView;
    private CheckPermissionDataLoader allTaskDataLoader;

    public CheckPermissionPresenter(CheckPermissionContract.View allTaskView, CheckPermissionDataLoader allTaskDataLoader) {
        this.allTaskView = allTaskView;
        this.allTaskDataLoader = allTaskDataLoader;
    }

    @Override
    public void onContinue() {
        allTaskDataLoader.checkPermission(this);
    }

    /**
     * This presenter has no error method, so only this signal and the loading-state calls reach
     * the view.
     */
    @Override
    public void onResonse() {
        allTaskView.onResonse();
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
