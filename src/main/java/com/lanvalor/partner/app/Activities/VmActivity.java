/*
 * Lists vending machines fetched by VmPresenter and filters them through the search box inherited
 * from SearchListActivity. onCreate binds the views and turns the "from" extra into three flags
 * for VmAdapter. It also resets the static city-search flag and starts the fetch. onSuccess then
 * builds the adapter, and filterable hands that adapter to the inherited search.
 */
package com.lanvalor.partner.app.Activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filterable;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.VmAdapter;
import com.lanvalor.partner.app.Contract.VmContract;
import com.lanvalor.partner.app.DataLoader.VmDataLoader;
import com.lanvalor.partner.app.Presenter.VmPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VmList;
import com.lanvalor.partner.app.Response.VmResponse;

import java.util.ArrayList;

/**
 * The vending machine list. The "from" extra ("audit", "vm_sales" or "directRefill") picks what a
 * row opens; the search matches a machine's name or id, or its city when "Search by city" is
 * ticked.
 */
public class VmActivity extends SearchListActivity implements VmContract.View {

    /**
     * Read by VmAdapter's filter: true searches by city, false by name or id.
     */
    public static boolean isLoactionFlag;

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private CheckBox locationCheck;
    private VmAdapter vmAdapter;
    private VmPresenter vmPresenter;
    /**
     * Each flag compares the same extra with a different string, so at most one is true, and all
     * three are false when the extra is missing.
     */
    private boolean isAudit, isVmSales, isDirectRefill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vm);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.vm_list);
        // Sets the inherited search field, which listenToSearch uses, so this must happen before
        // that call.
        editTextSearch = findViewById(R.id.editTextSearch);
        locationCheck = findViewById(R.id.location_check);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String from = getIntent().getStringExtra("from");
        isAudit = "audit".equals(from);
        isVmSales = "vm_sales".equals(from);
        isDirectRefill = "directRefill".equals(from);

        showBackAndTitle("Vending Machines");

        // The flag is static, so it is reset here; otherwise a new screen would start with the
        // city mode left by an earlier one.
        isLoactionFlag = false;
        locationCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isLoactionFlag = isChecked;
                // refilter runs after the flag is written, so it sees the new mode.
                refilter();
            }
        });

        listenToSearch();

        vmPresenter = new VmPresenter(new VmDataLoader(this), this);
        vmPresenter.onContinue();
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
    public void onSuccess(VmResponse vmResponse) {
        // Every success builds a new adapter, so later filtering works on the latest list.
        ArrayList<VmList> vmLists = vmResponse.getData().getList();
        vmAdapter = new VmAdapter(vmLists, this, isAudit, isVmSales, isDirectRefill);
        recyclerView.setAdapter(vmAdapter);
    }

    @Override
    public void errorMsg(String msg) {
        showAlert(msg);
    }

    @Override
    public void onCancelClick() {
    }

    /**
     * Returns null until the first onSuccess arrives.
     */
    @Override
    protected Filterable filterable() {
        return vmAdapter;
    }
}
