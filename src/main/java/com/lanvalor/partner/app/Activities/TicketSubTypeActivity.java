package com.lanvalor.partner.app.Activities;

import android.os.Bundle;

import com.lanvalor.partner.app.Adapter.TicketSubTypeAdapter;
import com.lanvalor.partner.app.Contract.TicketSubTypeContract;
import com.lanvalor.partner.app.DataLoader.TicketSubTypeDataLoader;
import com.lanvalor.partner.app.Presenter.TicketSubTypePresenter;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubTypeResponse;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketType;

/**
 * Sub-types of the chosen ticket type (extra "TaskType"), searchable; the type is kept in the
 * static ticketType for the next hop.
 */
public class TicketSubTypeActivity extends TicketStepActivity implements TicketSubTypeContract.View {

    public static TicketType ticketType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList("Select Issue");

        TicketSubTypePresenter ticketSubTypePresenter = new TicketSubTypePresenter(this, new TicketSubTypeDataLoader(this));
        if (getIntent().getSerializableExtra("TaskType") != null) {
            ticketType = (TicketType) getIntent().getSerializableExtra("TaskType");
            ticketSubTypePresenter.onContinue(Integer.parseInt(ticketType.getId()));
        }
    }

    @Override
    public void onSuccess(TicketSubTypeResponse ticketSubTypeResponse) {
        if (ticketSubTypeResponse.getData() != null) {
            showList(new TicketSubTypeAdapter(this, ticketSubTypeResponse.getData()));
        }
    }
}
