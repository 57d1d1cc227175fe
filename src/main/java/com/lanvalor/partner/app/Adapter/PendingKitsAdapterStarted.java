/*
 * Lists pending kits with the vending machine name, its id prefixed with "VM-", and its image
 * loaded from a fixed media path plus the image name. Tapping a row starts SampleActivity with the
 * machine id, kit id and machine name as string extras, then finishes the host activity.
 */
package com.lanvalor.partner.app.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.SampleActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.PendingKit;
import com.squareup.picasso.Picasso;

import java.util.List;

// RECYCLERVIEW ADAPTER TO DISPLAY LIST OF PENDING KITS
public class PendingKitsAdapterStarted extends RecyclerView.Adapter<PendingKitsAdapterStarted.Adapter> {

    private Context context;
    /**
     * Stored by reference, not copied.
     */
    private List<PendingKit> kits;

    // CONSTRUCTOR
    public PendingKitsAdapterStarted(Context context, List<PendingKit> kits) {
        this.context = context;
        this.kits = kits;
    }

    // ADAPTER CLASS
    public class Adapter extends RecyclerView.ViewHolder {
        TextView VMName, VMId;
        ImageView VMImage;
        LinearLayout pendingLayout;


        public Adapter(View itemView) {
            super(itemView);
            VMName = (TextView) itemView.findViewById(R.id.name_tv);
            VMId = (TextView) itemView.findViewById(R.id.vmid_tv);
            VMImage = (ImageView) itemView.findViewById(R.id.image);
            pendingLayout = (LinearLayout) itemView.findViewById(R.id.pending_layout);
        }
    }

    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_of_pending_refills, parent, false);
        Adapter viewHolder = new Adapter(view);
        return viewHolder;
    }

    // INITIALIZE VIEWS AND DEFINE CLICK EVENTS OF VIEWS
    @Override
    public void onBindViewHolder(Adapter holder, int position) {
        final PendingKit kit = kits.get(position);
        holder.VMName.setText(kit.getVending_machine_name());
        // The id is prefixed, so id 12 shows as "VM-12".
        holder.VMId.setText("VM-" + kit.getVending_machine_id());

        // The image name is appended to a fixed media path; fit() scales it to the view, with no
        // placeholder or error drawable.
        Picasso.with(holder.VMImage.getContext()).load("https://s3.ap-south-1.amazonaws.com/partner-media/dcprod/" + kit.getVending_machine_image()).fit().into(holder.VMImage);
        holder.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SampleActivity for the bound kit, then finishes the host, so the context
                // must be an Activity and Back does not return to this screen.
                Intent intent = new Intent(context, SampleActivity.class);
                // String.valueOf sends each id as a string extra whatever type its getter returns.
                intent.putExtra("vmId", String.valueOf(kit.getVending_machine_id()));
                intent.putExtra("kitId", String.valueOf(kit.getId()));
                intent.putExtra("vmName", kit.getVending_machine_name());
                context.startActivity(intent);
                ((Activity)context).finish();

            }
        });
    }

    // GET ITEM COUNT
    @Override
    public int getItemCount() {
        // kits must be non-null.
        return kits.size();
    }
}
