/*
 * Shows slot usage for one cohort at a time, driven by SlotUtilizationPresenter over
 * SlotUtilizationDataLoader. onCreate asks for the cohort list. onCohortListSuccess fills the
 * horizontal cohort strip and at once requests the first cohort's report. Each later tap arrives
 * through onClick with a cohort id and requests that cohort's report. onSuccess writes the overall
 * filled, total and percentage figures and rebuilds the per-machine list. The presenter drives the
 * spinner through startLoader and hideLoader and reports failures to errorMsg, which shows them as
 * a toast.
 */
package com.lanvalor.partner.app.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.CohortSlotUtilizationAdapter;
import com.lanvalor.partner.app.Adapter.SlotUtilizationAdapter;
import com.lanvalor.partner.app.Contract.SlotUtilizationContract;
import com.lanvalor.partner.app.DataLoader.SlotUtilizationDataLoader;
import com.lanvalor.partner.app.Presenter.SlotUtilizationPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.CohortSlot;
import com.lanvalor.partner.app.Response.GetCohortSlotResponse;
import com.lanvalor.partner.app.Response.SlotUtilizationDataObject;
import com.lanvalor.partner.app.Response.SlotUtilizationResponse;

import java.util.List;

/**
 * Slot utilisation by cohort: the cohorts are loaded first, the first one is shown, and a tap on
 * another cohort loads its machines' filled and total slot counts.
 */
public class SlotUtlizationActivity extends BaseActivity implements SlotUtilizationContract.View, SlotUtilizationContract.ClickListener {

    private Toolbar toolbar;
    private RecyclerView rvCohort, rvUtilization;
    private ProgressBar progressBar;
    private TextView overallFilled, overallTotal, overallUtilization;
    /**
     * One presenter serves the cohort load, the first-cohort follow-up and every tap.
     */
    private SlotUtilizationPresenter slotUtilizationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slot_utlization);

        toolbar = findViewById(R.id.toolbar);
        rvCohort = findViewById(R.id.rv_cohort);
        rvUtilization = findViewById(R.id.rv_slot_utilization);
        progressBar = findViewById(R.id.progressBar);
        overallFilled = findViewById(R.id.overall_filled);
        overallTotal = findViewById(R.id.overall_total);
        overallUtilization = findViewById(R.id.overall_utilization);

        setSupportActionBar(toolbar);
        showBackAndTitle("Slot Utilisation");

        rvCohort.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvUtilization.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        slotUtilizationPresenter = new SlotUtilizationPresenter(new SlotUtilizationDataLoader(this), this);
        slotUtilizationPresenter.onGetCohortList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startLoader() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCohortListSuccess(GetCohortSlotResponse response) {
        // getData may be null or empty; the check below then skips the follow-up request, so the
        // totals stay blank.
        List<CohortSlot> cohortSlotList = response.getData();
        // The activity is passed in as both the context and the click listener, so cohort taps
        // come back to onClick below.
        rvCohort.setAdapter(new CohortSlotUtilizationAdapter(this, cohortSlotList, this));
        // The adapter marks the first cohort as selected, so its report is loaded straight away.
        if (cohortSlotList != null && !cohortSlotList.isEmpty()) {
            slotUtilizationPresenter.onContinue(cohortSlotList.get(0).getCohortId());
        }
    }

    @Override
    public void onClick(String cohortId) {
        // Each tap starts a new request, and onSuccess overwrites the totals and the list with
        // whatever its response holds.
        slotUtilizationPresenter.onContinue(cohortId);
    }

    @Override
    public void onSuccess(SlotUtilizationResponse response) {
        SlotUtilizationDataObject data = response.getData();
        overallFilled.setText("Filled : " + data.getOverallFilledCount());
        overallTotal.setText("Total : " + data.getOverallTotalSlotCount());
        // The value is shown as returned, so 42.5 appears as "Utilisation : 42.5%".
        overallUtilization.setText("Utilisation : " + data.getOverallSlotUtilization() + "%");
        // A new adapter is set for each report instead of updating the existing one.
        rvUtilization.setAdapter(new SlotUtilizationAdapter(data.getVmWiseCountList(), this));
    }

    @Override
    public void errorMsg(String msg) {
        // Adding the empty string turns a null message into the text "null" instead of passing
        // null to the toast.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelClick() {
    }
}
