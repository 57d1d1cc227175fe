/*
 * Gives the screens one shared place for an alert, a dialog loader, toolbar setup and a
 * CompositeDisposable. In onDestroy the subscriptions are cleared and the loader is dismissed.
 * Subclasses call setSupportActionBar before showBackAndTitle. They add their Rx subscriptions
 * through getCompositeDisposable, so those subscriptions stop when the screen is destroyed.
 */
package com.lanvalor.partner.app.Activities;

import android.app.ProgressDialog;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * What the screens share: a message dialog, a blocking loader, the toolbar's back arrow and title,
 * and the Rx subscriptions that end with the screen.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first showLoader(true) and then reused, so repeated calls show the same
     * dialog instead of stacking new ones.
     */
    private ProgressDialog progressDialog;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void showAlert(String message) {
        // No dialog is shown while the activity is finishing, since the screen it would belong to
        // is going away.
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showLoader(boolean show) {
        // The dialog is not cancelable, so the back key cannot close it; only showLoader(false) or
        // onDestroy dismisses it.
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** After setSupportActionBar: the action bar shows the back arrow and this title. */
    protected void showBackAndTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    protected void onDestroy() {
        // clear() disposes every subscription but leaves the container usable, unlike dispose().
        compositeDisposable.clear();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
