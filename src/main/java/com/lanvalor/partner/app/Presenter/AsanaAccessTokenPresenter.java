/*
 * Connects an Asana access-token screen to its data loader. The two onContinue overloads start
 * either a request that carries a supplied token or a refresh, and each passes this object to the
 * loader as the callback. Every callback the loader makes is forwarded unchanged to the view. The
 * presenter holds no state beyond the two references set in the constructor.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AsanaAccessTokenContract;
import com.lanvalor.partner.app.DataLoader.AsanaAccessTokenDataLoader;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaAccessTokenResponse;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaRefreshTokenResponse;

public class AsanaAccessTokenPresenter implements AsanaAccessTokenContract.Presenter, AsanaAccessTokenContract.ResponseDataCallBack {

    AsanaAccessTokenContract.View view;
    AsanaAccessTokenDataLoader asanaAccessTokenDataLoader;

    public AsanaAccessTokenPresenter(AsanaAccessTokenContract.View view, AsanaAccessTokenDataLoader asanaAccessTokenDataLoader) {
        this.view = view;
        this.asanaAccessTokenDataLoader = asanaAccessTokenDataLoader;
    }

    @Override
    public void onContinue(String token) {
        // The presenter passes itself as the callback, so the view learns the outcome only through
        // the methods below.
        asanaAccessTokenDataLoader.getAccessToken(this, token);
    }

    @Override
    public void onContinue() {
        // No token is passed here, so whatever the refresh uses comes from the loader's side.
        asanaAccessTokenDataLoader.refreshToken(this);
    }

    @Override
    public void onError(String msg) {
        view.errorMsg(msg);
    }

    @Override
    public void onSuccess(AsanaAccessTokenResponse asanaAccessTokenResponse) {
        view.onSuccess(asanaAccessTokenResponse);
    }

    @Override
    public void onSuccessRefreshToken(AsanaRefreshTokenResponse asanaRefreshTokenResponse) {
        view.onSuccessRefreshToken(asanaRefreshTokenResponse);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onStartLoader() {
        view.startLoader();
    }

    @Override
    public void onStopLoader() {
        view.hideLoader();
    }
}
