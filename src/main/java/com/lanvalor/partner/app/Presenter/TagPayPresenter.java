/*
 * Drives three tag operations: fetching a tag's detail, searching for a tag, and changing a tag's
 * status. Each is passed to the loader with this presenter as the callback. The callback offers
 * two success paths, onSuccess and onSearchSuccess. Both carry a TagPayResponse, and each is
 * forwarded to the view method of the same name. Errors and loader start and stop signals are
 * shared by all three operations.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.TagPayContract;
import com.lanvalor.partner.app.DataLoader.TagPayDataLoader;
import com.lanvalor.partner.app.Request.TagPayRequest;
import com.lanvalor.partner.app.Response.TagPayResponse;

public class TagPayPresenter implements TagPayContract.Presenter , TagPayContract.ResponseDataCallBack {
    private TagPayContract.View tagPayView;
    private TagPayDataLoader tagPayDataLoader;
    /**
     * The view comes first and the loader second, unlike most presenters in this package.
     */
    public TagPayPresenter( TagPayContract.View tagPayView, TagPayDataLoader tagPayDataLoader) {
        this.tagPayView = tagPayView;
        this.tagPayDataLoader=tagPayDataLoader;
    }

    @Override
    public void onContinue(String tag) {
        tagPayDataLoader.getTagDetail(this,tag);
    }

    @Override
    public void onContinueChangeStatus(TagPayRequest tagPayRequest) {
        // The TagPayRequest is passed to the loader unchanged, with no checks in this presenter.
        tagPayDataLoader.changeStatus(this,tagPayRequest);
    }

    @Override
    public void onContinueSearchTag(String tag) {
        tagPayDataLoader.searchTagDetail(this,tag);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String message) {
        tagPayView.errorMsg(message);
    }

    @Override
    public void onSuccess(TagPayResponse getTagPayResponse) {
        tagPayView.onSuccess(getTagPayResponse);
    }

    @Override
    public void onSearchSuccess(TagPayResponse tagPayResponse) {
        tagPayView.onSearchSuccess(tagPayResponse);
    }

    @Override
    public void onStartLoader() {
        tagPayView.startLoader();
    }

    @Override
    public void onStopLoader() {
        tagPayView.hideLoader();
    }
}
