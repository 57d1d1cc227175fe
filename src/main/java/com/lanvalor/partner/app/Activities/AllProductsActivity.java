/*
 * Shows the products of one vendor, which is passed in the launching intent as the parcelable
 * extra "vendorObject". onCreate binds the views, builds the presenter with its data loader, fills
 * the vendor header and wires the create button to SelectVariantsActivity with the same vendor.
 * Each onResume asks the presenter for that vendor's products. The presenter reports back through
 * startLoader, hideLoader, errorMsg and onSuccess, and onSuccess installs a new adapter. The
 * toolbar search view filters whichever adapter is current as the query text changes.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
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

import com.lanvalor.partner.app.Adapter.AllProductsAdapter;
import com.lanvalor.partner.app.Contract.AllProductsContract;
import com.lanvalor.partner.app.DataLoader.AllProductDataLoader;
import com.lanvalor.partner.app.Presenter.AllProductPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AllProductResponse;
import com.lanvalor.partner.app.Response.VendorObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class AllProductsActivity extends BaseActivity implements AllProductsContract.View {
    Toolbar toolbar;
    SaveDataManager saveDataManager;
    AllProductDataLoader allProductDataLoader;
    AllProductPresenter allProductPresenter;
    /**
     * Null until the first successful response with rows; the search listener checks for null, so
     * typing before then filters nothing.
     */
    AllProductsAdapter allProductsAdapter;
    private ProgressBar progressBar;
    private MaterialSearchView editTextSearch;
    TextView id,idHeading,nameHeading,name,heading,createProduct;
    /**
     * initView reads this without a null check, so the activity has to be started with the extra
     * present.
     */
    VendorObject vendorObject = null;
    RecyclerView productRecyclerview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_products);
        // Views and the presenter must exist before the toolbar becomes the action bar and before
        // initView and setView use them.
        initializeAllVariable();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Products");
        }
        Bundle bundle = getIntent().getExtras();
        // getExtras() is used directly, so the launching intent must carry extras.
        if (getIntent().getExtras().getParcelable("vendorObject") != null) {
            vendorObject = bundle.getParcelable("vendorObject");
        }
        initView();
        setView();
        createProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllProductsActivity.this, SelectVariantsActivity.class);
                // The same vendor is passed on, so the next screen works on the vendor shown here.
                intent.putExtra("vendorObject",vendorObject);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        idHeading.setText("VENDOR ID");
        nameHeading.setText("VENDOR NAME");
        id.setText(vendorObject.getId());
        name.setText(vendorObject.getName());
        // The stored create-products setting must parse as an integer; 1 shows the create button
        // and any other number hides it, for example "0" gives GONE.
        if(Integer.parseInt(saveDataManager.getCreateProducts()) ==1){
            createProduct.setVisibility(View.VISIBLE);
        }else {
            createProduct.setVisibility(View.GONE);
        }
    }

    private void initializeAllVariable() {
        toolbar = findViewById(R.id.toolbar);
        saveDataManager = SaveDataManager.getInstance(this);
        progressBar = findViewById(R.id.progressBar);
        id = findViewById(R.id.id);
        name = findViewById(R.id.name);
        heading = findViewById(R.id.heading);
        idHeading = findViewById(R.id.id_heading);
        nameHeading = findViewById(R.id.name_heading);
        createProduct = findViewById(R.id.create_product);

        productRecyclerview = findViewById(R.id.list_rv);
        LinearLayoutManager tagsLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        productRecyclerview.setLayoutManager(tagsLayoutManager);
        productRecyclerview.setItemAnimator(new DefaultItemAnimator());

        editTextSearch = findViewById(R.id.editTextSearch);

        allProductDataLoader = new AllProductDataLoader(this);
        allProductPresenter = new AllProductPresenter(this, allProductDataLoader);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Returning true leaves opening the search to the MaterialSearchView, which is bound
            // to this item in onCreateOptionsMenu.
            case R.id.action_search:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search, and the screen is left only when no search is open.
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
        editTextSearch.setMenuItem(item);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(vendorObject != null ){
            // The products are fetched again each time the screen returns to the foreground, for
            // example after coming back from SelectVariantsActivity.
            allProductPresenter.onContinue(vendorObject.getId());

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
            public boolean onQueryTextChange(String s) {
                try {
                    if(allProductsAdapter != null){
                        // Filtering runs through the adapter's Filter over the rows already
                        // loaded; no new request is made.
                        allProductsAdapter.getFilter().filter(s);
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
        // MULTIPLY tints the indeterminate drawable with the given green before the bar is shown.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorMsg(String s) {
        showAlert(s);

    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onSuccess(AllProductResponse body) {
        Log.e("TAG", "onSuccess: 1");

        // The status must equal "success" exactly; any other value shows the server's message
        // instead of touching the list.
        if(body.getStatus().equals("success")){
            if(body.getData().size() > 0){
                // Each successful response replaces the previous adapter, and later search text
                // filters this new one.
                allProductsAdapter = new AllProductsAdapter(this,body.getData());
                productRecyclerview.setAdapter(allProductsAdapter);
                productRecyclerview.setVisibility(View.VISIBLE);
                heading.setVisibility(View.GONE);

            }else {
                // An empty product list swaps the list for this message rather than showing an
                // empty list.
                heading.setText("There are no Products");
                productRecyclerview.setVisibility(View.GONE);
                heading.setVisibility(View.VISIBLE);
            }
        }else {
            showAlert(body.getMessage());
        }
    }
}
