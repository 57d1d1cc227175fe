/*
 * Lists all vendors in a searchable vertical list and shows a create button only when the stored
 * create-vendor flag is 1. Two presenters report to this screen. The list presenter loads on every
 * onResume and answers through onSuccess(List). The delete presenter is started by deleteVendor
 * and answers through onSuccess(String), which shows the server's message and reloads the list.
 * The last loaded list is kept in vendorList so the manage menu item can put a different adapter
 * over the same data.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.AllVendorAdapter;
import com.lanvalor.partner.app.Adapter.AllVendorsAdapter;
import com.lanvalor.partner.app.Contract.AllVendorContract;
import com.lanvalor.partner.app.Contract.DeleteVendorContract;
import com.lanvalor.partner.app.DataLoader.AllVendorDataLoader;
import com.lanvalor.partner.app.DataLoader.DeleteVendorDataLoader;
import com.lanvalor.partner.app.Presenter.AllVendorPresenter;
import com.lanvalor.partner.app.Presenter.DeleteVendorPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VendorObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.List;

public class AllVendorActivity extends BaseActivity implements AllVendorContract.View, DeleteVendorContract.View {

    public String TAG = "AllVendorListActivity";

    Toolbar toolbar;


    /*********************
     * All variable
     ************/
    SaveDataManager saveDataManager;
    AllVendorDataLoader allVendorDataLoader;
    AllVendorPresenter allVendorPresenter;
    /**
     * Null until a load returns at least one vendor, and until then search text is ignored.
     */
    AllVendorsAdapter allVendorsAdapter;
    /**
     * Holds the last list from the server, empty or not. It is null until the first load finishes.
     */
    List<VendorObject> vendorList;
    DeleteVendorPresenter deleteVendorPresenter;
    /*****************
     * All view
     ***************/
    TextView createVendor, heading;
    private MaterialSearchView editTextSearch;
    private LinearLayoutManager mLayoutManager;
    public RecyclerView allVendorRecyclerview;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_list);
        initializeAllVariable();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Vendors");
        }
        initView();
        setView();
    }

    private void initView() {
        // The stored flag must parse as an integer, or parseInt throws NumberFormatException. A
        // value of 1 shows the create button, and any other number hides it.
        if (Integer.parseInt(saveDataManager.getCreateVendor()) == 1) {
            createVendor.setVisibility(View.VISIBLE);
        }else {
            createVendor.setVisibility(View.GONE);
        }

        createVendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null vendor means the form gets only the "create" operation and no "vendor"
                // extra.
                goToCreateUpdateScreen("create", null);
            }
        });
    }

    /**
     * Opens the vendor form with the given operation. The "vendor" extra is added only for a
     * non-null vendor.
     */
    public void goToCreateUpdateScreen(String operation, VendorObject vendorObject) {
        Intent intent = new Intent(AllVendorActivity.this, CreateUpdateVendorActivity.class);
        intent.putExtra("operation", operation);
        if (vendorObject != null) {
            intent.putExtra("vendor", vendorObject);
        }
        startActivity(intent);
    }


    public void initializeAllVariable() {
        toolbar = findViewById(R.id.toolbar);
        editTextSearch = findViewById(R.id.editTextSearch);
        createVendor = findViewById(R.id.create_vendor);
        heading = findViewById(R.id.heading);

        saveDataManager = SaveDataManager.getInstance(AllVendorActivity.this);

        allVendorRecyclerview = findViewById(R.id.list_rv);
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        allVendorRecyclerview.setLayoutManager(mLayoutManager);
        allVendorRecyclerview.setItemAnimator(new DefaultItemAnimator());
        progressBar = findViewById(R.id.progressBar);

        allVendorDataLoader = new AllVendorDataLoader(this);
        allVendorPresenter = new AllVendorPresenter(this, allVendorDataLoader);
        // The delete presenter has its own data loader. Both presenters report back to this
        // activity, which is why it implements both view contracts.
        deleteVendorPresenter = new DeleteVendorPresenter(this, new DeleteVendorDataLoader(this));
    }

    private void setView() {
        editTextSearch.setEllipsize(true);
        editTextSearch.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    if (allVendorsAdapter != null) {
                        allVendorsAdapter.getFilter().filter(newText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });


        editTextSearch.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_search:
                return true;
            // Shows the rows with the delete and add-address actions (AllVendorAdapter).
            case R.id.manage_vendors:
                // Before the first load finishes there is no list, and the item then does nothing
                // except report the click as handled.
                if (vendorList != null) {
                    allVendorRecyclerview.setAdapter(new AllVendorAdapter(this, vendorList));
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        // Both menus inflate into the same Menu, so the toolbar shows the search item and the
        // manage item together.
        getMenuInflater().inflate(R.menu.vendor_list_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        editTextSearch.setMenuItem(item);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so a vendor created or edited in the form shows up without a
        // manual refresh.
        allVendorPresenter.onContinue();
    }

    @Override
    public void onBackPressed() {
        if (editTextSearch.isSearchOpen()) {
            editTextSearch.closeSearch();
        } else {
            super.onBackPressed();
        }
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
    public void onSuccess(List<VendorObject> vendorObjects) {
        // Stored before the size check, so an empty result also replaces the previous list.
        vendorList = vendorObjects;
        if (vendorObjects.size() > 0) {
            allVendorsAdapter = new AllVendorsAdapter(this, vendorObjects);
            allVendorRecyclerview.setAdapter(allVendorsAdapter);
            allVendorRecyclerview.setVisibility(View.VISIBLE);
            heading.setVisibility(View.GONE);
        } else {
            // With no vendors, the list is hidden and this message is shown in its place.
            heading.setText("There are no Vendors");
            allVendorRecyclerview.setVisibility(View.GONE);
            heading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from AllVendorAdapter's delete menu item.
     */
    public void deleteVendor(String vendorId) {
        // Deletes by id straight away, with no confirmation step here. The result comes back
        // through onSuccess(String) on success or errorMsg on failure.
        deleteVendorPresenter.onContinue(vendorId);
    }

    /**
     * A deleted vendor is confirmed with the server's message and the list is loaded again.
     */
    @Override
    public void onSuccess(String response) {
        Toast.makeText(this, response, Toast.LENGTH_LONG).show();
        allVendorPresenter.onContinue();
    }
}
