/*
 * Carries out login. onContinue forwards a non-null LoginRequest to the loader's Login method,
 * which takes the request first and the callback second. The resulting LoginResponse or error
 * message is passed to the view.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.LoginContract;
import com.lanvalor.partner.app.DataLoader.LoginDataLoader;
import com.lanvalor.partner.app.Request.LoginRequest;
import com.lanvalor.partner.app.Response.LoginResponse;

public class LoginPresenter implements LoginContract.Presenter, LoginContract.ResponseDataCallBack {

    private LoginContract.View loginView;
    private LoginDataLoader loginDataLoader;

    public LoginPresenter(LoginDataLoader loginDataLoader, LoginContract.View loginView) {
        this.loginView = loginView;
        this.loginDataLoader = loginDataLoader;
    }

    @Override
    public void onContinue(LoginRequest loginRequest) {
        // A null request is ignored: no loader call is made and no callback ever reaches the view.
        if (loginRequest != null) {
            loginDataLoader.Login(loginRequest, this);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {
        loginView.errorMsg(msg);
    }

    @Override
    public void onSuccess(LoginResponse msg) {
        loginView.onSuccess(msg);
    }


}
