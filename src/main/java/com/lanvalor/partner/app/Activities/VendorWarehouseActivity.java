/*
 * Shows which warehouses one vendor is mapped to, and lets the user add or remove one mapping at a
 * time. The vendor arrives as the parcelable "vendorObject" extra. Three presenters do the work:
 * one fills the mapped list, one fills the list of all warehouses, and one sends assign and
 * unassign requests. Each reports back through this activity's contract callbacks. The adapters
 * store the chosen warehouse in the public selection fields, and the bar listeners read it back.
 * onResume reloads both lists, and a successful change reloads the mapped list and clears the
 * selection state.
 */
package com.lanvalor.partner.app.Activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.AllWarehouseAdapter;
import com.lanvalor.partner.app.Adapter.MappedWarehouseAdapter;
import com.lanvalor.partner.app.Contract.AllWareHouseContract;
import com.lanvalor.partner.app.Contract.AssignVendorUserContract;
import com.lanvalor.partner.app.Contract.VendorWarehouseContract;
import com.lanvalor.partner.app.DataLoader.AllWareHouseDataLoader;
import com.lanvalor.partner.app.DataLoader.AssignVendorUserDataLoader;
import com.lanvalor.partner.app.DataLoader.VendorWarehouseDataLoader;
import com.lanvalor.partner.app.Presenter.AllWareHousePresenter;
import com.lanvalor.partner.app.Presenter.AssignVendorUserPresenter;
import com.lanvalor.partner.app.Presenter.VendorWarehousePresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VendorObject;
import com.lanvalor.partner.app.Response.WareHouseObject;

import java.util.List;

/**
 * Screen for one vendor's warehouse mappings, the vendor's twin of UserWarehouseActivity: the
 * mapped list sits above a list of all warehouses, and the two bottom bars send assign or unassign
 * requests for the current selection.
 */
public class VendorWarehouseActivity extends BaseActivity implements VendorWarehouseContract.View, AllWareHouseContract.View, AssignVendorUserContract.View {

    Toolbar toolbar;
    ProgressBar progressBar;
    RecyclerView warehouseRV, mappedWarehouseRV;
    TextView id, name;
    TextView idHeading, nameHeading;
    /**
     * The vendor being edited; its id goes into every fetch and every assign or unassign request.
     */
    VendorObject vendorObject;
    VendorWarehouseDataLoader vendorWarehouseDataLoader;
    VendorWarehousePresenter vendorWarehousePresenter;
    public LinearLayout assignLayout;
    public LinearLayout unAsssignLayout;
    TextView heading;
    /**
     * Public so the adapters can record whether a mapped or an unmapped row is selected.
     */
    public Boolean mappedSelectedStatus = false;
    public Boolean unMappedSelectedStatus = false;

    AllWareHousePresenter allWareHousePresenter;
    AllWareHouseDataLoader allWareHouseDataLoader;

    /**
     * Holds the last non-empty result of onSuccessWarehouse; onSuccess(String) rebinds it to clear
     * the selection without fetching again.
     */
    List<WareHouseObject> allWarehouseObjectList;
    /**
     * The mapped list from the last fetch, or null when that fetch came back empty;
     * assginVandorToWarehouse checks new picks against it.
     */
    List<WareHouseObject> mappedWarehouseObjectList;
    /**
     * Set by the adapters; the bottom bars send a request only while the matching field is set.
     */
    public WareHouseObject selectedwareHouseToMap, selectedwareHouseToUnMap;

