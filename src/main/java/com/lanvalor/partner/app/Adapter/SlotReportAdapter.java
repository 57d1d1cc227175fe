/*
 * Lists slot report entries, one row per SlotResolved, showing the vm id, the slot id, the failure
 * count and the blocked time shortened to hour and day/month. The static SlotReportActivity.type
 * is read on every bind and chooses the rest of the row. "blocked" hides the success column and
 * shows the time since failure, and "resolved" shows the resolved time and the resolved minutes.
 * Any other value leaves those two views as the layout or an earlier bind set them.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.SlotReportActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.SlotResolved;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SlotReportAdapter extends RecyclerView.Adapter<SlotReportAdapter.Adapter> {
    private Context context;
    private List<SlotResolved> slotReportList;


    public SlotReportAdapter(Context context, List<SlotResolved> slotReportList) {
        this.context = context;
        this.slotReportList = slotReportList;
    }


    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, final int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.slot_report_item, parent, false);
        layoutView.setTag(viewType);
        return new Adapter(layoutView);
    }

    @Override
    public void onBindViewHolder(final Adapter holder, final int position) {

        holder.tv_vm_id.setText("" + slotReportList.get(position).getVmId());
        holder.tv_slot_id.setText("" + slotReportList.get(position).getSlotId());
        holder.tv_failure_count.setText("" + slotReportList.get(position).getFailCount());
        // shown as "HH-dd/MM"
        String blockTime = formatDate(slotReportList.get(position).getBlockedAt().substring(0, 16));
        // In "dd/MM/yyyy HH" the hour sits at index 11 to 12 and "dd/MM" at index 0 to 4. So a
        // result shaped "DD/MM/YYYY hh" becomes "hh-DD/MM".
        String blockedAt = blockTime.substring(11, 13) + "-" + blockTime.substring(0, 5);
        holder.tv_time_at_failure.setText("" + blockedAt);
        if (SlotReportActivity.type.equalsIgnoreCase("blocked")) {
            // Each branch sets the visibility of tv_success_time itself, because a recycled holder
            // keeps whatever an earlier bind left.
            holder.tv_success_time.setVisibility(View.GONE);
            holder.tv_time_at_resolve.setText("" + slotReportList.get(position).getTimeSinceFailure());
        } else if (SlotReportActivity.type.equalsIgnoreCase("resolved")) {
            // getResolvedAt() goes through the same 16-character cut and formatDate, so in
            // resolved mode it must be set and at least 16 characters long.
            String reolvedTime = formatDate(slotReportList.get(position).getResolvedAt().substring(0, 16));
            String resolvedAt = reolvedTime.substring(11, 13) + "-" + reolvedTime.substring(0, 5);

            holder.tv_time_at_resolve.setText("" + resolvedAt);

            holder.tv_success_time.setVisibility(View.VISIBLE);
            holder.tv_success_time.setText("" + slotReportList.get(position).getResolvedTimeMinutes());
        }

    }

    @Override
    public int getItemCount() {
        return slotReportList == null ? 0 : slotReportList.size();
    }

    public class Adapter extends RecyclerView.ViewHolder {

        private TextView tv_vm_id;
        private TextView tv_slot_id;
        private TextView tv_failure_count;
        private TextView tv_time_at_failure;
        private TextView tv_time_at_resolve;
        private TextView tv_success_time;


        public Adapter(View layoutView) {
            super(layoutView);
            initAllChannelCardviews(layoutView);
        }

        private void initAllChannelCardviews(View layoutView) {

            tv_vm_id = layoutView.findViewById(R.id.tv_vm_id);
            tv_slot_id = layoutView.findViewById(R.id.tv_slot_id);
            tv_failure_count = layoutView.findViewById(R.id.tv_failure_count);
            tv_time_at_failure = layoutView.findViewById(R.id.tv_time_at_failure);
            tv_time_at_resolve = layoutView.findViewById(R.id.tv_time_at_resolve);
            tv_success_time = layoutView.findViewById(R.id.tv_success_time);

        }
    }

    /**
     * Parses with "yyyy-MM-dd HH:mm" and reformats as "dd/MM/yyyy HH", dropping the minutes. The
     * four-digit year keeps the hour at index 11, where the callers' substring calls expect it.
     */
    private String formatDate(String oldDate) {
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        DateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy HH");
        Date date = null;
        try {
            date = originalFormat.parse(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return targetFormat.format(date);
    }
}
