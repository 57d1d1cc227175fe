/*
 * Contract for signing in: Presenter sends a LoginRequest, and a LoginResponse comes back to View
 * on success or an error string on failure.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.LoginRequest;
import com.lanvalor.partner.app.Response.LoginResponse;

public interface LoginContract {

    public interface Presenter {
        public void onCancel();

        public void onContinue(LoginRequest loginRequest);

    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(LoginResponse userResponse);

        public void startLoader();
    }

    /**
     * Has only success and error and no loader methods, so View's loader calls cannot be reached
     * through this callback.
     */
    public interface ResponseDataCallBack {

        public void onSuccess(LoginResponse userResponse);

        public void onError(String error);
    }
}
