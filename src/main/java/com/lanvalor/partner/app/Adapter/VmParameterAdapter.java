/*
 * Lists a machine's parameters by name and lets the user filter them by a case-insensitive
 * substring of the name. A tap opens PageActivity for that parameter, together with the machine id
 * given at construction. The full list never changes here; the filter builds a new list, and
 * publishResults swaps it into the displayed field before redrawing.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.PageActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.GetVmParameterListData;

import java.util.ArrayList;
import java.util.List;

public class VmParameterAdapter extends RecyclerView.Adapter<VmParameterAdapter.Adapter> implements Filterable {

    private Context context;
    private ValueFilter valueFilter;
    /**
     * Full list; every query searches this one, so an empty query can restore all rows.
     */
    private List<GetVmParameterListData> vmParameterListData;
    // currently displayed (possibly filtered) parameters
    List<GetVmParameterListData> GetVmParameterListData;
    /**
     * Machine id, passed unchanged to every PageActivity launch.
     */
    private String vmId;
    public class Adapter extends RecyclerView.ViewHolder {
        private TextView mItemName;
        private RelativeLayout mRootLayout;

        public Adapter(View view) {
            super(view);
            initAllChannelCardviews(view);
        }

        private void initAllChannelCardviews(View view) {
            mItemName = view.findViewById(R.id.name_tv);
            mRootLayout = (RelativeLayout) view.findViewById(R.id.all_channel_parent_view);
        }
    }


    public VmParameterAdapter(List<GetVmParameterListData>  vmParameterListData, Context context, String vmId) {
        this.context =context;
        this.vmParameterListData = vmParameterListData;
        // The displayed and full lists start as the same object until a filter result replaces the
        // displayed one.
        this.GetVmParameterListData=vmParameterListData;
        this.vmId=vmId;
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vm_parameter_item, parent, false);
        view.setTag(viewType);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, int position) {
        updateRow(position , holder);
    }

    private void updateRow(final int position, Adapter holder) {
        // Reads the displayed list, so the position follows the latest filter result.
        final GetVmParameterListData vmItem = GetVmParameterListData.get(position);
        holder.mItemName.setText(vmItem.getParameter_name());
        holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,PageActivity.class);
                // All three extras are sent as strings; String.valueOf turns a null vmId into
                // "null".
                intent.putExtra("id", String.valueOf(vmItem.getId()));
                intent.putExtra("name",String.valueOf(vmItem.getParameter_name()));
                intent.putExtra("vmId",String.valueOf(vmId));
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return GetVmParameterListData ==null ? 0 : GetVmParameterListData.size();
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            String query = constraint.toString();
            // Runs off the main thread. An empty query restores the full list; otherwise, for
            // example, "temp" keeps a parameter named "Temperature".
            if (query.isEmpty()) {
                results.values = vmParameterListData;
            } else {
                ArrayList<GetVmParameterListData> tempFilterList = new ArrayList<>();
                for (GetVmParameterListData vmItem : vmParameterListData) {
                    if (vmItem.getParameter_name().toLowerCase().contains(query.toLowerCase())) {
                        tempFilterList.add(vmItem);
                    }
                }
                results.values = tempFilterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // On the main thread, replaces the displayed list and redraws all rows.
            GetVmParameterListData = (ArrayList<GetVmParameterListData>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }
}
