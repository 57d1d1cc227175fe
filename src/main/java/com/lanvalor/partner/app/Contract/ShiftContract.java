/*
 * Declares the contract for shift meal management: the Presenter lists shifts by search text,
 * loads a shift's meals over a start and end date, updates one meal by reference id and posts a
 * date confirmation, and the View and ResponseDataCallBack report each outcome through its own
 * success method.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.PostMealDateConfirmModel;
import com.lanvalor.partner.app.Request.UpdateShiftMealRequest;
import com.lanvalor.partner.app.Response.GetShiftResponse;
import com.lanvalor.partner.app.Response.MealsMenuResponse;
import com.lanvalor.partner.app.Response.PostShiftResponseModel;

public class ShiftContract {
    public interface Presenter
    {
        void getShiftList(String searchText);
        void getShiftMealList(String s, String s1, String shiftId, String startDate, String endDate);
        void updateShiftMealList(String mealReferenceId, UpdateShiftMealRequest shiftMealRequest);
        void onCancel();
        void postShiftMealList(PostMealDateConfirmModel updateShiftMealRequestModels);
    }

    public interface View
    {
        void startLoader();
        void hideLoader();
        void onShiftSuccess(GetShiftResponse getShiftResponse);
        /**
         * The shiftId is handed back together with the meals response, so the receiver gets the
         * shift the list belongs to without keeping it separately.
         */
        void   onShiftMealSuccess(MealsMenuResponse getMealResponse, String shiftId);
        void   onUpdateShiftMealSuccess(PostShiftResponseModel response);
        void   onAddShiftMealSuccess(PostShiftResponseModel response);
        void errorMsg(String msg);
        void onCancelClick();
    }
    public interface ResponseDataCallBack {

        void onStartLoader();
        void onStopLoader();
        void onShiftSuccess(GetShiftResponse getShiftResponse);
        void   onShiftMealSuccess(MealsMenuResponse getMealResponse, String shiftId);
        void   onUpdateShiftMealSuccess(PostShiftResponseModel response);
        void   onAddShiftMealSuccess(PostShiftResponseModel response);
        void onError(String msg);

    }

    /**
     * Click listeners: one for a shift, given only its name, and one for a date-meal cell, given
     * no argument.
     */
    public interface ShiftClick
    {
        void onShiftClick(String shiftName);

    }


    public interface ShiftMealClick
    {
        void onDateMealClick();
    }
}
