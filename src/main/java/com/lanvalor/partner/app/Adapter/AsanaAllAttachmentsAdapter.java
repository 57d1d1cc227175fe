/*
 * Lists items by name. Tapping an item passes its gid to onContinue on the
 * asanaGetAttachmentPresenter of the hosting AttachmentDetailActivity. The context is cast to that
 * activity on every click, so the adapter must be created with it.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.AttachmentDetailActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaAllUsersData;

import java.util.List;

public class AsanaAllAttachmentsAdapter extends RecyclerView.Adapter<AsanaAllAttachmentsAdapter.Adapter> {

    /*Attachment List*/
    List<AsanaAllUsersData> allTaskData;

    private Context context;

    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_of_attachment, parent, false);
        return new Adapter(v);
    }


    public AsanaAllAttachmentsAdapter(Context context, List<AsanaAllUsersData> allTaskData){

        this.context = context;
        this.allTaskData = allTaskData;
    }

    @Override
    public void onBindViewHolder(Adapter holder, final int position) {


        // Only getName and getGid are used from each item.
        final AsanaAllUsersData ticket = allTaskData.get(position);



        /*Setting text on Text View*/
        holder.ticketName.setText(ticket.getName());

        // Set a click listener for the row layout.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener captures this row's item, so the tap uses that item's gid.
                Log.e("TAG", "onClick: "+ticket.getGid() );
                ((AttachmentDetailActivity)context).asanaGetAttachmentPresenter.onContinue(ticket.getGid());
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check here, so the list passed in has to be non-null.
        return allTaskData.size();
    }


    /**
     * View holder for one row; the RelativeLayout is the tap target.
     */
    public class Adapter extends RecyclerView.ViewHolder {
        TextView ticketName;
        RelativeLayout layout;

        public Adapter(View itemView) {
            super(itemView);
            ticketName = (TextView)itemView.findViewById(R.id.name);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);

        }

    }
}
