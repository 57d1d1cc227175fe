/*
 * Links the user-list view to its data loader, which has two entry points. onContinue calls
 * getUsers with a string, and onsearch calls getSearchData with a search string. Both send this
 * presenter as the callback, so both kinds of result arrive through the same onSuccessUser. The
 * view must therefore track which request it last made.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AllUsersContract;
import com.lanvalor.partner.app.DataLoader.AllUserDataLoader;
import com.lanvalor.partner.app.Response.AllUserResponse;

public class AllUserPresenter implements AllUsersContract.Presenter, AllUsersContract.ResponseDataCallBack {

    private AllUsersContract.View allTaskView;
    private AllUserDataLoader allTaskDataLoader;

    public AllUserPresenter(AllUsersContract.View allTaskView, AllUserDataLoader allTaskDataLoader) {
        this.allTaskView = allTaskView;
        this.allTaskDataLoader = allTaskDataLoader;
    }

    @Override
    public void onContinue(String pos) {
        // The string is passed to getUsers unchanged.
        allTaskDataLoader.getUsers(this, pos);
    }

    @Override
    public void onsearch(String s) {
        // The search string goes to getSearchData unchanged, and its result also returns through
        // onSuccessUser.
        allTaskDataLoader.getSearchData(this, s);
    }

    @Override
    public void onError(String mess) {
        allTaskView.errorMsg(mess);
    }

    @Override
    public void onSuccessUser(AllUserResponse success) {
        allTaskView.onSuccessUser(success);
    }

    @Override
    public void onStartLoader() {
        allTaskView.startLoader();
    }

    @Override
    public void onStopLoader() {
        allTaskView.hideLoader();
    }

    /**
     * Makes no view call on cancel.
     */
    @Override
    public void onCancel() {

    }


}
