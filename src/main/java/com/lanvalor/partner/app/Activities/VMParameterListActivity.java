/*
 * Lists VM parameters and lets the user add, rename or delete one through dialogs, sending each
 * change through a presenter. initView binds views, creates the presenter and asks it for the
 * list, which arrives in onGetVMParamListSuccess and fills rv_parameter. The add button opens the
 * dialog in create mode. Tapping a row calls onClick(int, String, int), which opens the same
 * dialog in edit mode and stores the row's ID. Every successful add, update or delete dismisses
 * its dialog and fetches the list again.
 */
package com.lanvalor.partner.app.Activities;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.VmParameterListAdapter;
import com.lanvalor.partner.app.Adapter.VmParameterValueListAdapter;
import com.lanvalor.partner.app.Contract.VmParameterContract;
import com.lanvalor.partner.app.DataLoader.VmParameterDataLoader;
import com.lanvalor.partner.app.Presenter.VmParameterPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.VMParameterRequest;
import com.lanvalor.partner.app.Response.GetVmParameterResponse;
import com.lanvalor.partner.app.Response.VMParameterResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.lanvalor.partner.app.Utils.VMParameterListener;

import java.util.Collections;
import java.util.List;

/**
 * Implements both click interfaces: View.OnClickListener for its own buttons and its dialogs'
 * buttons, and VMParameterListener for row taps, with the activity passed to the list adapter as
 * that listener.
 */
public class VMParameterListActivity extends BaseActivity implements VmParameterContract.View, View.OnClickListener, VMParameterListener {

