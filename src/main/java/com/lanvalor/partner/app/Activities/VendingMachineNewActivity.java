package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.VendingMachineAdapter;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.IMethodCaller;
import com.lanvalor.partner.app.Contract.VmContract;
import com.lanvalor.partner.app.DataLoader.VmDataLoader;
import com.lanvalor.partner.app.Presenter.VmPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VmList;
import com.lanvalor.partner.app.Response.VmResponse;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks the machine a kit is prepared for. A row tap selects the machine and shows the bottom bar;
 * "Prepare Kit" creates the kit and opens its slot grid (SampleActivity).
 */
public class VendingMachineNewActivity extends SearchListActivity implements VmContract.View, IMethodCaller, View.OnClickListener {

    /**
     * Read by VendingMachineAdapter's filter: true searches by city, false by name or id.
     */
    public static boolean isLoactionFlag;

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private LinearLayout bottomBar;
    private TextView vmIdTextBottom, prepareKit;
    private VendingMachineAdapter vendingMachineAdapter;
    private String selectedVmId, selectedVmName, selectedImageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vending_machine_new);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.vm_list);
        editTextSearch = findViewById(R.id.editTextSearch);
        bottomBar = findViewById(R.id.kit_bottombar);
        vmIdTextBottom = findViewById(R.id.vm_id_bottom_tv);
        prepareKit = findViewById(R.id.prepare_kit_tv);
        prepareKit.setOnClickListener(this);
        CheckBox locationCheck = findViewById(R.id.location_check);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        showBackAndTitle("Select Vending Machine");

        isLoactionFlag = false;
        locationCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isLoactionFlag = isChecked;
                refilter();
            }
        });

        listenToSearch();

        VmPresenter vmPresenter = new VmPresenter(new VmDataLoader(this), this);
        vmPresenter.onContinue();
    }

    @Override
    public void onBackPressed() {
        if (editTextSearch.isSearchOpen()) {
            editTextSearch.closeSearch();
        } else {
            // HomeActivity finished itself when it opened this screen.
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    /**
     * Called by VendingMachineAdapter when a machine row is tapped.
     */
    @Override
    public void yourDesiredMethod(VmList vmList, String vmId, String vmName, String imageId) {
        selectedVmId = vmId;
        selectedVmName = vmName;
        selectedImageId = imageId;
        bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.prepare_kit_tv && selectedVmId != null) {
            apiforKitGenerate();
        }
    }

    /**
     * Creates a kit for the selected machine; the returned data.kitId opens the kit's slot grid.
     */
    private void apiforKitGenerate() {
        JSONObject kitObject = new JSONObject();
        try {
            kitObject.put("vmId", Integer.parseInt(selectedVmId));
            kitObject.put("vmName", selectedVmName);
            kitObject.put("vmImage", selectedImageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest postRequest = new PostRequest(this);
        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                startLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                hideLoader();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("message");
                        if (status.equals("success")) {
                            int kitId = jsonObject.getJSONObject("data").getInt("kitId");
                            Intent intent = new Intent(VendingMachineNewActivity.this, SampleActivity.class);
                            intent.putExtra("vmId", selectedVmId);
                            intent.putExtra("kitId", String.valueOf(kitId));
                            intent.putExtra("vmName", selectedVmName);
                            startActivity(intent);
                            finish();
                        } else {
                            showAlert(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(VendingMachineNewActivity.this, "Kit Generation Failed Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showAlert("Connection error Please Check Internet");
                }
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
        postRequest.execute(ConstantsUrl.KIT_GENERATE, kitObject.toString(), "", saveDataManager.getOauthToken());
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
        vendingMachineAdapter = new VendingMachineAdapter(vmResponse.getData().getList(), this, false, bottomBar, vmIdTextBottom);
        recyclerView.setAdapter(vendingMachineAdapter);
    }

    @Override
    public void errorMsg(String msg) {
        showAlert(msg);
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    protected Filterable filterable() {
        return vendingMachineAdapter;
    }
}
