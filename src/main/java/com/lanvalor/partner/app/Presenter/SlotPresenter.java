/*
 * Handles adding and deleting a slot. Each request goes to the loader together with the TextView
 * passed in, and onSuccess forwards the LoginResponse and TextView it receives to the view. Two
 * pairs of methods reach the same view calls: showLoader and onStartLoader both call startLoader,
 * and hideLoader and onStopLoader both call hideLoader.
 */
package com.lanvalor.partner.app.Presenter;

import android.widget.TextView;

import com.lanvalor.partner.app.Contract.SlotContract;
import com.lanvalor.partner.app.DataLoader.SlotDataLoader;
import com.lanvalor.partner.app.Request.SlotRequest;
import com.lanvalor.partner.app.Response.LoginResponse;

public class SlotPresenter implements SlotContract.Presenter , SlotContract.ResponseDataCallBack {
    private SlotContract.View slotView;
    private SlotDataLoader slotDataLoader;
    public SlotPresenter(SlotDataLoader slotDataLoader, SlotContract.View slotView) {
        this.slotView=slotView;
        this.slotDataLoader=slotDataLoader;
    }


    @Override
    public void onContinue(SlotRequest slotRequest, TextView selectedBtn) {
        if (slotRequest!=null){
            slotDataLoader.addSlot(slotRequest,this,selectedBtn);
        }
    }

    @Override
    public void onDeleteSlot(SlotRequest slotRequest, TextView selectedBtn) {
        // As with onContinue, a null request is ignored. The loader is not called and nothing is
        // shown to the view.
        if (slotRequest!=null){
            slotDataLoader.deleteSlot(slotRequest,this,selectedBtn);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void showLoader() {
        slotView.startLoader();
    }

    @Override
    public void hideLoader() {
        slotView.hideLoader();
    }

    @Override
    public void onError(String message) {
        slotView.errorMsg(message);
    }

    @Override
    public void onSuccess(LoginResponse slotResponse, TextView selectedBtn) {
        slotView.onSuccess(slotResponse,selectedBtn);
    }

    @Override
    public void onStartLoader() {
        slotView.startLoader();
    }

    @Override
    public void onStopLoader() {
        slotView.hideLoader();
    }
}
