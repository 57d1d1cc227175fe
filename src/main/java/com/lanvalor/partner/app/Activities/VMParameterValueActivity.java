/*
 * Lists VM parameter values and lets the user add, edit or delete one through dialogs, with a
 * presenter doing the requests. onCreate binds the views and builds the presenter, which fetches
 * the list at once. The presenter calls back startLoader, hideLoader, errorMsg and the
 * on...Success methods. The add, update and delete callbacks dismiss the open dialog on a
 * "success" status and fetch the list again, so the RecyclerView is rebuilt. Tapping a row arrives
 * through the three-argument onClick from VMParameterListener; it reopens the add dialog in edit
 * mode and stores the ids that save and delete later send.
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

import com.lanvalor.partner.app.Adapter.VmParameterValueListAdapter;
import com.lanvalor.partner.app.Contract.VmParameterValueContract;
import com.lanvalor.partner.app.DataLoader.VmParameterValueDataLoader;
import com.lanvalor.partner.app.Presenter.VmParameterValuePresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.VMParameterRequest;
import com.lanvalor.partner.app.Response.GetVmParameterResponse;
import com.lanvalor.partner.app.Response.VMParameterResponse;
import com.lanvalor.partner.app.Utils.VMParameterListener;

import java.util.Collections;
import java.util.List;

public class VMParameterValueActivity extends BaseActivity implements VmParameterValueContract.View, View.OnClickListener,
        VMParameterListener {
    private VmParameterValuePresenter vmParameterValuePresenter;
    private VmParameterValueDataLoader VmParameterValueDataLoader;
    private ImageView back_btn;
    private TextView tv_label;
    private ProgressBar progressBar;
    private RecyclerView rv_parameter_value;
    private VmParameterValueListAdapter vmParameterValueListAdapter;
    private RecyclerView rv_parameter;
    private Button btn_add;
    private String comingFrom;
    /**
     * Holds the most recently built add/edit dialog; each showAddvmParameterValueDialog call
     * replaces it, and the success callbacks dismiss whichever one is current.
     */
    private Dialog vmParameterValueDialog;
    private Dialog vmParameterValueDeleteDialog;
    private Button btn_vm_parameter_create, btn_save, btn_delete, btn_yes, btn_no;
    private LinearLayout linear_layout_param, linear_layout_value, linear_layout_update_delete;
    private EditText et_vm_param_name, et_p_id;
    /**
     * paramValueId, paramId and paramValueIdDelete are set only by the row onClick, so until a row
     * is tapped the two ints stay 0 and the list stays null.
     */
    private int paramValueId;
    private int paramId;
    private List<Integer> paramValueIdDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_m_parameter_value);
       init();
        listener();


    }

    private void init() {
        rv_parameter_value=findViewById(R.id.rv_parameter_value);
        back_btn = findViewById(R.id.back_btn);
        progressBar = findViewById(R.id.progressBar);
        btn_add = findViewById(R.id.btn_add);
        VmParameterValueDataLoader = new VmParameterValueDataLoader(this);
        vmParameterValuePresenter = new VmParameterValuePresenter(this, VmParameterValueDataLoader);
        // The list is requested before listener() runs; the result arrives later through
        // onGetVMParamListSuccess.
        vmParameterValuePresenter.getVMParameterList();
    }

    private void listener() {
        btn_add.setOnClickListener(this);
        back_btn.setOnClickListener(this);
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
    public void errorMsg(String message) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetVMParamListSuccess(GetVmParameterResponse getVmParameterResponse) {

        // A new adapter is built on every load, so a refresh after add, update or delete replaces
        // the whole list rather than changing single rows.
        vmParameterValueListAdapter = new VmParameterValueListAdapter(this, getVmParameterResponse.getData().getGetVmParameterListData(), this);
        rv_parameter_value.setLayoutManager(new LinearLayoutManager(this));
        rv_parameter_value.setAdapter(vmParameterValueListAdapter);
        vmParameterValueListAdapter.notifyDataSetChanged();
        rv_parameter_value.setHasFixedSize(true);
    }

    @Override
    public void onAddVMParameterSuccess(VMParameterResponse vmParameterResponse) {
        // The status is compared ignoring case; any other status shows the response message and
        // leaves the dialog open so the user can correct the input and retry.
        if (vmParameterResponse.getStatus().equalsIgnoreCase("success")) {
            vmParameterValueDialog.dismiss();
            vmParameterValuePresenter.getVMParameterList();
            Toast.makeText(this, "New parameter value added!!", Toast.LENGTH_SHORT).show();

        } else {
            showAlert(vmParameterResponse.getMessage());
        }

    }

    @Override
    public void onUpdateVMParameterSuccess(VMParameterResponse vmParameterResponse) {
        if (vmParameterResponse.getStatus().equalsIgnoreCase("success")) {
            vmParameterValueDialog.dismiss();
            vmParameterValuePresenter.getVMParameterList();
            Toast.makeText(this, "Changes saved!", Toast.LENGTH_SHORT).show();

        } else {
            showAlert(vmParameterResponse.getMessage());
        }

    }

    @Override
    public void onDeleteVMParameterSuccess(VMParameterResponse vmParameterResponse) {
        if (vmParameterResponse.getStatus().equalsIgnoreCase("success")) {
            // Both dialogs are dismissed so that neither stays on screen after the list is
            // reloaded.
            vmParameterValueDialog.dismiss();
            vmParameterValueDeleteDialog.dismiss();
            vmParameterValuePresenter.getVMParameterList();
            Toast.makeText(this, "Parameter value DELETED!", Toast.LENGTH_SHORT).show();

        } else {
            showAlert(vmParameterResponse.getMessage());
        }

    }

    /**
     * Builds a fresh dialog on each call and rebinds the edit-text, label and button fields to its
     * views, so later reads of those fields refer to this dialog. In add mode the update/delete
     * row and the create button keep the visibility the layout gives them.
     */
    public void showAddvmParameterValueDialog() {
        vmParameterValueDialog = new Dialog(VMParameterValueActivity.this);
        vmParameterValueDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        vmParameterValueDialog.setContentView(R.layout.add_vm_parameter_value_dialog);
        // A null background drawable drops the window's default background, so only the layout's
        // own background shows.
        vmParameterValueDialog.getWindow().setBackgroundDrawable(null);
        et_vm_param_name = vmParameterValueDialog.findViewById(R.id.et_name);
        et_p_id = vmParameterValueDialog.findViewById(R.id.et_p_id);
        btn_vm_parameter_create = vmParameterValueDialog.findViewById(R.id.btn_vm_parameter_create);
        tv_label = vmParameterValueDialog.findViewById(R.id.tv_label);
        btn_save = vmParameterValueDialog.findViewById(R.id.btn_save);
        btn_delete = vmParameterValueDialog.findViewById(R.id.btn_delete);
        linear_layout_update_delete = vmParameterValueDialog.findViewById(R.id.linear_layout_update_delete);
        btn_vm_parameter_create.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
        vmParameterValueDialog.show();
    }

    /**
     * Confirmation step for delete: yes sends paramValueIdDelete to the presenter, and no only
     * closes this dialog.
     */
    public void showDeletevmParameterValueDialog() {
        vmParameterValueDeleteDialog = new Dialog(VMParameterValueActivity.this);
        vmParameterValueDeleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        vmParameterValueDeleteDialog.setContentView(R.layout.delete_vm_parameter_dialog);
        vmParameterValueDeleteDialog.getWindow().setBackgroundDrawable(null);

        btn_no = vmParameterValueDeleteDialog.findViewById(R.id.btn_no);
        btn_yes = vmParameterValueDeleteDialog.findViewById(R.id.btn_yes);
        btn_no.setOnClickListener(this);
        btn_yes.setOnClickListener(this);
        vmParameterValueDeleteDialog.show();
    }

    /** Puts the typed parameter id on the request; an empty or non-numeric one is flagged instead. */
    private boolean setParamId(VMParameterRequest vmParameterRequest) {
        try {
            // Integer.valueOf throws NumberFormatException on an empty string, on text such as
            // "12a", and on a value beyond int range such as "3000000000". Each of these ends up
            // in the catch below.
            vmParameterRequest.setParamId(Integer.valueOf(et_p_id.getText().toString()));
            return true;
        } catch (NumberFormatException e) {
            et_p_id.setError("Please Fill This");
            et_p_id.requestFocus();
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves the activity buttons and the buttons of both dialogs, since each of
        // them registers this activity as its listener.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_add:
                showAddvmParameterValueDialog();
                break;
            case R.id.btn_vm_parameter_create:
                // The name is checked first; when it is empty, only the name field is flagged and
                // the parameter id is not parsed.
                if (!TextUtils.isEmpty(et_vm_param_name.getText().toString())) {
                    VMParameterRequest vmParameterRequest = new VMParameterRequest();
                    vmParameterRequest.setParamValue("" + et_vm_param_name.getText().toString());
                    // An empty or non-numeric parameter id is flagged on its field and no request
                    // is sent.
                    if (!setParamId(vmParameterRequest)) {
                        break;
                    }
                    vmParameterValuePresenter.addVMParameter(vmParameterRequest);

                } else {
                    et_vm_param_name.setError("Please Fill This");
                    et_vm_param_name.requestFocus();
                }
                break;
            case R.id.btn_save:
                if (!TextUtils.isEmpty(et_vm_param_name.getText().toString())) {
                    VMParameterRequest vmParameterRequest = new VMParameterRequest();
                    // paramValueId comes from the last row tapped, so save updates that row's
                    // value.
                    vmParameterRequest.setParamValueId(paramValueId);
                    vmParameterRequest.setParamValue("" + et_vm_param_name.getText().toString());
                    // Same parse as on create; in edit mode the field is prefilled from
                    // paramId, so it is numeric unless the user changes it.
                    if (!setParamId(vmParameterRequest)) {
                        break;
                    }
                    vmParameterValuePresenter.updateVMParameter(vmParameterRequest);
                } else {
                    et_vm_param_name.setError("Please Fill This");
                    et_vm_param_name.requestFocus();
                }
                break;
            case R.id.btn_delete:
                // The edit dialog is closed before the confirmation opens, so only one dialog
                // shows; answering no does not bring the edit dialog back.
                vmParameterValueDialog.dismiss();
                showDeletevmParameterValueDialog();
                break;
            case R.id.btn_no:
                vmParameterValueDeleteDialog.dismiss();
                break;
            case R.id.btn_yes:
                VMParameterRequest vmParameterRequest = new VMParameterRequest();
                // Sends the one-element list built in the row onClick, so each confirmation
                // deletes the value of the row that was tapped last.
                vmParameterRequest.setParamValueIdColl(paramValueIdDelete);
                vmParameterValuePresenter.deleteVMParameter(vmParameterRequest);
                break;
        }


    }

    @Override
    public void onClick(int paramValueIdPass, String paramValuePass, int paramIDPass) {
        showAddvmParameterValueDialog();
        // Edit mode shows the update/delete row and hides create, so btn_save and btn_delete are
        // the routes out of this dialog.
        linear_layout_update_delete.setVisibility(View.VISIBLE);
        btn_vm_parameter_create.setVisibility(View.GONE);
        tv_label.setText("Edit Parameter Details");
        this.paramValueId = paramValueIdPass;
        this.paramId = paramIDPass;
        et_vm_param_name.setText("" + paramValuePass);
        // The id field is filled from the stored paramId, so a row with id 7 shows "7" and parses
        // back to 7 on save unless the user edits it.
        et_p_id.setText("" + paramId);
        // singletonList gives a fixed list of exactly one id, for example [15] for paramValueId
        // 15.
        paramValueIdDelete = Collections.singletonList(paramValueId);
        Log.e("paramIdDelete", "" + paramValueIdDelete);
    }

    @Override
    public void onCancelClick() {


    }
}
