/*
 * Shows the base products of one brand, which arrives as the "brandObject" parcelable extra, in a
 * searchable list. The activity is its presenter's view: onResume asks the presenter to load bases
 * for the brand id. The startLoader, hideLoader, errorMsg and onSuccess callbacks then drive the
 * progress bar, the alerts and a fresh AllBaseAdapter. Typing in the search view filters that
 * adapter, and the create button and goToVariantCreateScreen open the base and variant editors
 * with the brand attached. onCreate binds views and reads the brand before initView and setView
 * use them.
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

import com.lanvalor.partner.app.Adapter.AllBaseAdapter;
import com.lanvalor.partner.app.Contract.AllBaseContract;
import com.lanvalor.partner.app.DataLoader.AllBaseDataLoader;
import com.lanvalor.partner.app.Presenter.AllBasePresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AllBaseResponse;
import com.lanvalor.partner.app.Response.BaseObject;
import com.lanvalor.partner.app.Response.BrandObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class AllBaseActivity extends BaseActivity implements AllBaseContract.View {

    TextView heading, createBase,id,name,idHeading,nameHeading;
    RecyclerView baseRecyclerview;
    SaveDataManager saveDataManager;
    Toolbar toolbar;
    private ProgressBar progressBar;
    AllBaseAdapter allBaseAdapter;
    AllBaseDataLoader allBaseDataLoader;
    AllBasePresenter allBasePresenter;
    /**
     * Stays null unless the launching intent carries a brand; onResume skips loading in that case.
     */
    BrandObject brandObject = null;
    private MaterialSearchView editTextSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_base);
        initializeAllVariable();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Base Product");
        }
        // getExtras() is dereferenced directly, so this screen expects to be started with extras.
        // The brand is read before initView, which shows its id and name.
        if(getIntent().getExtras().getParcelable("brandObject")!=null){
            brandObject = (BrandObject) getIntent().getExtras().getParcelable("brandObject");
        }
        // The saved create-base flag is a numeric string. Only the value 1 shows the create
        // button, and text that is not an integer makes parseInt throw.
        if (Integer.parseInt(saveDataManager.getCreateBase()) == 1) {
            createBase.setVisibility(View.VISIBLE);
        } else {
            createBase.setVisibility(View.GONE);
        }
        initView();
        setView();
        createBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCreateUpdateScreen("create", null);

            }
        });
    }

    /**
     * Reuses the id/name header rows to show which brand the list belongs to.
     */
    private void initView() {
        idHeading.setText("BRAND ID");
        nameHeading.setText("BRAND NAME");
        id.setText(brandObject.getId());
        name.setText(brandObject.getName());

    }

    /**
     * Passes the operation name, the base when one is given, and the current brand so the editor
     * knows the owning brand. The brand extra is left out when none was received.
     */
    public void goToCreateUpdateScreen(String operation, BaseObject base) {
        Intent nextScreen = new Intent(this, CreateUpdateBaseActivity.class);
        nextScreen.putExtra("operation", operation);
        if (base != null) {
            nextScreen.putExtra("base", base);
        }

        if (brandObject != null) {
            nextScreen.putExtra("brand", brandObject);
        }
        startActivity(nextScreen);
    }

    /**
     * Always opens the variant editor in create mode; productId is attached only when non-null.
     */
    public void goToVariantCreateScreen(String productId) {
        Intent nextScreen = new Intent(this, CreateUpdateVariantActivity.class);
        nextScreen.putExtra("operation", "create");

        if (brandObject != null) {
            nextScreen.putExtra("brand", brandObject);
        }
        if (productId != null) {
            nextScreen.putExtra("productId", productId);
        }
        startActivity(nextScreen);
    }

    /**
     * Creates the data loader and the presenter with this activity as the view, and gives the list
     * a vertical linear layout.
     */
    private void initializeAllVariable() {
        toolbar = findViewById(R.id.toolbar);
        saveDataManager = SaveDataManager.getInstance(this);
        progressBar = findViewById(R.id.progressBar);
        id = findViewById(R.id.id);
        name = findViewById(R.id.name);
        idHeading = findViewById(R.id.id_heading);
        heading = findViewById(R.id.heading);
        nameHeading = findViewById(R.id.name_heading);
        createBase = findViewById(R.id.create_brand);
        allBaseDataLoader = new AllBaseDataLoader(this);
        allBasePresenter = new AllBasePresenter(this, allBaseDataLoader);
        baseRecyclerview = findViewById(R.id.list_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        baseRecyclerview.setLayoutManager(layoutManager);
        baseRecyclerview.setItemAnimator(new DefaultItemAnimator());
        editTextSearch = findViewById(R.id.editTextSearch);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Returning true stops the search item from reaching the superclass handler.
            case R.id.action_search:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search box and leaves the screen only when no search is
        // showing.
        if (editTextSearch.isSearchOpen()) {
            editTextSearch.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Binding the search view to the menu item lets the item open it; editTextSearch is
        // already bound in onCreate by this point.
        editTextSearch.setMenuItem(searchItem);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on create, so the list reflects changes made in the
        // create or edit screens once the user returns.
        if(brandObject!=null) {
            allBasePresenter.onContinue(brandObject.getId());
        }
    }

    private void setView() {
        editTextSearch.setEllipsize(true);
        editTextSearch.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter is null until the first successful load with at least one base, so
                // typing earlier does nothing. Any filter exception is printed rather than thrown.
                try {
                    if (allBaseAdapter != null) {
                        allBaseAdapter.getFilter().filter(newText);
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
    public void onCancelClick() {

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
     * A "success" status with an empty list turns the heading into an empty-state message. A
     * non-empty list gets a new adapter, which drops any filter typed before the reload. Any other
     * status shows the server message in an alert.
     */
    @Override
    public void onSuccess(AllBaseResponse allBaseResponse) {
        if (allBaseResponse.getStatus().equals("success")) {
            if (allBaseResponse.getData().getList().size() > 0) {
                allBaseAdapter = new AllBaseAdapter(this, allBaseResponse.getData().getList());
                baseRecyclerview.setAdapter(allBaseAdapter);
                baseRecyclerview.setVisibility(View.VISIBLE);
                heading.setVisibility(View.GONE);
            } else {
                heading.setText("There are no Bases");
                baseRecyclerview.setVisibility(View.GONE);
                heading.setVisibility(View.VISIBLE);
            }
        } else {
            showAlert(allBaseResponse.getMessage());
        }
    }
}
