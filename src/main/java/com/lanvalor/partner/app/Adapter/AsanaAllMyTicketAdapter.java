/*
 * Lists tickets, showing each ticket's gid with a prefix and its name. Tapping a row starts
 * ViewTicketActivity with the gid in the "ticketId" extra. The stored context launches that
 * screen, and no new-task flag is set on the intent, so the context should be an Activity.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.ViewTicketActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaAllUsersData;

import java.util.List;

public class AsanaAllMyTicketAdapter extends RecyclerView.Adapter<AsanaAllMyTicketAdapter.Adapter> {

    /*Ticket List*/
    List<AsanaAllUsersData> allTaskData;

    private Context context;

    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_of_all_tickets, parent, false);
        return new Adapter(v);
    }


    public AsanaAllMyTicketAdapter(Context context, List<AsanaAllUsersData> allTaskData){

        this.context = context;
        this.allTaskData = allTaskData;
    }

    @Override
    public void onBindViewHolder(Adapter holder, final int position) {


        final AsanaAllUsersData ticket = allTaskData.get(position);



        /*Setting text on Text View*/
        holder.ticketId.setText("Ticket Id: #"+ticket.getGid());
        holder.ticketName.setText(ticket.getName());

        // Set a click listener for the row layout.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("TAG", "onClick: "+ticket.getGid() );
                Intent intent = new Intent(context, ViewTicketActivity.class);
                // The gid is passed under the key "ticketId", which the receiving screen has to
                // read with the same key.
                intent.putExtra("ticketId", ticket.getGid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is not null-checked, so it must be non-null when the adapter is created.
        return allTaskData.size();
    }


    /**
     * View holder for one ticket row: id text, name text and the clickable layout.
     */
    public class Adapter extends RecyclerView.ViewHolder {
        TextView ticketId;
        TextView ticketName;
        RelativeLayout layout;

        public Adapter(View itemView) {
            super(itemView);
            ticketId = (TextView)itemView.findViewById(R.id.ticket_id);
            ticketName = (TextView)itemView.findViewById(R.id.ticket_name);
            layout = (RelativeLayout) itemView.findViewById(R.id.relative_layout);

        }

    }
}
