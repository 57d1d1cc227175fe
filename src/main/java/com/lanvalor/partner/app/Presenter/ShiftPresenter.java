/*
 * Routes four shift operations from the view to the loader: listing the shifts for a slot, listing
 * the meals of a shift, posting a meal confirmation, and updating a shift meal by id. Each call
 * passes this presenter as the callback. Each operation has its own success method, which forwards
 * to the view method of the same name. Errors and loading start and stop signals are shared by all
 * four.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.ShiftContract;
import com.lanvalor.partner.app.DataLoader.ShiftDataLoader;
import com.lanvalor.partner.app.Request.PostMealDateConfirmModel;
import com.lanvalor.partner.app.Request.UpdateShiftMealRequest;
import com.lanvalor.partner.app.Response.GetShiftResponse;
import com.lanvalor.partner.app.Response.MealsMenuResponse;
import com.lanvalor.partner.app.Response.PostShiftResponseModel;

public class ShiftPresenter implements ShiftContract.Presenter , ShiftContract.ResponseDataCallBack {
    private ShiftContract.View shiftView;
    private ShiftDataLoader shiftDataLoader;
    public ShiftPresenter(ShiftContract.View shiftView, ShiftDataLoader shiftDataLoader) {
        this.shiftView = shiftView;
        this.shiftDataLoader=shiftDataLoader;
    }


    @Override
    public void getShiftList(String slotId) {
        shiftDataLoader.getShiftList(this,slotId);
    }

    @Override
    public void getShiftMealList(String slot, String UOM, String date, String operationMode,String narrationType) {
        // All five strings are handed to the loader in the order they arrive; the presenter
        // neither checks nor changes them.
        shiftDataLoader.getShiftMealList(this,slot,UOM,date,operationMode,narrationType);
    }

    @Override
    public void postShiftMealList(PostMealDateConfirmModel postMealDateConfirmModel) {
        shiftDataLoader.postShiftMealList(this,postMealDateConfirmModel);
    }

    @Override
    public void updateShiftMealList(String id, UpdateShiftMealRequest postShiftRequestModel) {
        // The contract method is named updateShiftMealList, but the loader call is
        // updateShiftMeal. The id and request pass through unchanged.
        shiftDataLoader.updateShiftMeal(this,id,postShiftRequestModel);
    }

    @Override
    public void onShiftSuccess(GetShiftResponse getShiftResponse) {
        shiftView.onShiftSuccess(getShiftResponse);
    }

    @Override
    public void onShiftMealSuccess(MealsMenuResponse getShiftResponse, String shiftId) {
        // The shiftId that arrives with the meal list is forwarded to the view alongside it.
        shiftView.onShiftMealSuccess(getShiftResponse, shiftId);
    }

    @Override
    public void onAddShiftMealSuccess(PostShiftResponseModel postShiftResponseModel) {
        shiftView.onAddShiftMealSuccess(postShiftResponseModel);
    }

    @Override
    public void onUpdateShiftMealSuccess(PostShiftResponseModel postShiftResponseModel) {
        shiftView.onUpdateShiftMealSuccess(postShiftResponseModel);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onStartLoader() {
        shiftView.startLoader();
    }

    @Override
    public void onStopLoader() {
        shiftView.hideLoader();
    }

    @Override
    public void onError(String message) {
        shiftView.errorMsg(message);
    }
}
