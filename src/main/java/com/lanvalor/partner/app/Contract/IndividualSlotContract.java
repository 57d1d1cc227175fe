/*
 * Contract for one slot, identified by vmId and slotId, with three separate requests: paged slot
 * details, a slot report and a slot unblock. Each request has its own success method on View and
 * ResponseDataCallBack. All three share one errorMsg and one onError, so an error doesn't say
 * which request failed. SlotBlockListener is a separate single-method hook.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.SlotUnblockReqModel;
import com.lanvalor.partner.app.Response.IndividualSlotDetailsResponse;
import com.lanvalor.partner.app.Response.SlotReportResponse;
import com.lanvalor.partner.app.Response.SlotUnblockResModel;

public interface IndividualSlotContract {

    public interface Presenter {
        public void onCancel();

        /**
         * Takes boxed Integers, so null is accepted by the type; page selects which page of slot
         * details is requested.
         */
        public void onContinue(Integer vmId, Integer slotId, Integer page);

        public void onCheckSlotReport(Integer vmId, Integer slotId);

        public void onSlotUnblock(SlotUnblockReqModel reqModel);
    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(IndividualSlotDetailsResponse individualSlotDetailsResponse);

        public void startLoader();

        public void onCheckSlotReportSuccess(SlotReportResponse response);

        public void onSlotUnblockSuccess(SlotUnblockResModel resModel);
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(IndividualSlotDetailsResponse individualSlotDetailsResponse);

        public void onCheckSlotReportSuccess(SlotReportResponse response);

        public void onError(String error);

        public void onSlotUnblockSuccess(SlotUnblockResModel slotUnblockResModel);
    }

    /**
     * Receives a product id String, then the slot id and vmId as Integers, in that order.
     */
    public interface SlotBlockListener{
        public void onSlotBlockListener(String SlotProductId, Integer slotId, Integer vmId);

    }
}
