/*
 * Lists version records (serial id, machine id and version number) in a RecyclerView, and filters
 * them by machine id. Rows are read from filterList, which starts as the same list as
 * vmResponseArrayList and is replaced when ValueFilter publishes. The version number is shown
 * underlined, and tapping it opens DetailVersionActivity. The activity receives the machine id,
 * version, date and description of the row at that moment.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.DetailVersionActivity;
import com.lanvalor.partner.app.Model.GetVersionNumberList;
import com.lanvalor.partner.app.R;

import java.util.ArrayList;

public class VersionAdapter extends RecyclerView.Adapter<VersionAdapter.Adapter> implements Filterable {
    private Context context;
    private ArrayList<GetVersionNumberList> vmResponseArrayList;
    /**
     * The list the rows display and the click handler reads. It changes only in publishResults.
     */
    ArrayList<GetVersionNumberList> filterList;
    private ValueFilter valueFilter;

    public VersionAdapter(ArrayList<GetVersionNumberList> vendingMachineArrayList, Context context) {
        this.context = context;
        this.vmResponseArrayList = vendingMachineArrayList;
        this.filterList = vendingMachineArrayList;
    }

    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.version_item, parent, false);
        // The tag holds the view type, which getItemViewType sets equal to the position.
        view.setTag(viewType);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(Adapter holder, int position) {
        updateRow(position, holder);
    }

    private void updateRow(int position, final Adapter holder) {
        // Binding reads the filtered list, so position refers to the rows currently shown.
        final GetVersionNumberList versionItem = filterList.get(position);
        SpannableString content = null;
        // String.valueOf turns whatever getVersion returns into text, so a null reference shows as
        // "null". The underline spans the whole string, from 0 to its length.
        content = new SpannableString(String.valueOf(versionItem.getVersion()));
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mVersionNumber.setText(content);
        // LinkMovementMethod plus a red highlight make the number behave like a link when pressed.
        holder.mVersionNumber.setMovementMethod(LinkMovementMethod.getInstance());
        holder.mVersionNumber.setHighlightColor(Color.RED);
        // The first column shows the record's id, not its index in the list.
        holder.mSrNo.setText(String.valueOf(versionItem.getId()));
        holder.mVmId.setText(String.valueOf(versionItem.getVm_id()));
        // The click reads filterList at click time using the holder's current adapter position,
        // and does nothing while that position is not yet known after a data change.
        holder.mVersionNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || pos >= filterList.size()) {
                    return;
                }
                Intent intent = new Intent(context, DetailVersionActivity.class);
                intent.putExtra("vmId", filterList.get(pos).getVm_id() + "");
                intent.putExtra("version", filterList.get(pos).getVersion() + "");
                intent.putExtra("date", filterList.get(pos).getDate());
                intent.putExtra("description", filterList.get(pos).getDescription());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (filterList == null) {
            return 0;
        }
        return filterList.size();
    }

    @Override
    public Filter getFilter() {
        // Created lazily once and reused across searches.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not reused across positions.
        return position;
    }

    /**
     * Keeps the three text views looked up once per holder.
     */
    public class Adapter extends RecyclerView.ViewHolder {
        private TextView mSrNo;
        private TextView mVmId;
        private TextView mVersionNumber;

        public Adapter(View itemView) {
            super(itemView);
            initAllChannelCardviews(itemView);
        }

        private void initAllChannelCardviews(View itemView) {
            mSrNo = itemView.findViewById(R.id.s_no_tv);
            mVmId = itemView.findViewById(R.id.vm_id_tv);
            mVersionNumber = itemView.findViewById(R.id.vm_version_tv);
        }
    }

    //Filter Class
    public class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString();
            ArrayList<GetVersionNumberList> filterList;
            // An empty search restores the full list reference, not a copy.
            if (filterString.isEmpty()) {
                filterList = vmResponseArrayList;
            } else {
                filterList = new ArrayList<GetVersionNumberList>();
                if (vmResponseArrayList != null) {
                    for (GetVersionNumberList responseList : vmResponseArrayList) {
                        // Matching is a case-insensitive substring of the machine id; for example,
                        // "12" matches ids 112 and 512.
                        if (String.valueOf(responseList.getVm_id()).toLowerCase().contains(filterString.toLowerCase())) {
                            filterList.add(responseList);
                        }
                    }
                }
            }
            FilterResults results = new FilterResults();
            // This filterList is the local list chosen above. publishResults assigns it to the
            // field on the UI thread.
            results.values = filterList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Notify the List-Adapter about the Data-Changes
            filterList = (ArrayList<GetVersionNumberList>) results.values;
            // Rebinds all rows, because the displayed list was swapped wholesale.
            notifyDataSetChanged();
        }
    }
}
