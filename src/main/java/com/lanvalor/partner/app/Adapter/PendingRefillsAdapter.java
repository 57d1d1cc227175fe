/*
 * Shows one row per PendingKit in the list_of_pending_refills layout, with the vending machine
 * name, its id prefixed with "VM-", and a remote image loaded by Picasso. Tapping a row passes
 * that kit to HomeActivity.showKitTransfer, so the context given to the constructor must be a
 * HomeActivity, or the cast fails at click time.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.HomeActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.PendingKit;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PendingRefillsAdapter extends RecyclerView.Adapter<PendingRefillsAdapter.Adapter> {

    /**
     * Read only by the click handler, which casts it to HomeActivity.
     */
    private Context context;
    /**
     * The constructor keeps this reference as given, so the owner must call the notify methods
     * after changing the list.
     */
    private List<PendingKit> kits;

    public PendingRefillsAdapter(Context context, List<PendingKit> kits) {
        this.context = context;
        this.kits = kits;
    }

    @Override
    public PendingRefillsAdapter.Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_pending_refills, parent, false);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(final PendingRefillsAdapter.Adapter holder, int position) {
        // Positions index kits directly, and getItemCount returns kits.size(), so a position is
        // always in range.
        final PendingKit pendingKit = kits.get(position);
        holder.VMName.setText(pendingKit.getVending_machine_name());
        // For example, machine id 12 is shown as "VM-12".
        holder.VMId.setText("VM-" + pendingKit.getVending_machine_id());

        // The image name is appended to a fixed base path, and fit() scales the picture to the
        // ImageView's measured bounds.
        Picasso.with(holder.VMImage.getContext()).load("https://media.example/images/" + pendingKit.getVending_machine_image()).fit().into(holder.VMImage);

        // The listener is replaced on every bind, so a recycled holder always reports the kit it
        // currently shows.
        holder.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) context).showKitTransfer(pendingKit);
            }
        });

    }

    @Override
    public int getItemCount() {
        return kits.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated and reused on every bind.
     */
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
}