    private VmParameterPresenter vmParameterPresenter;
    private ProgressBar progressBar;
    private VmParameterDataLoader vmParameterDataLoader;
    private VmParameterValueListAdapter vmParameterValueListAdapter;
    private VmParameterListAdapter vmParameterListAdapter;
    private RecyclerView rv_parameter, rv_parameter_value;
    private Dialog vmParameterDialog, vmParameterDeleteDialog;
    private TextView tv_label;
    private EditText et_vm_param_name;
    private Button btn_add, btn_vm_parameter_create, btn_save, btn_delete, btn_yes, btn_no;
    private ImageView back_btn;
    private LinearLayout linear_layout_value, linear_layout_param,linear_layout_update_delete;
    private String comingFrom;
    /**
     * ID of the last row opened for editing, and 0 until a row is tapped; paramIdDelete holds the
     * same ID as a one-element list for the delete request.
     */
    private int paramId;
    private List<Integer> paramIdDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_m_prameter_list);
        initView();
        // initView must run first, because listener attaches handlers to the buttons it binds.
        listener();
    }

    private void listener() {
        btn_add.setOnClickListener(this);
        back_btn.setOnClickListener(this);
    }

    private void initView() {
        rv_parameter_value = (RecyclerView) findViewById(R.id.rv_parameter_value);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        rv_parameter = (RecyclerView) findViewById(R.id.rv_parameter);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        btn_add = (Button) findViewById(R.id.btn_add);
        linear_layout_value = (LinearLayout) findViewById(R.id.linear_layout_value);
        linear_layout_param = (LinearLayout) findViewById(R.id.linear_layout_param);

        vmParameterDataLoader = new VmParameterDataLoader(this);
        vmParameterPresenter = new VmParameterPresenter(this, vmParameterDataLoader);

        // The list is fetched only here on creation and again after each successful change, not on
        // resume.
        vmParameterPresenter.getVMParameterList();

    }

    @Override
    public void startLoader() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Errors from the presenter are shown to the user in an alert.
     */
    @Override
    public void errorMsg(String msg) {
        showAlert(msg);
    }

    @Override
    public void onGetVMParamListSuccess(GetVmParameterResponse data) {
        // Only a "success" status, in any letter case, rebuilds the list; any other status leaves
        // the current rows shown.
        if (data.getStatus().equalsIgnoreCase("success")) {
            setVMParameterAdapter(data);
        } else if (data.getStatus().equalsIgnoreCase("failure")) {

        }
    }

    @Override
    public void onAddVMParameterSuccess(VMParameterResponse data) {
        // On failure the dialog stays open with the typed name, and the response message is shown
        // in an alert.
        if (data.getStatus().equalsIgnoreCase("success")) {
            vmParameterDialog.dismiss();
            vmParameterPresenter.getVMParameterList();
            Toast.makeText(this, "New parameter added!", Toast.LENGTH_SHORT).show();
        } else {
            showAlert(data.getMessage());
        }
    }

    @Override
    public void onUpdateVMParameterSuccess(VMParameterResponse data) {
        if (data.getStatus().equalsIgnoreCase("success")) {
            vmParameterDialog.dismiss();
            vmParameterPresenter.getVMParameterList();
            Toast.makeText(this, "Changes saved!", Toast.LENGTH_SHORT).show();
        } else {
            showAlert(data.getMessage());
        }
    }

    @Override
    public void onDeleteVMParameterSuccess(VMParameterResponse data) {
        if (data.getStatus().equalsIgnoreCase("success")) {
            // The edit dialog was already dismissed when delete was chosen, so dismissing it again
            // has no effect.
            vmParameterDialog.dismiss();
            vmParameterDeleteDialog.dismiss();
            vmParameterPresenter.getVMParameterList();
            Toast.makeText(this, "Parameter DELETED!", Toast.LENGTH_SHORT).show();
        } else {
            showAlert(data.getMessage());
        }
    }

    @Override
    public void onCancelClick() {

    }

    private void setVMParameterAdapter(GetVmParameterResponse data) {
        // Each load builds a new adapter and layout manager that replace the old ones, and passes
        // the activity as the row listener.
        vmParameterListAdapter = new VmParameterListAdapter(this, data.getData().getGetVmParameterListData(), this);
        rv_parameter.setLayoutManager(new LinearLayoutManager(this));
        rv_parameter.setAdapter(vmParameterListAdapter);
        vmParameterListAdapter.notifyDataSetChanged();
        rv_parameter.setHasFixedSize(true);
    }

    public void showAddVmParameterDialog() {

        SaveDataManager.getInstance(this);
        // Each call builds a new dialog and rebinds the dialog fields, so they always point at the
        // latest dialog. Create mode relies on the layout's default visibility for the
        // update/delete row and the create button, since only edit mode changes them.
        vmParameterDialog = new Dialog(this);
        vmParameterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        vmParameterDialog.setContentView(R.layout.add_vm_parameter_dialog);
        vmParameterDialog.getWindow().setBackgroundDrawable(null);
        et_vm_param_name = vmParameterDialog.findViewById(R.id.et_name);
        btn_vm_parameter_create = vmParameterDialog.findViewById(R.id.btn_vm_parameter_create);
        tv_label = vmParameterDialog.findViewById(R.id.tv_label);
        btn_save = vmParameterDialog.findViewById(R.id.btn_save);
        btn_delete = vmParameterDialog.findViewById(R.id.btn_delete);
        linear_layout_update_delete = vmParameterDialog.findViewById(R.id.linear_layout_update_delete);

        // All three dialog buttons route to onClick(View), which tells them apart by view ID.
        btn_vm_parameter_create.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_delete.setOnClickListener(this);

        vmParameterDialog.show();

    }

    public void showDeleteVmParameterDialog() {

        SaveDataManager.getInstance(this);
        vmParameterDeleteDialog = new Dialog(this);
        vmParameterDeleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        vmParameterDeleteDialog.setContentView(R.layout.delete_vm_parameter_dialog);
        vmParameterDeleteDialog.getWindow().setBackgroundDrawable(null);
        btn_no = vmParameterDeleteDialog.findViewById(R.id.btn_no);
        btn_yes = vmParameterDeleteDialog.findViewById(R.id.btn_yes);

        btn_no.setOnClickListener(this);
        btn_yes.setOnClickListener(this);
        vmParameterDeleteDialog.show();

    }

    @Override
    public void onClick(View v) {
        // One handler serves the activity's buttons and both dialogs' buttons, so every ID here
        // must be distinct across those layouts.
        switch (v.getId()) {
            case R.id.btn_add:
                showAddVmParameterDialog();
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_vm_parameter_create:
                // A blank name is rejected with an error on the field, focus moves there, and
                // nothing is sent.
                if (!TextUtils.isEmpty(et_vm_param_name.getText().toString())) {
                    VMParameterRequest request = new VMParameterRequest();
                    request.setParamName("" + et_vm_param_name.getText().toString());
                    vmParameterPresenter.addVMParameter(request);
                } else {
                    et_vm_param_name.setError("Please Fill This");
                    et_vm_param_name.requestFocus();
                }
                break;
            case R.id.btn_save:
                if (!TextUtils.isEmpty(et_vm_param_name.getText().toString())) {
                    VMParameterRequest request = new VMParameterRequest();
                    request.setParamName("" + et_vm_param_name.getText().toString());
                    // paramId comes from the row last tapped, so saving updates that parameter.
                    request.setParamId(paramId);
                    vmParameterPresenter.updateVMParameter(request);
                } else {
                    et_vm_param_name.setError("Please Fill This");
                    et_vm_param_name.requestFocus();
                }

                break;

            case R.id.btn_delete:
                // The edit dialog closes before the confirmation opens. Choosing No closes only
                // the confirmation, so the edit dialog does not come back.
                vmParameterDialog.dismiss();
                showDeleteVmParameterDialog();
                break;
            case R.id.btn_yes:
                VMParameterRequest request = new VMParameterRequest();
                // Deletes using the one-element ID list built when the row was tapped; for
                // example, a row with ID 7 sends a list holding only 7.
                request.setParamIdColl(paramIdDelete);
                vmParameterPresenter.deleteVMParameter(request);
                break;
            case R.id.btn_no:
                vmParameterDeleteDialog.dismiss();
                break;

        }

    }

    @Override
    public void onClick(int paramId, String paramName, int position) {

        // The dialog must be shown first, because that call binds the fields changed next. Edit
        // mode then shows the update/delete row, hides the create button and pre-fills the name.
        showAddVmParameterDialog();
        linear_layout_update_delete.setVisibility(View.VISIBLE);
        btn_vm_parameter_create.setVisibility(View.GONE);
        tv_label.setText("Edit Parameter Details");
        et_vm_param_name.setText(""+paramName);
        this.paramId = paramId;
        // Collections.singletonList gives a fixed-size list with exactly one element.
        paramIdDelete = Collections.singletonList(paramId);
        Log.e("paramIdDelete", "" + paramIdDelete);


    }
}
