/*
 * Loads the list of not-working entries from the health alert data and shows it in a RecyclerView.
 * onCreate wires a HealthAlertPresenter to a HealthAlertDataLoader and this view, sets up the
 * toolbar and the list, then calls onContinue. The presenter calls startLoader and hideLoader
 * around the request and ends in either onSuccess or errorMsg.
 */
package com.lanvalor.partner.app.Activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.HealthAlertAdapter;
import com.lanvalor.partner.app.Contract.HealthAlertContract;
import com.lanvalor.partner.app.DataLoader.HealthAlertDataLoader;
import com.lanvalor.partner.app.Presenter.HealthAlertPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.HealthAlertResponse;
import com.lanvalor.partner.app.Response.NotHealthAlertData;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class HealthAlertActivity extends BaseActivity implements HealthAlertContract.View {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private ActionBar actionBar;
    private Toolbar toolbar;
    private LinearLayout linearLayout;
    private LinearLayoutManager mLayoutManager;
    private List<NotHealthAlertData> healthAlertDataList;
    private HealthAlertAdapter healthAlertAdapter;
    private HealthAlertPresenter healthAlertPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_alert);

        HealthAlertDataLoader loader = new HealthAlertDataLoader(this);
        healthAlertPresenter = new HealthAlertPresenter(loader, this);

        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        linearLayout = findViewById(R.id.root_layout);

        setSupportActionBar(toolbar);
         actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Health Alert");
        }

        recyclerView = findViewById(R.id.rv_item_product);
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Called last, after the layout manager is set, so the adapter set in onSuccess has a
        // layout to render into.
        healthAlertPresenter.onContinue();

    }

    /**
     * Home goes through onBackPressed and then still falls through to the super call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void startLoader() {
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
        // The list is hidden while loading and made visible again in hideLoader.
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorMsg(String error) {
        // The error is shown twice: as BaseActivity's alert and as a long snackbar anchored to the
        // root layout.
        showAlert(error);
        Snackbar snackbar = Snackbar.make(linearLayout, error, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void onSuccess(HealthAlertResponse healthAlertResponse) {
        healthAlertDataList=new ArrayList<NotHealthAlertData>();
        // The fresh ArrayList above is replaced at once by the notWorking list, which is nested
        // two data levels down. A missing level throws here.
        healthAlertDataList= healthAlertResponse.getData().getData().getNotWorking();
        // A new adapter is built on every successful reply rather than the old one being updated.
        healthAlertAdapter=new HealthAlertAdapter(healthAlertDataList,this);
        recyclerView.setAdapter(healthAlertAdapter);
    }

    /**
     * Empty override, so pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Empty. This screen takes no action on it.
     */
    @Override
    public void onCancelClick() {

    }
}
