/*
 * Shows one user's ID and name with two warehouse lists, the warehouses already mapped to the user
 * and all warehouses, and lets a selected warehouse be assigned to or unassigned from that user.
 * onCreate reads the user from the intent, binds the views and builds three presenter and
 * data-loader pairs. onResume then asks for all warehouses and for the user's mapped ones, and the
 * results arrive in onSuccessWarehouse and onSuccess(List). The assign and unassign bars send the
 * selected warehouse ID and user ID, and onSuccess(String) then reloads the mapped list and resets
 * the selection flags and the list margin.
 */
package com.lanvalor.partner.app.Activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.AllWarehouseAdapter;
import com.lanvalor.partner.app.Adapter.MappedWarehouseAdapter;
import com.lanvalor.partner.app.Contract.AllWareHouseContract;
import com.lanvalor.partner.app.Contract.AssignVendorUserContract;
import com.lanvalor.partner.app.Contract.UserWarehouseContract;
import com.lanvalor.partner.app.DataLoader.AllWareHouseDataLoader;
import com.lanvalor.partner.app.DataLoader.AssignVendorUserDataLoader;
import com.lanvalor.partner.app.DataLoader.UserWarehouseDataLoader;
import com.lanvalor.partner.app.Presenter.AllWareHousePresenter;
import com.lanvalor.partner.app.Presenter.AssignVendorUserPresenter;
import com.lanvalor.partner.app.Presenter.UserWarehousePresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.UserObject;
import com.lanvalor.partner.app.Response.WareHouseObject;

import java.util.List;

/**
 * A single startLoader, hideLoader and errorMsg serve all three contracts, so whichever presenter
 * calls them drives the same progress bar and the same alert.
 */
public class UserWarehouseActivity extends BaseActivity implements UserWarehouseContract.View, AllWareHouseContract.View, AssignVendorUserContract.View {


    Toolbar toolbar;
    ProgressBar progressBar;
    RecyclerView warehouseRV,mappedWarehouseRV;
    TextView id,name;
    TextView idHeading,nameHeading;
    UserObject userObject;
    UserWarehouseDataLoader userWarehouseDataLoader;
    public LinearLayout assignLayout;
    public LinearLayout unAsssignLayout;
    UserWarehousePresenter userWarehousePresenter;
    TextView heading,textHeading;
    /**
     * Public so other classes can reach them; within this activity they are only reset to false,
     * by onSuccess(String) after each assign or unassign.
     */
    public Boolean mappedSelectedStatus = false;
    public Boolean unMappedSelectedStatus = false;

    AllWareHousePresenter allWareHousePresenter;
    AllWareHouseDataLoader allWareHouseDataLoader;

    /**
     * Both lists stay null until a load returns rows; a null mapped list makes
     * assginUserToWarehouse report no match.
     */
    List<WareHouseObject> allWarehouseObjectList;
    List<WareHouseObject>mappedWarehouseObjectList;
    AllWarehouseAdapter allWarehouseAdapter;
    MappedWarehouseAdapter mappedWarehouseAdapter;
    /**
     * This activity never assigns these two fields itself; each bottom-bar handler sends nothing
     * while its field is null.
     */
    public WareHouseObject selectedwareHouseToMap,selectedwareHouseToUnMap;

