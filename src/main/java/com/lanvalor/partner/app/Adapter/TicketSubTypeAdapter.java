/*
 * Shows ticket subtypes in list_of_ticket_sub_type rows, searchable by subtype name or answer
 * text, and opens the next level when a row is tapped. ticketSubTypes holds the full set and
 * filterList holds the rows on screen, both pointing at the same list until a search runs.
 * ValueFilter computes a narrowed list off the main thread, and publishResults installs it and
 * refreshes. A tap starts TicketSubSubTypeActivity with the chosen subtype and the ticket type
 * read from TicketSubTypeActivity's static field.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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

import com.lanvalor.partner.app.Activities.TicketSubSubTypeActivity;
import com.lanvalor.partner.app.Activities.TicketSubTypeActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubType;

import java.util.ArrayList;
import java.util.List;

public class TicketSubTypeAdapter extends RecyclerView.Adapter<TicketSubTypeAdapter.Adapter> implements Filterable {

    private Context context;
    List<TicketSubType> ticketSubTypes;
    List<TicketSubType> filterList;
    private ValueFilter valueFilter;

    public TicketSubTypeAdapter(Context context, List<TicketSubType> ticketSubTypes) {
        this.context = context;
        this.ticketSubTypes = ticketSubTypes;
        // Sharing the reference means filterList follows edits to the passed list until the first
        // non-empty search replaces it with a new list.
        this.filterList = ticketSubTypes; //for search and bind view
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the constructor context, so rows take that context's theme.
        View view= LayoutInflater.from(context).inflate(R.layout.list_of_ticket_sub_type,parent,false);
        // viewType equals the position here because getItemViewType returns it.
        view.setTag(viewType);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, int position) {
        Log.e("TAG", "onBindViewHolder: " );
        // The position indexes the filtered list, not the full one.
        final TicketSubType ticketSubType=filterList.get(position);
        holder.taskType.setText(String.valueOf(ticketSubType.getSubtypeName()));
        holder.taskName.setText(String.valueOf(ticketSubType.getSubTypeAnswer()));
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TicketSubSubTypeActivity.class);
                // The ticket type is a static field read at tap time, so it must already be set.
                // The subtype object goes in as an extra, which needs it to be Serializable or
                // Parcelable.
                intent.putExtra("TicketType",TicketSubTypeActivity.ticketType);
                intent.putExtra("TicketSubType",ticketSubType);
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
        // Built on first request, then reused for every later query.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever rebound to the position it
        // was created for.
        return position;
    }

    public class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            String filterString = charSequence.toString();
            List<TicketSubType> result;
            // An empty query puts back the full list reference.
            if (filterString.isEmpty()) {
                result = ticketSubTypes;
            } else {
                List<TicketSubType> filteredList = new ArrayList<>();
                if (ticketSubTypes != null) {
                    for (TicketSubType l : ticketSubTypes) {
                        // Case-insensitive substring match on either field, with null fields
                        // compared as the text "null". The query "ref" keeps a subtype named
                        // "Refund".
                        if (String.valueOf(l.getSubtypeName()).toLowerCase().contains(filterString.toLowerCase()) ||
                                String.valueOf(l.getSubTypeAnswer()).toLowerCase().contains(filterString.toLowerCase())) {
                            filteredList.add(l);
                        }
                    }
                }
                // A non-empty query always yields a new list. When nothing matches, or the source
                // list is null, that list is empty and the screen shows no rows rather than the
                // full set.
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread. The cast holds because performFiltering only ever stores a
            // List of TicketSubType in values.
            filterList = (List<TicketSubType>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
