/*
 * Lists all brands in a searchable list. It loads them through AllBrandPresenter each time the
 * screen resumes and renders the result in the view callbacks. The create button, shown only when
 * the saved create-brand flag is 1, opens CreateUpdateBrandActivity in create mode. Leaving with
 * back sends the user to HomeActivity, clearing activities above it, rather than to whatever
 * opened this screen.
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

import com.lanvalor.partner.app.Adapter.AllBrandsAdapter;
import com.lanvalor.partner.app.Contract.AllBrandsContract;
import com.lanvalor.partner.app.DataLoader.AllBrandDataLoader;
import com.lanvalor.partner.app.Presenter.AllBrandPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AllBrandResponse;
import com.lanvalor.partner.app.Response.BrandObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class AllBrandActivity extends BaseActivity implements AllBrandsContract.View {

    /**
     * heading doubles as the empty-list message and is hidden when brands exist.
     */
    TextView heading, createBrand;
    RecyclerView brandRecyclerview;
    SaveDataManager saveDataManager;
    Toolbar toolbar;
    private ProgressBar progressBar;
    AllBrandsAdapter allBrandsAdapter;
    AllBrandDataLoader allBrandDataLoader;
    AllBrandPresenter allBrandPresenter;
    private MaterialSearchView editTextSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_brand);
        initializeAllVariable();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Brands");
        }
        // The flag is stored as a string. A value other than 1 hides the button, and non-numeric
        // text makes parseInt throw.
        if (Integer.parseInt(saveDataManager.getCreateBrand()) == 1) {
            createBrand.setVisibility(View.VISIBLE);
        } else {
            createBrand.setVisibility(View.GONE);
        }
        setView();
        createBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCreateUpdateScreen("create", null);

            }
        });
    }

    /**
     * The operation string is passed through as given. The "brand" extra is attached only when a
     * brand is supplied; the create button's call passes null.
     */
    public void goToCreateUpdateScreen(String operation, BrandObject brandObject) {
        Intent nextScreen = new Intent(this, CreateUpdateBrandActivity.class);
        nextScreen.putExtra("operation", operation);
        if (brandObject != null) {
            nextScreen.putExtra("brand", brandObject);
        }
        startActivity(nextScreen);
    }

    /**
     * Wires the presenter to this activity as its view and sets the list's layout. heading is
     * bound here so onSuccess can use it.
     */
    private void initializeAllVariable() {
        toolbar = findViewById(R.id.toolbar);
        saveDataManager = SaveDataManager.getInstance(this);
        progressBar = findViewById(R.id.progressBar);
        createBrand = findViewById(R.id.create_brand);
        allBrandDataLoader = new AllBrandDataLoader(this);
        allBrandPresenter = new AllBrandPresenter(this, allBrandDataLoader);
        brandRecyclerview = findViewById(R.id.list_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        brandRecyclerview.setLayoutManager(layoutManager);
        brandRecyclerview.setItemAnimator(new DefaultItemAnimator());
        editTextSearch = findViewById(R.id.editTextSearch);
        heading = findViewById(R.id.heading);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Up goes through onBackPressed, so it also closes the search or routes to
            // HomeActivity.
            case android.R.id.home:
                onBackPressed();
                break;
            // Returning true keeps the search item from reaching the superclass handler.
            case R.id.action_search:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open search box is closed first. Otherwise the normal back runs, then HomeActivity is
        // started with FLAG_ACTIVITY_CLEAR_TOP, which finishes the activities above an existing
        // HomeActivity in the task, and this screen finishes.
        if (editTextSearch.isSearchOpen()) {
            editTextSearch.closeSearch();
        } else {
            super.onBackPressed();
            Intent intent=new Intent(AllBrandActivity.this,HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        editTextSearch.setMenuItem(searchItem);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, so brands created or edited in
        // CreateUpdateBrandActivity appear without a manual refresh.
        allBrandPresenter.onContinue();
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
                // Filtering waits for the first non-empty load, since the adapter is created only
                // in onSuccess.
                try {
                    if (allBrandsAdapter != null) {
                        allBrandsAdapter.getFilter().filter(newText);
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

    /**
     * Only hides the bar; the tint set in startLoader stays on the drawable.
     */
    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorMsg(String msg) {
        showAlert(msg);
    }

    /**
     * getData() here is the brand list itself. A "success" with zero brands shows the empty
     * message and hides the list, and any other status goes to showAlert with the server's
     * message. Each load replaces the old adapter with a new one.
     */
    @Override
    public void onSuccess(AllBrandResponse allBrandResponse) {
        if (allBrandResponse.getStatus().equals("success")) {
            if (allBrandResponse.getData().size() > 0) {
                allBrandsAdapter = new AllBrandsAdapter(this, allBrandResponse.getData());
                brandRecyclerview.setAdapter(allBrandsAdapter);
                brandRecyclerview.setVisibility(View.VISIBLE);
                heading.setVisibility(View.GONE);
            } else {
                heading.setText("There are no Brands");
                brandRecyclerview.setVisibility(View.GONE);
                heading.setVisibility(View.VISIBLE);
            }
        } else {
            showAlert(allBrandResponse.getMessage());
        }
    }
}
