package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaAccessTokenResponse;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaRefreshTokenResponse;

/**
 * Groups the roles for getting a new access token and for refreshing one.
 */
public class AsanaAccessTokenContract {

    /**
     * This is the View which is implemented by the
     * screen for updating
     * responses or the validation errors on the View
     * and serves for the View tasks ONLY
     */
    public interface View {
        public void startLoader();

        public void hideLoader();

        /**
         * A new token and a refreshed token have separate callbacks and response types.
         */
        public void onSuccess(AsanaAccessTokenResponse msg);

        public void onSuccessRefreshToken(AsanaRefreshTokenResponse msg);

        public void onCancelClick();

        public void errorMsg(String errorMsg);
    }

    /**
     * This is the Presenter interface which contains the Presenter abstraction
     * to handle the Button click event and then it communicates with the
     * interactor to send the request to the API
     */
    public interface Presenter {
        /**
         * The overload with no argument requests a new token; the one with a string refreshes
         * using that refresh token.
         */
        public void onContinue();
        public void onContinue(String refreshToken);
        public void onCancel();

    }

    /**
     * This is the ResponseDataCallBack interface which contains the
     * events performed after the response is received from the API.
     */
    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(AsanaAccessTokenResponse msg);

        /**
         * Refresh results come only through this callback, not through onSuccess.
         */
        public void onSuccessRefreshToken(AsanaRefreshTokenResponse msg);

        /**
         * One error callback serves both the new-token and the refresh request.
         */
        public void onError(String msg);

    }
}
