package com.lanvalor.partner.app.Activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.R;

/**
 * A step of raising a ticket: a list the search box filters. The subclass shows its adapter
 * through showList.
 */
public class TicketStepActivity extends BaseActivity {

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private Filterable listAdapter;

    protected void setUpList(String title) {
        setContentView(R.layout.activity_ticket_sub_type);

        Toolbar toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        EditText edtSearch = findViewById(R.id.search_value);
        recyclerView = findViewById(R.id.recycler_view);

        setSupportActionBar(toolbar);
        showBackAndTitle(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listAdapter != null) {
                    listAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    protected <A extends RecyclerView.Adapter<?> & Filterable> void showList(A adapter) {
        listAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void startLoader() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    public void errorMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void onCancelClick() {

    }
}
