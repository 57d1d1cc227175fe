/*
 * Lists health alert entries, one row per NotHealthAlertData, showing its VM id, name, time since
 * last update and speed. Tapping the name opens VmDetailsActivity for that entry and then finishes
 * the current screen, so the context passed in must be an Activity.
 */
package com.lanvalor.partner.app.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.VmDetailsActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.NotHealthAlertData;

import java.util.List;

public class HealthAlertAdapter extends RecyclerView.Adapter<HealthAlertAdapter.Adapter> {

    /**
     * Only the reference is kept, so later changes to this list appear once the adapter is
     * notified.
     */
    private List<NotHealthAlertData> healthAlertDataList;
    private Context context;

    public HealthAlertAdapter(List<NotHealthAlertData> notAddedVMData, Context context) {
        this.context = context;
        this.healthAlertDataList = notAddedVMData;
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert, parent, false);
        view.setTag(viewType);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter viewAdapter, int position) {
        // All binding work is done in updateRow.
        updateRow(position, viewAdapter);
    }

    private void updateRow(int position, Adapter viewAdapter) {
        final NotHealthAlertData healthAlertData = healthAlertDataList.get(position);

        viewAdapter.vmID.setText(String.valueOf(healthAlertData.getVmId()));
        viewAdapter.vmName.setText(healthAlertData.getVmName());
        viewAdapter.time.setText(String.valueOf(healthAlertData.getTimeSinceLastUpdate()));
        viewAdapter.speed.setText(String.valueOf(healthAlertData.getSpeed()));

        viewAdapter.vmName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is sent as a string under "vmId" and the name under "vmName".
                // REORDER_TO_FRONT brings an existing VmDetailsActivity forward instead of
                // stacking a new one.
                Intent vmListIntent = new Intent(context, VmDetailsActivity.class);
                vmListIntent.putExtra("vmId",String.valueOf(String.valueOf(healthAlertData.getVmId())));
                vmListIntent.putExtra("vmName",healthAlertData.getVmName());
                vmListIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The new activity is started first, then the current one is finished through a
                // cast of context to Activity.
                context.startActivity(vmListIntent);
                ((Activity)context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return healthAlertDataList == null ? 0 : healthAlertDataList.size();
    }

    public class Adapter extends RecyclerView.ViewHolder{
        private TextView vmID, vmName, time, speed;

        public Adapter(@NonNull View itemView) {
            super(itemView);
            initAllChannelCardviews(itemView);
        }

        /**
         * Called once from the holder constructor, so each row looks up its four TextViews only
         * when it is created.
         */
        private void initAllChannelCardviews(View view) {

            vmID = (TextView) view.findViewById(R.id.vmid);
            vmName = (TextView) view.findViewById(R.id.vmname);
            time = (TextView) view.findViewById(R.id.time);
            speed = (TextView) view.findViewById(R.id.speed);
        }
    }
}
