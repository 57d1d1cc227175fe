/*
 * Shows a list of ticket types as rows with a label and icon chosen by each type's id, and opens
 * TicketSubTypeActivity for the tapped type. The list is kept by reference from the constructor
 * and read on every bind and count. Taps start the sub-type screen through the same context that
 * inflates the rows.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.TicketSubTypeActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketType;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TicketTypeAdapter extends RecyclerView.Adapter<TicketTypeAdapter.Adapter> {

    /**
     * Row holder; the row's views are found once here, so binding does not search the layout
     * again.
     */
    public class Adapter extends RecyclerView.ViewHolder{
        public TextView taskType;
        public TextView taskName;

        RelativeLayout relativeLayout;
        ImageView taskImage;

        public Adapter(View view) {
            super(view);

            taskName = (TextView)view.findViewById(R.id.task_name);
            relativeLayout = (RelativeLayout)view.findViewById(R.id.relative_layout);
            taskImage = (ImageView)view.findViewById(R.id.task_image);

        }
    }
    List<TicketType> ticketTypes;
    private Context context;

    public TicketTypeAdapter(Context context, List<TicketType> ticketTypes) {
        this.context = context;
        this.ticketTypes = ticketTypes;
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_of_ticket_type,parent,false);
        // Tags the row with its view type; this adapter does not override getItemViewType, so
        // every row's tag is the default type 0.
        view.setTag(viewType);
        return new TicketTypeAdapter.Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, final int position) {
        final TicketType ticketType = ticketTypes.get(position);

        // The listener captures this position's TicketType and sends the whole object as the
        // "TaskType" extra, so the sub-type screen receives the tapped type itself rather than an
        // id.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context,TicketSubTypeActivity.class);
                intent.putExtra("TaskType",ticketType);
                context.startActivity(intent);

            }
        });

        // Ids are matched as strings "1" to "4", and each case sets a fixed label and a bundled
        // drawable fitted to the image view; any other id matches no case and leaves the name and
        // icon as they were.
        switch (ticketType.getId())
        {
            case "1":
                holder.taskName.setText("Vending Machine ");
                Picasso.with(holder.taskImage.getContext()).load(R.drawable.iconvm).fit().into(holder.taskImage);
                break;
            case "2":
                holder.taskName.setText("Dashboard User");
                Picasso.with(holder.taskImage.getContext()).load(R.drawable.dashboardusericon).fit().into(holder.taskImage);
                break;
            case "3":
                holder.taskName.setText("Manufacture ");
                Picasso.with(holder.taskImage.getContext()).load(R.drawable.manufacturericon).fit().into(holder.taskImage);
                break;
            case "4":
                holder.taskName.setText("Manufacturer Variant");
                Picasso.with(holder.taskImage.getContext()).load(R.drawable.mfidcon).fit().into(holder.taskImage);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null list passed to the constructor shows no rows
        // instead of failing.
        return ticketTypes == null ? 0 : ticketTypes.size();
    }

}
