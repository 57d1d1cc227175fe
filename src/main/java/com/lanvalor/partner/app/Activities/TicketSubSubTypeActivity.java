package com.lanvalor.partner.app.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.TicketSubSubTypeAdapter;
import com.lanvalor.partner.app.Contract.TicketSubSubTypeContract;
import com.lanvalor.partner.app.DataLoader.TicketSubSubTypeDataLoader;
import com.lanvalor.partner.app.Presenter.TicketSubSubTypePresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubSubTypeResponse;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubType;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketType;

/**
 * Sub-sub-types of the chosen sub-type (extras "TicketType", "TicketSubType"), searchable; both are
 * kept in statics for the next hop.
 */
public class TicketSubSubTypeActivity extends AppCompatActivity implements TicketSubSubTypeContract.View {

    public static TicketType ticketType;
    public static TicketSubType ticketSubType;

    private Toolbar toolbar;
    private ProgressBar progressBar;
    private EditText edtSearch;
    private RecyclerView recyclerView;
    private TicketSubSubTypeAdapter ticketSubSubTypeAdapter;
    private TicketSubSubTypePresenter ticketSubSubTypePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_sub_type);

        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        edtSearch = findViewById(R.id.search_value);
        recyclerView = findViewById(R.id.recycler_view);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Select Detail");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ticketSubSubTypeAdapter != null) {
                    ticketSubSubTypeAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ticketSubSubTypePresenter = new TicketSubSubTypePresenter(this, new TicketSubSubTypeDataLoader(this));
        ticketType = (TicketType) getIntent().getSerializableExtra("TicketType");
        if (getIntent().getSerializableExtra("TicketSubType") != null) {
            ticketSubType = (TicketSubType) getIntent().getSerializableExtra("TicketSubType");
            ticketSubSubTypePresenter.onContinue(ticketSubType.getId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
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
    public void onSuccess(TicketSubSubTypeResponse ticketSubSubTypeResponse) {
        if (ticketSubSubTypeResponse.getData() != null) {
            ticketSubSubTypeAdapter = new TicketSubSubTypeAdapter(this, ticketSubSubTypeResponse.getData());
            recyclerView.setAdapter(ticketSubSubTypeAdapter);
        }
    }

    @Override
    public void errorMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelClick() {

    }
}
