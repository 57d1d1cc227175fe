/*
 * Lists the slots of one machine in item_suggestive_list rows. Each row shows the slot identifier,
 * product code, product name, active and hold quantities, and a computed quantity still to add.
 * The holder finds its six TextViews once. onBindViewHolder defers to updateRow, which reads the
 * record at that position and derives the to-add figure from the slot capacity. Rows only display
 * data and have no click handling.
 */
package com.lanvalor.partner.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VmItemDetailList;

import java.util.List;

public class SuggestiveListAdadpter extends RecyclerView.Adapter<SuggestiveListAdadpter.Adapter> {

    private List<VmItemDetailList> vmItemDetailLists;
    private Context context;
    private  boolean firstTime;
    private int Slot_capacity;
    public SuggestiveListAdadpter(List<VmItemDetailList> vmItemDetailLists, Context context) {
        this.context = context;
        this.vmItemDetailLists = vmItemDetailLists;
        this.firstTime=false;
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestive_list, parent, false);
        view.setTag(viewType);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestiveListAdadpter.Adapter holder, int position) {
        updateRow(position, holder);

    }

    private void updateRow(int position, SuggestiveListAdadpter.Adapter holder) {
        VmItemDetailList vmItemDetailList = vmItemDetailLists.get(position);
        // Counts are wrapped in String.valueOf so setText shows them as text and does not look
        // them up as resource ids.
        holder.mActiveQuantity.setText(String.valueOf(vmItemDetailLists.get(position).getActive_count()));
        holder.mHoldQuantity.setText(String.valueOf(vmItemDetailLists.get(position).getHold_count()));
        holder.mProductCode.setText(String.valueOf(vmItemDetailLists.get(position).getManufacturer_variant_id()));
        // The quantity to add is capacity minus what is already active or on hold. A capacity of
        // 10 with 6 active and 1 on hold gives 3. The result goes negative when active plus hold
        // exceeds capacity, and it is shown as is.
        int toBeAdded= vmItemDetailLists.get(position).getSlot_capacity()-(vmItemDetailLists.get(position).getActive_count()+vmItemDetailLists.get(position).getHold_count());
        holder.mToBeAdded.setText(String.valueOf(toBeAdded));
        holder.mSlot.setText(String.valueOf(vmItemDetailLists.get(position).getSlot_identifier()));
        holder.mProductName.setText(vmItemDetailLists.get(position).getItemName());

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (vmItemDetailLists == null)
            return 0;
        else
            return vmItemDetailLists.size();
    }

    public class Adapter extends RecyclerView.ViewHolder {

        private TextView mSlot, mProductCode, mToBeAdded, mActiveQuantity, mHoldQuantity,mProductName;

        public Adapter(@NonNull View itemView) {
            super(itemView);
            initAllChannelCardviews(itemView);
        }

        @SuppressLint("WrongViewCast")
        private void initAllChannelCardviews(View view) {


            mSlot = view.findViewById(R.id.slot);
            mProductCode = view.findViewById(R.id.product_code);
            mActiveQuantity = view.findViewById(R.id.actice_quantity);
            mHoldQuantity = view.findViewById(R.id.hold_quantity);
            mToBeAdded = view.findViewById(R.id.to_be_added);
            mProductName=view.findViewById(R.id.product_name);

        }
    }

}
