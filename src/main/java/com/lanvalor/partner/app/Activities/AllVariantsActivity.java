/*
 * Shows the variants of one brand, passed in as a parcelable "brandObject" extra, in a searchable
 * vertical list. onCreate binds the views and builds the presenter, then fills the brand header
 * and wires up the search box. Each onResume asks the presenter to load variants for the brand id,
 * and the presenter answers through startLoader, hideLoader, errorMsg and onSuccess. Search text
 * goes to the current adapter's filter, and goToVariantUpdateScreen opens the variant form in
 * update mode.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.AllVariantAdapter;
import com.lanvalor.partner.app.Contract.AllVariantContract;
import com.lanvalor.partner.app.DataLoader.AllVariantDataLoader;
import com.lanvalor.partner.app.Presenter.AllVariantPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AllVariantResponse;
import com.lanvalor.partner.app.Response.BrandObject;
import com.lanvalor.partner.app.Response.VariantObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class AllVariantsActivity extends BaseActivity implements AllVariantContract.View {

    Toolbar toolbar;
    SaveDataManager saveDataManager;
    TextView id, name, idHeading, nameHeading, heading;

    /*********************
     * All variable
     ************/
    AllVariantDataLoader variantDataLoader;
    AllVariantPresenter variantPresenter;
    AllVariantAdapter allVariantAdapter;
    /**
     * Stays null when the intent carries no brand, and onResume then skips loading.
     */
    BrandObject brandObject = null;


    /*****************
     * All view
     ***************/
    private MaterialSearchView editTextSearch;
    private ProgressBar progressBar;
    RecyclerView allVariantRecyclerview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because initializeAllVariable looks up its views. That
        // lookup must also come before setSupportActionBar, which needs the toolbar it finds.
        setContentView(R.layout.activity_all_variants);
        initializeAllVariable();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Variants");
        }

        // The brand is read before initView and setView because initView writes its id and name
        // into the header.
        if (getIntent().getExtras().getParcelable("brandObject") != null) {
            brandObject = (BrandObject) getIntent().getExtras().getParcelable("brandObject");
        }
        initView();
        setView();
    }

    /**
     * Opens the variant form with the operation fixed to "update". The brand and variant extras
     * are each added only when non-null, and the product id only when the variant has one.
     */
    public void goToVariantUpdateScreen(VariantObject variantObject) {
        Intent intent = new Intent(AllVariantsActivity.this, CreateUpdateVariantActivity.class);
        intent.putExtra("operation", "update");
        if (brandObject != null) {
            intent.putExtra("brand", brandObject);
        }
        if (variantObject != null) {
            intent.putExtra("variant", variantObject);
        }
        if (variantObject.getProductId() != null) {
            intent.putExtra("productId", variantObject.getProductId());
        }
        startActivity(intent);
    }

    private void initView() {
        idHeading.setText("BRAND ID");
        nameHeading.setText("BRAND NAME");
        id.setText(brandObject.getId());
        name.setText(brandObject.getName());
    }

    private void initializeAllVariable() {
        toolbar = findViewById(R.id.toolbar);
        saveDataManager = SaveDataManager.getInstance(AllVariantsActivity.this);

        progressBar = findViewById(R.id.progressBar);
        id = findViewById(R.id.id);
        name = findViewById(R.id.name);
        idHeading = findViewById(R.id.id_heading);
        nameHeading = findViewById(R.id.name_heading);
        heading = findViewById(R.id.heading);

        allVariantRecyclerview = findViewById(R.id.list_rv);
        // Vertical and not reversed, so rows run top to bottom in list order.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        allVariantRecyclerview.setLayoutManager(mLayoutManager);
        allVariantRecyclerview.setItemAnimator(new DefaultItemAnimator());

        editTextSearch = (MaterialSearchView) findViewById(R.id.editTextSearch);
        variantDataLoader = new AllVariantDataLoader(this);
        variantPresenter = new AllVariantPresenter(this, variantDataLoader);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed so that an open search is closed before the
        // screen is left. The search item returns true because the search view, bound in
        // onCreateOptionsMenu, handles it.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_search:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search first, and only the next press leaves the screen.
        if (editTextSearch.isSearchOpen()) {
            editTextSearch.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Binds the toolbar's search item to the search view so tapping the item opens the search
        // box.
        editTextSearch.setMenuItem(item);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refreshes the list each time the screen comes back,
        // for example after the update form closes.
        if (brandObject != null) {
            variantPresenter.onContinue(brandObject.getId());
        }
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
                // There is no adapter until a load returns at least one variant, and typed text is
                // ignored until then. An exception from the filter is printed, and the change
                // still counts as handled.
                try {
                    if (allVariantAdapter != null) {
                        allVariantAdapter.getFilter().filter(newText);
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
    public void startLoader() {
        // Tints the spinner's indeterminate drawable with the given colour in MULTIPLY mode before
        // showing it.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void errorMsg(String errorMsg) {
        showAlert(errorMsg);

    }

    @Override
    public void onSuccess(AllVariantResponse allVariantResponse) {
        // The status must equal "success" exactly. Any other status shows the server's message in
        // an alert and leaves the list on screen unchanged.
        if (allVariantResponse.getStatus().equals("success")) {
            // Each successful load builds a new adapter, so the search filter works on the latest
            // list. An empty list hides the list and shows "There are no Variants" in the heading
            // instead.
            if (allVariantResponse.getData().getList().size() > 0) {
                allVariantAdapter = new AllVariantAdapter(this, allVariantResponse.getData().getList());
                allVariantRecyclerview.setAdapter(allVariantAdapter);
                allVariantRecyclerview.setVisibility(View.VISIBLE);
                heading.setVisibility(View.GONE);
            } else {
                heading.setText("There are no Variants");
                allVariantRecyclerview.setVisibility(View.GONE);
                heading.setVisibility(View.VISIBLE);
            }
        } else {
            showAlert(allVariantResponse.getMessage());

        }

    }

    @Override
    public void onCancelClick() {

    }
}
