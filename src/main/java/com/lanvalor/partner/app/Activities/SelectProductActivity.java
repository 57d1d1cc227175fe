/*
 * Lists menu products for a chosen meal type, ten per page, through SelectProductPresenter, which
 * reports back via the SelectProductContract.View callbacks. initView asks for meal types, and
 * onMealTypeSuccess fills the spinner with them plus a placeholder entry. Each spinner selection
 * clears the list and asks for the page at offset 0. Scrolling down to the last row calls
 * loadMore, which shows a null loading row, then a second later removes it, moves offset forward
 * by limit and asks for the next page. onSuccess either creates the adapter over the first page or
 * appends later pages, and errorMsg rolls the offset back when a page fails.
 */
package com.lanvalor.partner.app.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.SelectProductsAdapter;
import com.lanvalor.partner.app.Contract.SelectProductContract;
import com.lanvalor.partner.app.DataLoader.SelectProductDataLoader;
import com.lanvalor.partner.app.Presenter.SelectProductPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.GetMealTypeResponse;
import com.lanvalor.partner.app.Response.GetMealsMenuProductResponse;
import com.lanvalor.partner.app.Response.MealType;
import com.lanvalor.partner.app.Response.MealsMenuProductModel;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

public class SelectProductActivity extends BaseActivity implements SelectProductContract.View {
    Toolbar toolbar;
    private MaterialSearchView editTextSearch;
    private SelectProductDataLoader selectProductDataLoader;
    private SelectProductPresenter selectProductPresenter;
    private ProgressBar progressBar;
    private SelectProductsAdapter selectProductsAdapter;
    private RecyclerView rv_product;
    /**
     * Shared with the adapter, where a null entry stands for the loading row that loadMore adds.
     * onSuccess may replace this reference with the response's own list.
     */
    private List<MealsMenuProductModel> productList = new ArrayList<>();
    private TextView tv_no_product_found;
    int count;
    private Spinner spinner_mealType;
    /**
     * Parallel arrays indexed by spinner position: mealTypeId[i] and mealTypeName[i] describe the
     * same entry.
     */
    private String[] mealTypeId;
    private String[] mealTypeName;
    private String selectedMealTypeId;
    private String selectedMealType;
    /**
     * offset is the first row of the next request and limit is the page size, so pages are
     * requested at 0, 10, 20 and so on.
     */
    int offset = 0;
    int limit = 10;
    /**
     * True from a loadMore call until its page is appended or fails; while it is true, scrolling
     * starts no new load.
     */
    boolean isLoading = false;
    List<MealType> mealTypeList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product);

        // initView must run first, because the scroll and spinner listeners below dereference the
        // views it looks up.
        initView();

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("Select Product");
        }
        initScrollListener();
        listener();
    }

    private void listener() {
        spinner_mealType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedMealTypeId = mealTypeId[i];
                selectedMealType = mealTypeName[i];
                // isLoading is reset here so the new meal type can page again.
                isLoading = false;
                offset = 0;
                productList.clear();
                // The meal type's name, not its id, is sent as the filter.
                selectProductPresenter.getProductList(String.valueOf(limit), String.valueOf(offset),selectedMealType);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initView() {
        progressBar = findViewById(R.id.progressBar);
        toolbar = findViewById(R.id.toolbar);
        editTextSearch = findViewById(R.id.editTextSearch);
        selectProductDataLoader = new SelectProductDataLoader(this);
        selectProductPresenter = new SelectProductPresenter(this, selectProductDataLoader);
        selectProductPresenter.getMealType();
        rv_product = findViewById(R.id.rv_product);
        tv_no_product_found = findViewById(R.id.tv_no_product_found);
        spinner_mealType = findViewById(R.id.spinner_mealType);

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rv_product.setLayoutManager(manager);
        rv_product.setItemAnimator(new DefaultItemAnimator());

    }

    private void initScrollListener() {
        rv_product.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls, where dy is greater than 0, can trigger paging.
                if (dy > 0) {

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (!isLoading) {
                        // Fires when the last row is fully visible; with 10 products it waits for
                        // position 9. isLoading is set right after, so later scroll events do not
                        // queue more loads.
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == (productList.size() - 1)) {
                            loadMore();
                            isLoading = true;
                        }
                    }

                }
            }
        });
    }

    private void loadMore() {
        // The null entry is the loading row that the adapter shows at the end.
        productList.add(null);
        // The insert notice is posted, so it runs after the current scroll callback returns rather
        // than inside it.
        rv_product.post(new Runnable() {
            @Override
            public void run() {
                selectProductsAdapter.notifyItemInserted(productList.size() - 1);
            }
        });

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Does nothing if the list was cleared or refilled in the meantime, for example
                // after a new meal type was picked, so offset is not advanced for a stale page.
                if (productList.isEmpty() || productList.get(productList.size() - 1) != null) {
                    return;
                }
                // Removes the loading row: with 10 products plus the null row, index 10 goes, size
                // returns to 10, and item 10 is reported removed.
                productList.remove(productList.size() - 1);
                int scrollPosition = productList.size();
                selectProductsAdapter.notifyItemRemoved(scrollPosition);
                Log.e("TAG", "run: limit"+limit+"offset"+offset);
                // offset advances by one page before the request, for example from 0 to 10.
                offset += limit;
                Log.e("TAG", "run: limit"+limit+"offset"+offset);
                selectProductPresenter.getProductList(String.valueOf(limit), String.valueOf(offset),selectedMealType);
            }

        },1000);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed and then also falls through to the superclass; the
        // search item is consumed with no other action.
        switch (item.getItemId()) {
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
        // Back first closes an open search view, so only a second press leaves the activity.
        if (editTextSearch.isSearchOpen()) {
            editTextSearch.closeSearch();
        } else
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // The search item is hidden but is still handed to the search view.
        item.setVisible(false);
        editTextSearch.setMenuItem(item);
        return true;
    }

    private void setView() {
        editTextSearch.setEllipsize(true);
        // Both query handlers return true and take no other action, and the show and close
        // callbacks are empty.
        editTextSearch.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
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
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorMsg(String msg) {
        // With nothing listed yet, an error shows the empty-state text.
        if (productList.isEmpty()) {
            tv_no_product_found.setVisibility(View.VISIBLE);
            rv_product.setVisibility(View.GONE);
        }
        // A failed page undoes loadMore's advance; for example, offset 10 goes back to 0, and
        // clearing isLoading lets the next scroll request offset 10 again.
        if (isLoading) {
            offset -= limit;
            isLoading = false;
        }
    }

    @Override
    public void onSuccess(GetMealsMenuProductResponse data) {
        // A missing or empty page shows the empty state only when nothing is listed; on a later
        // page the current rows stay.
        if (data.getData().getList() == null  ||  data.getData().getList().size()==0){
              if (productList.size() == 0) {
                  rv_product.setVisibility(View.GONE);
                  tv_no_product_found.setVisibility(View.VISIBLE);
              }
        }else {
            rv_product.setVisibility(View.VISIBLE);
            tv_no_product_found.setVisibility(View.GONE);
            // On the first page, the list reference becomes the response's list and a new adapter
            // is attached. Later pages are copied onto the end, and the whole adapter is
            // refreshed.
            if (productList.size()== 0) {
                productList = data.getData().getList();
                selectProductsAdapter = new SelectProductsAdapter(this, productList);
                rv_product.setAdapter(selectProductsAdapter);

            } else {
                for (int i = 0; i < data.getData().getList().size(); i++) {
                    productList.add(data.getData().getList().get(i));
                }
                selectProductsAdapter.notifyDataSetChanged();
                // Cleared here on append, so paging stays blocked until the second page, or later
                // pages, arrive.
                isLoading = false;
            }

        }
    }

    @Override
    public void onMealTypeSuccess(GetMealTypeResponse data) {
        // Skipped entirely when the response has no meal types, which leaves the spinner without
        // an adapter.
        if (data.getData().getList().size() != 0) {
            mealTypeList = data.getData().getList();
            // The placeholder is appended to the response's list after the real types; for
            // example, three types give arrays of length four with the placeholder at index 3,
            // which is then selected.
            MealType dummy = new MealType("0", "Select Meal Type");
            mealTypeList.add(dummy);
            mealTypeId = new String[mealTypeList.size()];
            mealTypeName = new String[mealTypeList.size()];
            for (int i = 0; i < mealTypeList.size(); i++) {
                mealTypeName[i] = mealTypeList.get(i).getType();
                mealTypeId[i] = mealTypeList.get(i).getId();
            }
            ArrayAdapter<String> adapters = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, mealTypeName);
            adapters.setDropDownViewResource(android.R.layout.simple_list_item_1);
            spinner_mealType.setAdapter(adapters);
            spinner_mealType.setSelection(mealTypeList.indexOf(dummy));

        }
    }

    @Override
    public void onCancelClick() {


    }


}