    AssignVendorUserPresenter assignVendorUserPresenter;
    AssignVendorUserDataLoader assignVendorUserDataLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_warehouse);

        // The user must arrive in the intent extras under "userObject", because initView and
        // onResume call getId on it without a null check.
        if (getIntent().getExtras().getParcelable("userObject")!=null){
            userObject = getIntent().getExtras().getParcelable("userObject");
        }

        // Views and presenters must exist before the action bar setup and initView use the toolbar
        // and text views.
        initializeAllVariable();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("User Warehouses");

        }

        initView();

        assignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does nothing unless both the user and a chosen warehouse are present.
                if (userObject!=null&&selectedwareHouseToMap!=null){
                    assignVendorUserPresenter.onContinueAssignUserToWareHouse(selectedwareHouseToMap.getId(),userObject.getId());
                }
            }
        });

        unAsssignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userObject!=null&&selectedwareHouseToUnMap!=null){
                    assignVendorUserPresenter.onContinueUnAssignUserFromWareHouse(selectedwareHouseToUnMap.getId(),userObject.getId());
                }
            }
        });

    }

    private void initView() {
        idHeading.setText("USER ID");
        nameHeading.setText("USER NAME");
        id.setText(userObject.getId());

        // A missing or empty full name shows "-". The catch also covers a null name, where isEmpty
        // would throw.
        try {
            if (userObject.getFull_name().isEmpty()){
                name.setText("-");
            }
            else{
                name.setText(userObject.getFull_name());
            }
        }
        catch (Exception e){

            name.setText("-");
        }

    }

    private void initializeAllVariable() {

        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        id = findViewById(R.id.id);
        name = findViewById(R.id.name);
        idHeading = findViewById(R.id.id_heading);
        nameHeading = findViewById(R.id.name_heading);
        mappedWarehouseRV = findViewById(R.id.mapped_rv);
        assignLayout = findViewById(R.id.save_bottombar);
        unAsssignLayout = findViewById(R.id.unassign_bottombar);
        heading = findViewById(R.id.heading);
        textHeading = findViewById(R.id.text);

        userWarehouseDataLoader = new UserWarehouseDataLoader(this);
        userWarehousePresenter = new UserWarehousePresenter(this,userWarehouseDataLoader);

        // Null rather than an empty list marks that no mapped warehouses are known yet.
        mappedWarehouseObjectList = null;

        mappedWarehouseRV.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        mappedWarehouseRV.setItemAnimator(new DefaultItemAnimator());
        warehouseRV = findViewById(R.id.unmapped_rv);
        warehouseRV.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        warehouseRV.setItemAnimator(new DefaultItemAnimator());

        allWareHouseDataLoader = new AllWareHouseDataLoader(this);
        allWareHousePresenter = new AllWareHousePresenter(this,allWareHouseDataLoader);

        assignVendorUserDataLoader = new AssignVendorUserDataLoader(this);
        assignVendorUserPresenter = new AssignVendorUserPresenter(this,assignVendorUserDataLoader);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so both lists are fetched again each time the
        // screen comes back to the front.
        allWareHousePresenter.onContinue();
        userWarehousePresenter.onContinue(userObject.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow acts as back, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void startLoader() {

        // The indeterminate drawable is tinted by multiplying it with the colour each time the
        // loader starts.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoader() {

        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void errorMsg(String msg) {
        showAlert(msg);
    }

    @Override
    public void onSuccess(String status) {

        // Called after an assign or unassign succeeds. It hides both bars, fetches the mapped list
        // again and gives the unmapped list a new adapter over the same stored list. The selected
        // warehouse fields keep their values.
        Toast.makeText(this, status, Toast.LENGTH_LONG).show();
        assignLayout.setVisibility(View.GONE);
        unAsssignLayout.setVisibility(View.GONE);
        userWarehousePresenter.onContinue(userObject.getId());
        warehouseRV.setAdapter(new AllWarehouseAdapter(UserWarehouseActivity.this,allWarehouseObjectList,"user"));
        warehouseRV.invalidate();
        hideMargin();
        mappedSelectedStatus = false;
        unMappedSelectedStatus = false;

    }

    @Override
    public void onSuccess(List<WareHouseObject> mappedWareHouseList) {
        Log.e("TAG", "onSuccessWarehouse Mapped: "+mappedWareHouseList);
        // A non-empty result shows the list and hides the heading. An empty one hides the list,
        // shows the heading and nulls the stored list, so later duplicate checks find nothing.
        if (mappedWareHouseList.size()>0){
            mappedWarehouseRV.setVisibility(View.VISIBLE);
            mappedWarehouseAdapter = new MappedWarehouseAdapter(this,mappedWareHouseList,"user");
            mappedWarehouseRV.setAdapter(mappedWarehouseAdapter);
            heading.setVisibility(View.GONE);
            mappedWarehouseObjectList = mappedWareHouseList;
        }
        else {
            mappedWarehouseRV.setVisibility(View.GONE);
            heading.setVisibility(View.VISIBLE);
            mappedWarehouseObjectList = null;
        }
    }

    @Override
    public void onSuccessWarehouse(List<WareHouseObject> wareHouse) {
        Log.e("TAG", "onSuccessWarehouse: "+wareHouse );
        // An empty result changes nothing and leaves the previous adapter and list in place.
        if (wareHouse.size()>0){
            allWarehouseObjectList = wareHouse;
            allWarehouseAdapter = new AllWarehouseAdapter(this,wareHouse,"user");
            warehouseRV.setAdapter(allWarehouseAdapter);
        }


    }

    @Override
    public void onCancelClick() {
    }

    /**
     * Returns true, with a toast, when a warehouse with the same ID is already in the mapped list.
     * For example, with mapped IDs A and B, passing B stops at index 1 and returns true. Passing
     * C, or having no mapped list, returns false without a toast.
     */
    public Boolean assginUserToWarehouse(WareHouseObject warehouse){

        Boolean is_mapped = false;
        if (mappedWarehouseObjectList!=null&&mappedWarehouseObjectList.size()!=0){
            for (int i = 0;i<mappedWarehouseObjectList.size();i++){

                if (mappedWarehouseObjectList.get(i).getId().equals(warehouse.getId())){
                    Toast.makeText(UserWarehouseActivity.this, "Warehouse is already mapped", Toast.LENGTH_SHORT).show();
                    is_mapped = true;
                    break;
                }
            }
        }

        return is_mapped;

    }

    public  void showMargin(){


        // The cast holds only while the list's parent is a LinearLayout. The 120 is in pixels, not
        // dp, so the gap left below the unmapped list varies with screen density.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) warehouseRV.getLayoutParams();
        params.setMargins(0, 0, 0, 120);
        warehouseRV.setLayoutParams(params);

    }

    /**
     * Undoes showMargin; onSuccess(String) calls it once both bars are hidden.
     */
    public void hideMargin(){

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) warehouseRV.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        warehouseRV.setLayoutParams(params);

    }
}
