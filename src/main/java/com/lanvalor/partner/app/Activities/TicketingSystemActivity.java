package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.AsanaAllMyTicketAdapter;
import com.lanvalor.partner.app.Adapter.TicketTypeAdapter;
import com.lanvalor.partner.app.Contract.AsanaGetAllTaskContract;
import com.lanvalor.partner.app.Contract.TicketTypeContract;
import com.lanvalor.partner.app.DataLoader.AsanaGetAllTaskDataLoader;
import com.lanvalor.partner.app.DataLoader.TicketTypeDataLoader;
import com.lanvalor.partner.app.Presenter.AsanaGetAllTaskPresenter;
import com.lanvalor.partner.app.Presenter.TicketTypePresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaGetAllResponse;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketTypeResponse;

/**
 * Ticket home: the ticket types to raise a new ticket from, and the user's own Asana tickets.
 */
public class TicketingSystemActivity extends BaseActivity implements TicketTypeContract.View, AsanaGetAllTaskContract.View {

    private Toolbar toolbar;
    private ProgressBar progressBar;
    private RecyclerView ticketTypeRecyclerView;
    private RecyclerView myTicketRecyclerView;
    private TicketTypePresenter ticketTypePresenter;
    private AsanaGetAllTaskPresenter asanaGetAllTaskPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticketing_system);

        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        ticketTypeRecyclerView = findViewById(R.id.ticket_type_list);
        myTicketRecyclerView = findViewById(R.id.my_ticket_list);

        setSupportActionBar(toolbar);
        showBackAndTitle("Raise Ticket");

        ticketTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myTicketRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        ticketTypePresenter = new TicketTypePresenter(this, new TicketTypeDataLoader(this));
        asanaGetAllTaskPresenter = new AsanaGetAllTaskPresenter(this, new AsanaGetAllTaskDataLoader(this));
        ticketTypePresenter.onContinue();
        asanaGetAllTaskPresenter.onContinue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // This screen can be the root of a fresh task (after an update), so back leads to Home.
        super.onBackPressed();
        Intent intent = new Intent(TicketingSystemActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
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
    public void onSuccess(TicketTypeResponse ticketTypeResponse) {
        if (ticketTypeResponse.getData() != null) {
            ticketTypeRecyclerView.setAdapter(new TicketTypeAdapter(this, ticketTypeResponse.getData()));
        }
    }

    @Override
    public void onSuccess(AsanaGetAllResponse asanaGetAllResponse) {
        if (asanaGetAllResponse.getAsanaAllUsersData() != null) {
            myTicketRecyclerView.setAdapter(new AsanaAllMyTicketAdapter(this, asanaGetAllResponse.getAsanaAllUsersData()));
        }
    }

    @Override
    public void onSuccessAttachments(AsanaGetAllResponse asanaGetAllResponse) {

    }

    @Override
    public void errorMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelClick() {

    }
}
