/*
 * Shows ticket sub-sub-types in list_of_ticket_sub_type rows and lets a search narrow them by name
 * or answer text. ticketSubSubTypes keeps the full set, while filterList is what binding and
 * counting read, and it starts as the same list. ValueFilter builds the narrowed list on a
 * background thread, and publishResults swaps it into filterList before refreshing. Tapping a row
 * opens AddTicketActivity with the chosen item plus the ticket type and subtype held in static
 * fields of TicketSubSubTypeActivity.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.AddTicketActivity;
import com.lanvalor.partner.app.Activities.TicketSubSubTypeActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubSubType;

import java.util.ArrayList;
import java.util.List;

public class TicketSubSubTypeAdapter extends RecyclerView.Adapter<TicketSubSubTypeAdapter.Adapter> implements Filterable {

    private Context context;
    List<TicketSubSubType> ticketSubSubTypes;
    List<TicketSubSubType> filterList;
    /**
     * getFilter creates this lazily and reuses it for every query.
     */
    private ValueFilter valueFilter;

    public TicketSubSubTypeAdapter(Context context, List<TicketSubSubType> ticketSubSubTypes) {
        this.context = context;
        this.ticketSubSubTypes = ticketSubSubTypes;
        this.filterList = ticketSubSubTypes; //for search and bind view
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_ticket_sub_type,parent,false);
        // getItemViewType returns the position, so this tag records the position the view was
        // first created for.
        view.setTag(viewType);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, int position) {
        // Reads from filterList, so positions count filtered rows, not the full list.
        final TicketSubSubType ticketSubSubType=filterList.get(position);
        // String.valueOf turns a null name or answer into the text "null" instead of failing.
        holder.taskType.setText(String.valueOf(ticketSubSubType.getSubSubtypeName()));
        holder.taskName.setText(String.valueOf(ticketSubSubType.getSubSubTypeAnswer()));
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddTicketActivity.class);
                // Type and subtype are read from static fields when the row is tapped, so they
                // must be set before then. The chosen item itself goes in as an extra.
                intent.putExtra("TicketType",TicketSubSubTypeActivity.ticketType);
                intent.putExtra("TicketSubType",TicketSubSubTypeActivity.ticketSubType);
                intent.putExtra("TicketSubSubType", ticketSubSubType);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return filterList == null ? 0 : filterList.size();
    }
    public class Adapter extends RecyclerView.ViewHolder
    {
        ImageView taskImage;
        public TextView taskName;
        public TextView taskType;
        RelativeLayout relativeLayout;

        public Adapter(View itemView) {
            super(itemView);
            taskName=itemView.findViewById(R.id.task_name);
            taskType=itemView.findViewById(R.id.task_type);
            relativeLayout=itemView.findViewById(R.id.relative_layout);
        }
    }
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView then only reuses a
     * holder for the same position, so one holder exists per distinct position shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // An empty query restores the full list reference itself, undoing any earlier
            // narrowing.
            String filterString = charSequence.toString();
            List<TicketSubSubType> result;
            if (filterString.isEmpty()) {
                result = ticketSubSubTypes;
            } else {
                List<TicketSubSubType> filteredList = new ArrayList<>();
                if (ticketSubSubTypes != null) {
                    for (TicketSubSubType l : ticketSubSubTypes) {
                        // Matching is a case-insensitive substring test on either field. The query
                        // "pay" keeps an item named "Payment issue" or one whose answer contains
                        // "PAY". Null fields compare as the text "null".
                        if (String.valueOf(l.getSubSubtypeName()).toLowerCase().contains(filterString.toLowerCase()) ||
                                String.valueOf(l.getSubSubTypeAnswer()).toLowerCase().contains(filterString.toLowerCase())) {
                            filteredList.add(l);
                        }
                    }
                }
                // The result is handed to publishResults, which sets filterList on the UI thread.
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // After the swap, getItemCount and onBindViewHolder read the new list, and
            // notifyDataSetChanged redraws every row.
            filterList = (List<TicketSubSubType>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
