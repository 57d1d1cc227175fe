/*
 * Lists the warehouses in a vertical list and loads them once from onCreate instead of on each
 * resume. The presenter reports through startLoader, hideLoader, errorMsg and onSuccessWarehouse.
 * The up arrow leads to backClicked, which opens HomeActivity with clear-top and finishes this
 * screen. The back button first runs the default handling and then also calls backClicked.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.AllWarehouseAdapter;
import com.lanvalor.partner.app.Contract.AllWareHouseContract;
import com.lanvalor.partner.app.DataLoader.AllWareHouseDataLoader;
import com.lanvalor.partner.app.Presenter.AllWareHousePresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.WareHouseObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.List;

public class AllWareHouseActivity extends BaseActivity implements AllWareHouseContract.View {

    public String TAG = "AllWareHouseActivity";

    Toolbar toolbar;


    /*********************
     * All variable
     ************/
    SaveDataManager saveDataManager;
    AllWareHouseDataLoader allWareHouseDataLoader;
    AllWareHousePresenter allWareHousePresenter;
/*****************
     * All view
     ***************/
    private LinearLayoutManager mLayoutManager;
    public RecyclerView allWarehouseRecyclerview;
    private ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ware_house_list);
        initializeAllVariable();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Warehouses");
        }

        // Loaded only once here, so the list is not refreshed when the screen comes back into
        // view.
        allWareHousePresenter.onContinue();
    }


    public void initializeAllVariable() {
        toolbar = findViewById(R.id.toolbar);
        saveDataManager = SaveDataManager.getInstance(AllWareHouseActivity.this);

        allWarehouseRecyclerview = findViewById(R.id.all_warehouse_rv);
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        allWarehouseRecyclerview.setLayoutManager(mLayoutManager);
        allWarehouseRecyclerview.setItemAnimator(new DefaultItemAnimator());
        progressBar = findViewById(R.id.progressBar);

        allWareHouseDataLoader = new AllWareHouseDataLoader(this);
        allWareHousePresenter = new AllWareHousePresenter(this, allWareHouseDataLoader);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                backClicked();
                // Returning true keeps the superclass from also handling the up arrow.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void backClicked() {
        Intent intent = new Intent(AllWareHouseActivity.this, HomeActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the activities
        // above it are closed instead of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backClicked();
    }

    @Override
    public void startLoader() {
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorMsg(String error) {
        showAlert(error);
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onSuccessWarehouse(List<WareHouseObject> wareHouseObjects) {

            // Logs the whole list's toString at error level on each load.
            Log.e(TAG, "onSuccess: "+wareHouseObjects.toString());
        // An empty list sets no adapter and shows no empty message, so the list keeps whatever it
        // showed before, which is nothing on the first load.
        if (wareHouseObjects.size() != 0) {
            AllWarehouseAdapter allWarehouseAdapter = new AllWarehouseAdapter(this, wareHouseObjects,"");
            allWarehouseRecyclerview.setAdapter(allWarehouseAdapter);
        }
    }

}
