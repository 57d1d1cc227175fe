/*
 * Lets the vendor pick one variant from a list that the presenter fills in pages of ten, then
 * hands the vendor and the chosen variant to SetPricingActivity. The offset and loadingMore fields
 * tie the scroll listener to onSuccess and errorMsg. A scroll to the end raises offset by ten and
 * sets loadingMore. The answer then either appends that page, or, when the page is empty or the
 * request fails, steps offset back. Any answer that arrives while loadingMore is false replaces
 * the whole list, clears the selection and hides the set-price bar, which is how the first load
 * and the reload after closing the search reset the screen.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.AllVariantSelectorAdapter;
import com.lanvalor.partner.app.Contract.VariantSelectorContract;
import com.lanvalor.partner.app.DataLoader.VariantSelectorDataLoader;
import com.lanvalor.partner.app.Presenter.VariantSelectorPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VariantSelectorObject;
import com.lanvalor.partner.app.Response.VariantSelectorResponse;
import com.lanvalor.partner.app.Response.VendorObject;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of creating a vendor's product: pick one variant (10 a page, more on scrolling to the
 * end, or a server search), then "Set Price" opens SetPricingActivity.
 */
public class SelectVariantsActivity extends SearchListActivity implements VariantSelectorContract.View {

    /**
     * ReviewProductActivity closes this screen through it once the product is created.
     */
    public static SelectVariantsActivity selectVariantsActivity;
    /**
     * Shown by the adapter while a variant is selected.
     */
    public LinearLayout setPriceLayout;

    Toolbar toolbar;
    ProgressBar progressBar;
    TextView heading;
    RecyclerView variantRecyclerview;
    VariantSelectorPresenter variantSelectorPresenter;
    AllVariantSelectorAdapter allVariantSelectorAdapter;
    /**
     * Backing list for the adapter. A next page is added to it in place, while a fresh load swaps
     * in a new list and a new adapter.
     */
    List<VariantSelectorObject> variantList = new ArrayList<>();
    /**
     * Stays null when the intent has no extras, and is passed on to SetPricingActivity as it is.
     */
    VendorObject vendorObject = null;
    /**
     * Variant last tapped in the adapter. It is null until a tap and again after every fresh load,
     * and the set-price click does nothing while it is null.
     */
    VariantSelectorObject selectedVariantObject = null;
    /**
     * Offset of the last page asked for. It starts at 0 and moves in steps of ten: 0, 10, 20.
     */
    int offset = 0;
    /**
     * True from a next-page request until its answer or error arrives. It blocks a second page
     * request meanwhile and tells onSuccess to append rather than replace.
     */
    boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_variants);
        selectVariantsActivity = this;
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        heading = findViewById(R.id.heading);
        // editTextSearch comes from SearchListActivity and must be bound before setView, which
        // configures it.
        editTextSearch = findViewById(R.id.editTextSearch);
        setPriceLayout = findViewById(R.id.set_price_layout);
        variantRecyclerview = findViewById(R.id.list_rv);
        variantRecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        variantRecyclerview.setItemAnimator(new DefaultItemAnimator());
        setSupportActionBar(toolbar);
        showBackAndTitle("Select Variant");
        if (getIntent().getExtras() != null) {
            vendorObject = getIntent().getExtras().getParcelable("vendorObject");
        }
        // The presenter reports back through the VariantSelectorContract.View methods below:
        // startLoader, hideLoader, onSuccess and errorMsg.
        variantSelectorPresenter = new VariantSelectorPresenter(this, new VariantSelectorDataLoader(this));
        setView();
        // Stays hidden until the adapter shows it for a selection.
        setPriceLayout.setVisibility(View.GONE);
        setPriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedVariantObject != null) {
                    Intent intent = new Intent(SelectVariantsActivity.this, SetPricingActivity.class);
                    intent.putExtra("vendorObject", vendorObject);
                    intent.putExtra("variantSelectorObject", selectedVariantObject);
                    startActivity(intent);
                }
            }
        });
        variantRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for when the list is scrolled to its end.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loadingMore && !editTextSearch.isSearchOpen()) {
                    // Set before the request so later scroll callbacks in the same fling do not
                    // ask again. For example, the first end-of-list scroll moves offset from 0 to
                    // 10 and requests "10".
                    loadingMore = true;
                    offset += 10;
                    variantSelectorPresenter.onContinue(String.valueOf(offset));
                }
            }
        });
        // First page at offset 0. Its answer arrives with loadingMore false, so it builds the list
        // and the adapter.
        variantSelectorPresenter.onContinue(String.valueOf(offset));
    }

    /**
     * Called by the adapter with the tapped variant.
     */
    public void selectedVariant(VariantSelectorObject variantSelectorObject) {
        selectedVariantObject = variantSelectorObject;
    }

    private void setView() {
        editTextSearch.setEllipsize(true);
        listenToSearch();
        editTextSearch.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
                // Back to the first page of all variants.
                offset = 0;
                variantSelectorPresenter.onContinue(String.valueOf(offset));
            }
        });
    }

    @Override
    public void startLoader() {
        // The tint is applied again on every load; MULTIPLY blends the colour into the spinner's
        // drawable.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(VariantSelectorResponse response) {
        // Captured before the flag is cleared, because the flag must be released on every path,
        // including the failure return just below.
        boolean nextPage = loadingMore;
        loadingMore = false;
        // Any status other than "success" (in any letter case) shows the server's message and
        // leaves both the list and offset as they were.
        if (!"success".equalsIgnoreCase(response.getStatus())) {
            showAlert(response.getMessage());
            return;
        }
        // A null data field is treated as an empty page.
        List<VariantSelectorObject> data = response.getData() == null ? new ArrayList<VariantSelectorObject>() : response.getData();
        if (nextPage) {
            if (data.isEmpty()) {
                // Nothing past the end; stay on the last page.
                offset -= 10;
            } else {
                // The page's items are added after those already shown, and the adapter is told to
                // redraw.
                variantList.addAll(data);
                allVariantSelectorAdapter.notifyDataSetChanged();
            }
            return;
        }
        // A fresh answer: a copy of the data replaces the list, and the old selection is dropped
        // because it may not be in the new list.
        variantList = new ArrayList<>(data);
        selectedVariantObject = null;
        setPriceLayout.setVisibility(View.GONE);
        if (variantList.size() > 0) {
            // A new adapter is built for each fresh list rather than updating the old one.
            allVariantSelectorAdapter = new AllVariantSelectorAdapter(this, variantList);
            variantRecyclerview.setAdapter(allVariantSelectorAdapter);
            variantRecyclerview.setVisibility(View.VISIBLE);
            heading.setVisibility(View.GONE);
        } else {
            // An empty fresh answer hides the list and shows this text instead; any earlier
            // adapter stays attached but hidden.
            heading.setText("There are no Variants");
            variantRecyclerview.setVisibility(View.GONE);
            heading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void errorMsg(String msg) {
        // Example: a failed request for offset 20 brings offset back to 10, so the next
        // end-of-list scroll asks for 20 again.
        if (loadingMore) {
            // The page was not loaded; ask for it again on the next scroll.
            offset -= 10;
        }
        loadingMore = false;
        showAlert(msg);
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    protected Filterable filterable() {
        // Null until the first non-empty fresh load has built an adapter.
        return allVariantSelectorAdapter;
    }

    @Override
    protected void onSearchSubmit(String query) {
        // The search goes to the server. While the search view is open, the scroll listener asks
        // for no further pages.
        variantSelectorPresenter.onsearch(query);
    }
}
