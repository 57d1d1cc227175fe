/*
 * Shows RefillsStartedKit records in the same row layout as the pending list: machine name, a
 * "VM-" prefixed id and a Picasso-loaded image. Tapping a row starts VMRefillingActivity, passing
 * the kit's id and the kit object as extras, and then finishes the host screen. The context must
 * therefore be an Activity, because the click handler casts it.
 */
package com.lanvalor.partner.app.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.VMRefillingActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.RefillsStartedKit;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingRefillsAdapterStarted extends RecyclerView.Adapter<PendingRefillsAdapterStarted.Adapter> {

    private Context context;
    private List<RefillsStartedKit> kits;

    public PendingRefillsAdapterStarted(Context context, List<RefillsStartedKit> kits) {
        this.context = context;
        this.kits = kits;
    }

    @Override
    public PendingRefillsAdapterStarted.Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_pending_refills, parent, false);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(final PendingRefillsAdapterStarted.Adapter holder, int position) {
        // Logs the list size on each bind. This is a debug trace only, and the row does not depend
        // on it.
        Log.d("kitSize############", "="+kits.size());
        final RefillsStartedKit pendingKit = kits.get(position);

        Log.d("vmName############", "="+pendingKit.getVending_machine_name());
        Log.d("vmId############", "="+pendingKit.getVending_machine_id());
        // Logs the full image address built the same way as the Picasso load below.
        Log.d("vmImage############", "=https://media.example/images/" + pendingKit.getVending_machine_image());


        holder.VMName.setText(pendingKit.getVending_machine_name());
        // For example, machine id 7 is shown as "VM-7".
        holder.VMId.setText("VM-" + pendingKit.getVending_machine_id());

        Picasso.with(holder.VMImage.getContext()).load("https://media.example/images/" + pendingKit.getVending_machine_image()).fit().into(holder.VMImage);

        // The listener is rebound on every bind, so the captured pendingKit always matches the row
        // on screen.
        holder.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject kitData = new JSONObject();
                // A JSONException from put is caught and printed, so a failure leaves the object
                // partly filled and the click still goes on to start the activity.
                try {
                    kitData.put("vmId", pendingKit.getVending_machine_id());
                    kitData.put("kitId", pendingKit.getDashboard_user_kit_id());
                    kitData.put("vmName", pendingKit.getVending_machine_name());
                    kitData.put("vmImage", pendingKit.getVending_machine_image());
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                Intent intent = new Intent(context, VMRefillingActivity.class);
                // "kitRefillId" carries getId(), which is a separate value from the dashboard kit
                // id put into the JSON object above.
                intent.putExtra("kitRefillId", pendingKit.getId());
                // Intent.putExtra only accepts an object that is Serializable or Parcelable, so
                // RefillsStartedKit must be one of these to compile here.
                intent.putExtra("KitObjectStarted", pendingKit);
                // The new screen is started before this one finishes, so pressing back from the
                // refilling screen does not return to this list.
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return kits.size();
    }

    /**
     * Holds the same four views as PendingRefillsAdapter's holder, found once per inflated row.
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
