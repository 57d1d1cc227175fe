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

import com.lanvalor.partner.app.Adapter.TicketSubTypeAdapter;
import com.lanvalor.partner.app.Contract.TicketSubTypeContract;
import com.lanvalor.partner.app.DataLoader.TicketSubTypeDataLoader;
import com.lanvalor.partner.app.Presenter.TicketSubTypePresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubTypeResponse;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketType;

/**
 * Sub-types of the chosen ticket type (extra "TicketType"), searchable; the type is kept in the
 * static ticketType for the next hop.
 */
public class TicketSubTypeActivity extends AppCompatActivity implements TicketSubTypeContract.View {

    public static TicketType ticketType;

    private Toolbar toolbar;
    private ProgressBar progressBar;
    private EditText edtSearch;
    private RecyclerView recyclerView;
    private TicketSubTypeAdapter ticketSubTypeAdapter;
    private TicketSubTypePresenter ticketSubTypePresenter;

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
            actionBar.setTitle("Select Issue");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ticketSubTypeAdapter != null) {
                    ticketSubTypeAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ticketSubTypePresenter = new TicketSubTypePresenter(this, new TicketSubTypeDataLoader(this));
        if (getIntent().getSerializableExtra("TicketType") != null) {
            ticketType = (TicketType) getIntent().getSerializableExtra("TicketType");
            ticketSubTypePresenter.onContinue(Integer.parseInt(ticketType.getId()));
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
    public void onSuccess(TicketSubTypeResponse ticketSubTypeResponse) {
        if (ticketSubTypeResponse.getData() != null) {
            ticketSubTypeAdapter = new TicketSubTypeAdapter(this, ticketSubTypeResponse.getData());
            recyclerView.setAdapter(ticketSubTypeAdapter);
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
