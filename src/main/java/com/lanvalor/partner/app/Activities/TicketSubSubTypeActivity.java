package com.lanvalor.partner.app.Activities;

import android.os.Bundle;

import com.lanvalor.partner.app.Adapter.TicketSubSubTypeAdapter;
import com.lanvalor.partner.app.Contract.TicketSubSubTypeContract;
import com.lanvalor.partner.app.DataLoader.TicketSubSubTypeDataLoader;
import com.lanvalor.partner.app.Presenter.TicketSubSubTypePresenter;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubSubTypeResponse;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubType;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketType;

/**
 * Sub-sub-types of the chosen sub-type (extras "TicketType", "TicketSubType"), searchable; both are
 * kept in statics for the next hop.
 */
public class TicketSubSubTypeActivity extends TicketStepActivity implements TicketSubSubTypeContract.View {

    public static TicketType ticketType;
    public static TicketSubType ticketSubType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList("Select Detail");

        TicketSubSubTypePresenter ticketSubSubTypePresenter = new TicketSubSubTypePresenter(this, new TicketSubSubTypeDataLoader(this));
        ticketType = (TicketType) getIntent().getSerializableExtra("TicketType");
        if (getIntent().getSerializableExtra("TicketSubType") != null) {
            ticketSubType = (TicketSubType) getIntent().getSerializableExtra("TicketSubType");
            ticketSubSubTypePresenter.onContinue(ticketSubType.getId());
        }
    }

    @Override
    public void onSuccess(TicketSubSubTypeResponse ticketSubSubTypeResponse) {
        if (ticketSubSubTypeResponse.getData() != null) {
            showList(new TicketSubSubTypeAdapter(this, ticketSubSubTypeResponse.getData()));
        }
    }
}
