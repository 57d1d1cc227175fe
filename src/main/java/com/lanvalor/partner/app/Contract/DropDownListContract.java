/*
 * Contract for loading dropdown data: onContinue takes no input, and the result arrives as a
 * DropDownResponse. View and ResponseDataCallBack carry loader, success and error methods that
 * match one to one.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.DropDownResponse;

public class DropDownListContract {

    public interface Presenter {

        public void onContinue();

        public void onCancel();

    }

    public interface View {

        public void hideLoader();

        public void startLoader();

        public void onSuccess(DropDownResponse dropDownResponse);

        public void errorMsg(String error);

        public void onCancelClick();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(DropDownResponse dropDownResponse);

        public void onError(String error);
    }
}
