/*
 * Fetches recent orders. onContinue forwards an int type to the loader's getOrdersApi with this
 * presenter as the callback, and the loader's RecentOrdersResponse or error message is passed to
 * the view. This presenter declares no loader start/stop methods, so it drives no progress
 * indicator itself.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.GetOrdersContract;
import com.lanvalor.partner.app.DataLoader.GetOrdersDataLoader;
import com.lanvalor.partner.app.Response.RecentOrdersResponse;

public class GetOrdersPresenter implements GetOrdersContract.Presenter, GetOrdersContract.ResponseDataCallBack {

    private GetOrdersContract.View view;
    private GetOrdersDataLoader dataLoader;

    public GetOrdersPresenter(GetOrdersContract.View view, GetOrdersDataLoader dataLoader) {
        this.view = view;
        this.dataLoader = dataLoader;
    }

    @Override
    public void onContinue(int type) {
        dataLoader.getOrdersApi(this, type);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {
        view.errorMsg(msg);
    }

    @Override
    public void onSuccess(RecentOrdersResponse msg) {
        view.onSuccess(msg);
    }
}