    AssignVendorUserPresenter assignVendorUserPresenter;
    AssignVendorUserDataLoader assignVendorUserDataLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_warehouse);

        // The extra is read twice. When it is absent the field stays null, and both bar listeners
        // then send nothing.
        if (getIntent().getExtras().getParcelable("vendorObject") != null) {
            vendorObject = getIntent().getExtras().getParcelable("vendorObject");
        }

        // Views and presenters must exist before the toolbar is installed and before initView
        // writes into the header views.
        initializeAllVariable();
        setSupportActionBar(toolbar);
        showBackAndTitle("Vendor Warehouses");

        initView();

        // Sends the selected warehouse id first and the vendor id second; a tap does nothing until
        // an adapter has set selectedwareHouseToMap.
        assignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vendorObject != null && selectedwareHouseToMap != null) {
                    assignVendorUserPresenter.onContinueAssignVendorToWareHouse(selectedwareHouseToMap.getId(), vendorObject.getId());
                }
            }
        });

        // Same order as assign, warehouse id then vendor id, but it uses the selection stored for
        // unmapping.
        unAsssignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vendorObject != null && selectedwareHouseToUnMap != null) {
                    assignVendorUserPresenter.onContinueUnassignVendorFromWareHouse(selectedwareHouseToUnMap.getId(), vendorObject.getId());
                }
            }
        });
    }

    /**
     * Fills the header's generic id and name views with vendor labels and this vendor's values.
     */
    private void initView() {
        idHeading.setText("VENDOR ID");
        nameHeading.setText("VENDOR NAME");
        id.setText(vendorObject.getId());
        name.setText(vendorObject.getName());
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

        vendorWarehouseDataLoader = new VendorWarehouseDataLoader(this);
        vendorWarehousePresenter = new VendorWarehousePresenter(this, vendorWarehouseDataLoader);

        // Starts null so that assginVandorToWarehouse treats nothing as mapped until the first
        // fetch returns.
        mappedWarehouseObjectList = null;

        // Both lists scroll vertically with the default item animations; the list of all
        // warehouses is looked up here, after the other views.
        mappedWarehouseRV.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        mappedWarehouseRV.setItemAnimator(new DefaultItemAnimator());
        warehouseRV = findViewById(R.id.unmapped_rv);
        warehouseRV.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        warehouseRV.setItemAnimator(new DefaultItemAnimator());

        allWareHouseDataLoader = new AllWareHouseDataLoader(this);
        allWareHousePresenter = new AllWareHousePresenter(this, allWareHouseDataLoader);

        assignVendorUserDataLoader = new AssignVendorUserDataLoader(this);
        assignVendorUserPresenter = new AssignVendorUserPresenter(this, assignVendorUserDataLoader);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so coming back to this screen fetches both
        // lists again.
        allWareHousePresenter.onContinue();
        vendorWarehousePresenter.onContinue(vendorObject.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; the call still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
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
    public void errorMsg(String msg) {
        showAlert(msg);
    }

    /**
     * After an assign or unassign, both bars are hidden, the mapped list is fetched again and the
     * all-warehouse list is rebound without a selection.
     */
    @Override
    public void onSuccess(String status) {
        // Shows the status text the presenter passes in before the screen is reset.
        Toast.makeText(this, status, Toast.LENGTH_LONG).show();
        assignLayout.setVisibility(View.GONE);
        unAsssignLayout.setVisibility(View.GONE);
        vendorWarehousePresenter.onContinue(vendorObject.getId());
        // Binding a new adapter to the stored list drops any highlighted row; the list is not
        // fetched again.
        warehouseRV.setAdapter(new AllWarehouseAdapter(VendorWarehouseActivity.this, allWarehouseObjectList, "vendor"));
        hideMargin();
        // Both flags are cleared after the rebind so that the next tap starts with no selection
        // recorded.
        mappedSelectedStatus = false;
        unMappedSelectedStatus = false;
    }

    @Override
    public void onSuccess(List<WareHouseObject> mappedWareHouseList) {
        // An empty result hides the mapped list and shows the heading instead. It also nulls the
        // stored list, so no warehouse counts as mapped.
        if (mappedWareHouseList.size() > 0) {
            mappedWarehouseRV.setVisibility(View.VISIBLE);
            mappedWarehouseRV.setAdapter(new MappedWarehouseAdapter(this, mappedWareHouseList, "vendor"));
            heading.setVisibility(View.GONE);
            mappedWarehouseObjectList = mappedWareHouseList;
        } else {
            mappedWarehouseRV.setVisibility(View.GONE);
            heading.setVisibility(View.VISIBLE);
            mappedWarehouseObjectList = null;
        }
    }

    @Override
    public void onSuccessWarehouse(List<WareHouseObject> wareHouse) {
        // An empty result keeps the previous adapter and stored list in place.
        if (wareHouse.size() > 0) {
            allWarehouseObjectList = wareHouse;
            warehouseRV.setAdapter(new AllWarehouseAdapter(this, wareHouse, "vendor"));
        }
    }

    @Override
    public void onCancelClick() {
    }

    /**
     * Returns true, and shows a toast, when the warehouse is already mapped to this vendor; it
     * sends no request.
     */
    public Boolean assginVandorToWarehouse(WareHouseObject warehouse) {
        Boolean is_mapped = false;
        // Scans in order, comparing ids with equals. For example, with mapped ids 3 and 7,
        // warehouse 7 matches at the second entry and the method returns true; a null or empty
        // list returns false.
        if (mappedWarehouseObjectList != null && mappedWarehouseObjectList.size() != 0) {
            for (int i = 0; i < mappedWarehouseObjectList.size(); i++) {
                if (mappedWarehouseObjectList.get(i).getId().equals(warehouse.getId())) {
                    Toast.makeText(VendorWarehouseActivity.this, "Warehouse is already mapped", Toast.LENGTH_SHORT).show();
                    is_mapped = true;
                    break;
                }
            }
        }
        return is_mapped;
    }

    /**
     * Leaves room under the all-warehouse list for the assign or unassign bar.
     */
    public void showMargin() {
        // The cast requires warehouseRV's parent to be a LinearLayout; setMargins takes pixels, so
        // the 120 bottom margin is 120 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) warehouseRV.getLayoutParams();
        params.setMargins(0, 0, 0, 120);
        warehouseRV.setLayoutParams(params);
    }

    /**
     * Resets the bottom margin to zero once both bars are hidden.
     */
    public void hideMargin() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) warehouseRV.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        warehouseRV.setLayoutParams(params);
    }
}
