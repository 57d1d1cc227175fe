/*
 * Serves one slot screen with three independent requests that share one callback object.
 * onContinue loads slot details by vmId, slotId and date, onSlotUnblock posts an unblock request,
 * and onCheckSlotReport fetches a report by mealSlotId and date. Each result type has its own view
 * method, so the view can tell which request finished. Errors and loader start/stop go through
 * shared methods that do not say which request they belong to.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.IndividualSlotContract;
import com.lanvalor.partner.app.DataLoader.IndividualSlotDataLoader;
import com.lanvalor.partner.app.Request.SlotUnblockReqModel;
import com.lanvalor.partner.app.Response.IndividualSlotDetailsResponse;
import com.lanvalor.partner.app.Response.SlotReportResponse;
import com.lanvalor.partner.app.Response.SlotUnblockResModel;

public class IndividualSlotPresenter implements IndividualSlotContract.Presenter, IndividualSlotContract.ResponseDataCallBack {

    private IndividualSlotContract.View view;
    private IndividualSlotDataLoader individualSlotDataLoader;

    public IndividualSlotPresenter(IndividualSlotContract.View view, IndividualSlotDataLoader individualSlotDataLoader) {
        this.view = view;
        this.individualSlotDataLoader = individualSlotDataLoader;
    }

    @Override
    public void onContinue(Integer vmId, Integer slotId, Integer date) {
        // The date travels as an Integer and is passed to the loader as is, with no conversion
        // here.
        individualSlotDataLoader.getIndividualSlot(this, vmId, slotId, date);
    }

    @Override
    public void onSlotUnblock(SlotUnblockReqModel requestModel) {
        individualSlotDataLoader.postSlotUnblock(this, requestModel);
    }

    @Override
    public void onCheckSlotReport(Integer mealSlotId, Integer date) {
        individualSlotDataLoader.getSlotReport(this, mealSlotId, date);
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

    @Override
    public void onError(String msg) {
        view.errorMsg(msg);
    }

    @Override
    public void onSuccess(IndividualSlotDetailsResponse msg) {
        view.onSuccess(msg);
    }

    /**
     * Unblock success reaches the view through a method separate from the details success, so the
     * two results never share a handler.
     */
    @Override
    public void onSlotUnblockSuccess(SlotUnblockResModel msg) {
        view.onSlotUnblockSuccess(msg);
    }

    @Override
    public void onCheckSlotReportSuccess(SlotReportResponse msg) {
        view.onCheckSlotReportSuccess(msg);
    }
}
