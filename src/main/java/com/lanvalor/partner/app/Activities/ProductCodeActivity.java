/*
 * Shows the product list that ProductCodePresenter loads, and lets the toolbar search filter it.
 * onCreate wires the views, reads the launch mode and slot extras, hooks up search and asks the
 * presenter for the first page. The presenter reports back through startLoader, hideLoader,
 * onSuccess and errorMsg. onSuccess keeps the fetched rows and builds a ProductCodeAdapter from
 * them and the current extras. onNewIntent rebuilds the adapter the same way, so a reused screen
 * picks up its new mode. The adapter is also the Filterable that typed text filters, and a
 * submitted query goes to the presenter's onsearch.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Filterable;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.ProductCodeAdapter;
import com.lanvalor.partner.app.Contract.ProductCodeContract;
import com.lanvalor.partner.app.DataLoader.ProductCodeDataLoader;
import com.lanvalor.partner.app.Presenter.ProductCodePresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.ProductCodeList;
import com.lanvalor.partner.app.Response.ProductCodeResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.ArrayList;

/**
 * The product list. What a tap on a product does is up to the "coming from" value that the
 * opening screen stored in SaveDataManager (product detail, a slot, stock-in review, ...); the
 * slot screens also pass vmId, slot, vmName, position and slotCapacity, which the adapter hands on.
 */
public class ProductCodeActivity extends SearchListActivity implements ProductCodeContract.View {

    private Toolbar toolbar;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private TextView heading;
    private ProductCodePresenter productCodePresenter;
    private ProductCodeAdapter productCodeAdapter;
    private ArrayList<ProductCodeList> productCodeLists;
    /**
     * readExtras refreshes these on each create and new intent; any of them is null when the
     * opener did not pass that extra.
     */
    private String comingFrom, vmId, slotId, vmName, position, slotCapacity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_code);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        heading = findViewById(R.id.heading);
        editTextSearch = findViewById(R.id.editTextSearch);
        recyclerView = findViewById(R.id.rv_product_code);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        setSupportActionBar(toolbar);
        showBackAndTitle("Products");
        // This must run before any adapter is built, because setAdapter copies these values into
        // it.
        readExtras();
        // editTextSearch is assigned above because setSearchView and SearchListActivity's menu and
        // back handling all use it.
        setSearchView();
        productCodePresenter = new ProductCodePresenter(new ProductCodeDataLoader(this), this);
        // One page of 500 from offset 0, as the calculator screen asks for.
        productCodePresenter.onContinue("500", "0");
    }

    /**
     * REORDER_TO_FRONT brings a running list back; its new extras and mode arrive here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readExtras();
        // Rebuilds the adapter with the new mode and extras over the rows already loaded. No new
        // fetch is made.
        setAdapter();
    }

    // The slot screens pass the slot as "slot"; the adapter returns it as "slotId", the name its
    // result readers use.
    private void readExtras() {
        comingFrom = SaveDataManager.getInstance(this).getComingFrom();
        Intent intent = getIntent();
        vmId = intent.getStringExtra("vmId");
        slotId = intent.getStringExtra("slot");
        vmName = intent.getStringExtra("vmName");
        position = intent.getStringExtra("position");
        slotCapacity = intent.getStringExtra("slotCapacity");
    }

    private void setAdapter() {
        // Until onSuccess has stored a list this returns, which covers onNewIntent arriving before
        // the first response.
        if (productCodeLists == null) {
            return;
        }
        // A new adapter replaces the old one each time, and filterable() returns this field, so
        // later searches filter the new adapter.
        productCodeAdapter = new ProductCodeAdapter(productCodeLists, this, this, comingFrom, position, vmId, vmName, slotId, slotCapacity);
        recyclerView.setAdapter(productCodeAdapter);
    }

    private void setSearchView() {
        editTextSearch.setEllipsize(true);
        listenToSearch();
    }

    @Override
    public void errorMsg(String error) {
        showAlert(error);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onSuccess(ProductCodeResponse productCodeResponse) {
        // The copy gives the adapter its own list, separate from the one held by the response
        // object.
        productCodeLists = new ArrayList<>(productCodeResponse.getData().getList());
        // An empty result hides the list and shows the heading text instead. In both cases an
        // adapter is still set, so search always has something to filter once data has arrived.
        if (productCodeLists.size() > 0) {
            heading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            heading.setText("There are no Products");
            heading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        setAdapter();
    }

    @Override
    public void startLoader() {
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Filterable filterable() {
        // This is null until the first successful load, and while it is null SearchListActivity's
        // refilter does nothing.
        return productCodeAdapter;
    }

    @Override
    protected void onSearchSubmit(String query) {
        // Submitting sends the query to the presenter, while each keystroke only filters the rows
        // already loaded, through the adapter.
        productCodePresenter.onsearch(query);
    }
}
