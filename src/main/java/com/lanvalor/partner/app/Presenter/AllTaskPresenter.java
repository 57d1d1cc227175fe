/*
 * Links the recent-activity view to its data loader. onContinue passes a start time and an end
 * time to the loader with this presenter as the callback. The loader returns a list of
 * UserRecentActivityObject, and that list and its loading and error calls go straight to the view.
 * The presenter keeps only its view and loader.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AllTaskContract;
import com.lanvalor.partner.app.DataLoader.AllTaskDataLoader;
import com.lanvalor.partner.app.Response.UserRecentActivityObject;

import java.util.ArrayList;

public class AllTaskPresenter implements AllTaskContract.Presenter, AllTaskContract.ResponseDataCallBack {

    private AllTaskContract.View allTaskView;
    private AllTaskDataLoader allTaskDataLoader;

    public AllTaskPresenter(AllTaskContract.View allTaskView, AllTaskDataLoader allTaskDataLoader) {
        this.allTaskView = allTaskView;
        this.allTaskDataLoader = allTaskDataLoader;
    }

    @Override
    public void onContinue(String startTime, String endTime) {
        // Both times are strings passed on in the order received, so a start and end given in
        // reverse reach the loader in reverse.
        allTaskDataLoader.getTasks(this, startTime,endTime);
    }

    @Override
    public void onError(String mess) {
        allTaskView.errorMsg(mess);
    }

    @Override
    public void onSuccess(ArrayList<UserRecentActivityObject> success) {
        allTaskView.onSuccess(success);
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
