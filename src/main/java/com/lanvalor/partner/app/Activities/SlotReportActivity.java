/*
 * Shows a partner's slot report in two tabs, blocked and resolved, each with its own list, plus an
 * optional "unblock all" action. initView creates the presenter and immediately requests the
 * report for the current type. The tab buttons change the static type and request again, and
 * onSuccess picks which list to fill from that type. The unblock-all row appears only when
 * SaveDataManager's stored flag equals "1". After a successful unblock, the report for the current
 * type is fetched again.
 */
package com.lanvalor.partner.app.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.SlotReportAdapter;
import com.lanvalor.partner.app.Contract.SlotReportContract;
import com.lanvalor.partner.app.DataLoader.SlotReportDataLoader;
import com.lanvalor.partner.app.Presenter.SlotReportPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.SlotReportStatusResponse;
import com.lanvalor.partner.app.Response.SlotUnblockResModel;
import com.lanvalor.partner.app.Utils.SaveDataManager;

public class SlotReportActivity extends AppCompatActivity implements SlotReportContract.View {

    private Button btn_blocked, btn_resolved;
    private LinearLayout linear_layout_blocked_slot, linear_layout_resolved_slot, linear_layout_un_block_all;
    private ImageView back_btn;
    private RecyclerView rv_blocked_list, rv_resolved_list;
    private ProgressBar progressBar;
    private SlotReportDataLoader slotReportDataLoader;
    private SlotReportPresenter slotReportPresenter;
    /**
     * Static, so it keeps the last tab chosen across launches, and initView's first request uses
     * that tab rather than always "blocked".
     */
    public static String type = "blocked";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slot_report);
        initView();
        listener();
    }

    private void initView() {

        SaveDataManager saveDataManager = new SaveDataManager(getApplicationContext());
        btn_blocked = findViewById(R.id.btn_blocked);
        btn_resolved = findViewById(R.id.btn_resolved);
        linear_layout_blocked_slot = findViewById(R.id.linear_layout_blocked_slot);
        linear_layout_resolved_slot = findViewById(R.id.linear_layout_resolved_slot);
        rv_resolved_list = findViewById(R.id.rv_resolved_list);
        rv_blocked_list = findViewById(R.id.rv_blocked_list);
        progressBar = findViewById(R.id.progressBar);
        linear_layout_un_block_all = findViewById(R.id.linear_layout_un_block_all);
        back_btn = findViewById(R.id.back_btn);
        slotReportDataLoader = new SlotReportDataLoader(this);
        slotReportPresenter = new SlotReportPresenter(this, slotReportDataLoader);
        // The result arrives in onSuccess, which also sets which tab's layout is visible.
        slotReportPresenter.onGetSlotReport(type);
        // Compared case-insensitively with "1"; any other stored value hides the row.
        if (saveDataManager.getUnblockAllSlot().equalsIgnoreCase("1")) {
            linear_layout_un_block_all.setVisibility(View.VISIBLE);
        } else {
            linear_layout_un_block_all.setVisibility(View.GONE);
        }
    }

    private void listener() {
        btn_blocked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "blocked";
                slotReportPresenter.onGetSlotReport(type);
                // Visibility switches at once, before data arrives; onSuccess sets it again when
                // the response comes in.
                linear_layout_blocked_slot.setVisibility(View.VISIBLE);
                linear_layout_resolved_slot.setVisibility(View.GONE);
            }
        });

        btn_resolved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "resolved";
                slotReportPresenter.onGetSlotReport(type);
                linear_layout_resolved_slot.setVisibility(View.VISIBLE);
                linear_layout_blocked_slot.setVisibility(View.GONE);
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        linear_layout_un_block_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the request directly, with no confirmation step.
                slotReportPresenter.onUnblockAllSlot();
            }
        });
    }

    @Override
    public void startLoader() {
        progressBar.setVisibility(View.VISIBLE);
        // Disabling the tabs keeps type from changing while a request is in flight, which
        // onSuccess relies on.
        btn_blocked.setEnabled(false);
        btn_resolved.setEnabled(false);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
        btn_blocked.setEnabled(true);
        btn_resolved.setEnabled(true);
    }

    @Override
    public void onSuccess(SlotReportStatusResponse slotReportStatusResponse) {
        // The response is routed by the current type; the tabs are disabled while a request is in
        // flight, so the type still matches the request that produced it.
        if (type.equalsIgnoreCase("blocked")) {
            linear_layout_blocked_slot.setVisibility(View.VISIBLE);
            linear_layout_resolved_slot.setVisibility(View.GONE);
            // A new adapter is built for each response rather than updating the existing one.
            SlotReportAdapter slotReportAdapter = new SlotReportAdapter(this, slotReportStatusResponse.getData().getSlotBlockedList());
            rv_blocked_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rv_blocked_list.setAdapter(slotReportAdapter);
            slotReportAdapter.notifyDataSetChanged();
            rv_blocked_list.setHasFixedSize(true);
        } else if (type.equalsIgnoreCase("resolved")) {
            linear_layout_resolved_slot.setVisibility(View.VISIBLE);
            linear_layout_blocked_slot.setVisibility(View.GONE);
            SlotReportAdapter slotReportAdapter = new SlotReportAdapter(this, slotReportStatusResponse.getData().getSlotResolvedList());
            rv_resolved_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rv_resolved_list.setAdapter(slotReportAdapter);
            slotReportAdapter.notifyDataSetChanged();
            rv_resolved_list.setHasFixedSize(true);
        }
    }

    @Override
    public void onAllSlotUnblockSuccess(SlotUnblockResModel slotUnblockResModel) {
        // Any status other than "Success" (in any letter case) shows nothing and leaves the lists
        // unchanged.
        if (slotUnblockResModel.getStatus().equalsIgnoreCase("Success")){
            Toast.makeText(this, ""+slotUnblockResModel.getData().getStatusMessage(), Toast.LENGTH_SHORT).show();
            slotReportPresenter.onGetSlotReport(type);
        }
    }

    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void onCancelClick() {

    }
}
