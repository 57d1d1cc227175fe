/*
 * Fetches a slot report by id and triggers an unblock of all slots, each through the loader with
 * this presenter as the callback. A SlotReportStatusResponse returns through onSuccess and a
 * SlotUnblockResModel through onAllSlotUnblockSuccess, and each is forwarded to the view. Errors
 * and loading start and stop signals are shared by both operations.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.SlotReportContract;
import com.lanvalor.partner.app.DataLoader.SlotReportDataLoader;
import com.lanvalor.partner.app.Response.SlotReportStatusResponse;
import com.lanvalor.partner.app.Response.SlotUnblockResModel;

public class SlotReportPresenter implements SlotReportContract.Presenter , SlotReportContract.ResponseDataCallBack {
    private SlotReportContract.View slotReportView;
    private SlotReportDataLoader slotReportDataLoader;
    /**
     * The view comes first and the loader second, the reverse of most presenters in this package.
     */
    public SlotReportPresenter(SlotReportContract.View slotReport, SlotReportDataLoader slotReportDataLoader) {
        this.slotReportView = slotReport;
        this.slotReportDataLoader=slotReportDataLoader;
    }

    @Override
    public void onGetSlotReport(String id) {
        slotReportDataLoader.getSlotReport(this,id);
    }

    @Override
    public void onUnblockAllSlot() {
        // No id or request body is sent; the loader call takes only the callback.
        slotReportDataLoader.postAllSlotUnblock(this);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onStartLoader() {
        slotReportView.startLoader();
    }

    @Override
    public void onStopLoader() {
        slotReportView.hideLoader();
    }

    @Override
    public void onError(String message) {
        slotReportView.errorMsg(message);
    }

    @Override
    public void onSuccess(SlotReportStatusResponse slotReportResponse) {
        slotReportView.onSuccess(slotReportResponse);
    }

    @Override
    public void onAllSlotUnblockSuccess(SlotUnblockResModel slotUnblockResModel) {
        slotReportView.onAllSlotUnblockSuccess(slotUnblockResModel);
    }
}
