/*
 * Contract for loading health alerts with no input: onContinue takes no arguments, and success
 * delivers a HealthAlertResponse to View or ResponseDataCallBack. Both interfaces also share start
 * and stop loader methods and an error method.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.HealthAlertResponse;

public interface HealthAlertContract {
    public interface Presenter {
        public void onCancel();

        public void onContinue();


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(HealthAlertResponse cashBackResponse);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(HealthAlertResponse cashBackResponse);

        public void onError(String error);
    }
}
