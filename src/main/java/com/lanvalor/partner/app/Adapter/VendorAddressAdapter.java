/*
 * Lists vendor addresses in a RecyclerView, filling each row with id, state, city, house line,
 * street and GSTIN, plus an active switch. Blank or failing optional fields show "-". The edit
 * icon appears only when the saved create-vendor setting is 1. Tapping it asks the hosting
 * AllVendorAddressesActivity to open its update screen for that address.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.AllVendorAddressesActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VendorAddress;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.List;

public class VendorAddressAdapter extends RecyclerView.Adapter<VendorAddressAdapter.Adapter> {
    private Context context;
    List<VendorAddress> vendorAddresslist;
    SaveDataManager saveDataManager;

    public VendorAddressAdapter(Context context, List<VendorAddress> vendorAddressesList) {
        this.context = context;
        this.vendorAddresslist = vendorAddressesList;
        // The shared settings instance is fetched once here and read on every bind by initView.
        saveDataManager = SaveDataManager.getInstance(context);
    }


    @NonNull
    @Override
    public VendorAddressAdapter.Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_all_vendor_address, parent, false);
        return new VendorAddressAdapter.Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter holder, int position) {
        // Adapter positions index the list directly; this adapter has no filtering.
        final VendorAddress model = vendorAddresslist.get(position);

        // Edit visibility is set on every bind because recycled holders keep whatever visibility
        // the previous row left.
        initView(holder);

        holder.vendorAddressId.setText(model.getId());
        holder.vendorAddressState.setText(model.getStateName());
        holder.vendorAddressCity.setText(model.getCityName());
        // Any exception while setting the house line falls back to "-".
        try {
            holder.vendorAddressHouse.setText(model.getAddressLine1());
        } catch (Exception ex) {
            holder.vendorAddressHouse.setText("-");
        }
        // A null street throws inside the try and lands in the catch, so null and empty both show
        // "-". GSTIN below follows the same rule.
        try {
            if (model.getStreet().isEmpty())
                holder.vendorAddress.setText("-");
            else
                holder.vendorAddress.setText(model.getStreet());
        } catch (Exception ex) {
            holder.vendorAddress.setText("-");
        }
        try {
            if (model.getGstin().isEmpty())
                holder.vendorAddressGST.setText("-");
            else
                holder.vendorAddressGST.setText(model.getGstin());
        } catch (Exception ex) {
            holder.vendorAddressGST.setText("-");
        }
        // The listener captures this row's model, and the cast requires the context to be an
        // AllVendorAddressesActivity.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AllVendorAddressesActivity) context).goToCreateUpdateScreen("update", model);
            }
        });

        // Only the exact string "1" means active. Putting the literal first keeps a null value
        // from throwing.
        if ("1".equals(model.getIsActive())) {
            holder.isActive.setChecked(true);
        } else {
            holder.isActive.setChecked(false);
        }

    }

    private void initView(@NonNull final Adapter holder) {
        // The saved value must parse as an integer, or parseInt throws NumberFormatException
        // during binding.
        if (Integer.parseInt(saveDataManager.getCreateVendor()) == 1) {
            holder.editButton.setVisibility(View.VISIBLE);
        } else {
            holder.editButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (vendorAddresslist == null)
            return 0;
        else
            return vendorAddresslist.size();
    }

    public class Adapter extends RecyclerView.ViewHolder {

        public TextView vendorAddressId;
        public TextView vendorAddressState;
        public TextView vendorAddressCity;
        public TextView vendorAddressHouse;
        public TextView vendorAddress;
        public TextView vendorAddressGST;
        ImageView editButton;
        Switch isActive;

        public Adapter(View itemView) {
            super(itemView);
            vendorAddressId = itemView.findViewById(R.id.vendor_address_id);
            vendorAddressState = itemView.findViewById(R.id.vendor_address_state);
            vendorAddressCity = itemView.findViewById(R.id.vendor_address_city);
            vendorAddressHouse = itemView.findViewById(R.id.vendor_address_house_no);
            vendorAddress = itemView.findViewById(R.id.vendor_address);
            vendorAddressGST = itemView.findViewById(R.id.vendor_gst);
            editButton = itemView.findViewById(R.id.edit_button);
            isActive = itemView.findViewById(R.id.activeStatus);

        }
    }
}
