/*
 * Reads vmId, vmName and vmMachineCode from the intent, puts them in the action bar, and at the
 * end of onCreate asks VmParameterPresenter for the parameter list. The presenter reports back
 * through the View callbacks. A successful list builds a VmParameterAdapter that also gets vmId,
 * errors become toasts, and the loader callbacks show or hide the progress bar. The search field
 * filters that adapter as the user types. The add, update, delete and cancel callbacks the
 * contract requires do nothing here.
 */
package com.lanvalor.partner.app.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.VmParameterAdapter;
import com.lanvalor.partner.app.Contract.VmParameterContract;
import com.lanvalor.partner.app.DataLoader.VmParameterDataLoader;
import com.lanvalor.partner.app.Presenter.VmParameterPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.GetVmParameterResponse;
import com.lanvalor.partner.app.Response.VMParameterResponse;

/**
 * Audit of one machine: lists the VM parameters; a tap opens PageActivity, where the machine's
 * value of each parameter is recorded.
 */
public class MachineAuditActivity extends BaseActivity implements VmParameterContract.View {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private EditText searchEdit;
    private VmParameterAdapter vmParameterAdapter;
    private VmParameterPresenter vmParameterPresenter;
    private String vmId;
    private String vmName;
    private String vmMachineCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_audit);

        vmId = getIntent().getStringExtra("vmId");
        vmName = getIntent().getStringExtra("vmName");
        // A missing extra comes back null and appears as the text "null" in the title or subtitle.
        vmMachineCode = getIntent().getStringExtra("vmMachineCode");

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rv_vm_parameter);
        progressBar = findViewById(R.id.progressBar);
        searchEdit = findViewById(R.id.et_search);

        setSupportActionBar(toolbar);
        // showBackAndTitle sets no subtitle, so the bar is set up here directly. For example,
        // vmName "Lobby", vmId "12" and code "A1" give "Audit : Lobby" over "VM ID : 12  A1".
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Audit : " + vmName);
            actionBar.setSubtitle("VM ID : " + vmId + "  " + vmMachineCode);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the list loads does nothing, because the adapter exists only after
                // a successful response; text typed earlier is not applied when the list arrives.
                if (vmParameterAdapter != null) {
                    vmParameterAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        vmParameterPresenter = new VmParameterPresenter(this, new VmParameterDataLoader(this));
        // Called last, once the list and the search field are ready, so the callbacks find the
        // views set up.
        vmParameterPresenter.getVMParameterList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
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
    public void onGetVMParamListSuccess(GetVmParameterResponse vmParameterResponse) {
        // The status check ignores case, so "Success" builds the list. Any other status shows the
        // server's message in an alert and keeps the earlier adapter, if there is one.
        if (vmParameterResponse.getStatus().equalsIgnoreCase("success")) {
            // The new adapter replaces any earlier one, so from then on the search filters the
            // fresh data.
            vmParameterAdapter = new VmParameterAdapter(vmParameterResponse.getData().getGetVmParameterListData(), this, vmId);
            recyclerView.setAdapter(vmParameterAdapter);
        } else {
            showAlert(vmParameterResponse.getMessage());
        }
    }

    @Override
    public void errorMsg(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onAddVMParameterSuccess(VMParameterResponse vmParameterResponse) {
    }

    @Override
    public void onUpdateVMParameterSuccess(VMParameterResponse vmParameterResponse) {
    }

    @Override
    public void onDeleteVMParameterSuccess(VMParameterResponse vmParameterResponse) {
    }
}
