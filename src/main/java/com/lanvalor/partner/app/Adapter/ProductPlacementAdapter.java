/*
 * Lists one row per ProductPlacementDetails entry, showing its machine id, machine name and count
 * in three text views. The inner class named Adapter is the row's view holder: it looks up the
 * views once, and onBindViewHolder fills them through updateRow for each position.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.ProductPlacementDetails;

import java.util.List;

public class ProductPlacementAdapter extends RecyclerView.Adapter<ProductPlacementAdapter.Adapter> {
    private List<ProductPlacementDetails> productPlacementDetailsList;
    private Context context;

    public ProductPlacementAdapter(List<ProductPlacementDetails> productPlacementDetailsList, Context context) {

        this.context = context;
        this.productPlacementDetailsList = productPlacementDetailsList;
    }

    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_placement, parent, false);
        // getItemViewType isn't overridden, so every row is tagged with the default view type 0.
        view.setTag(viewType);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, int position) {
        updateRow(position,  holder);
    }

    private void updateRow(int position, Adapter holder) {
        ProductPlacementDetails productPlacementDetails= productPlacementDetailsList.get(position);
        Log.d("Dev%%%%%%%%%%", productPlacementDetails+"");
        Log.d("Dev&&&&&&&&&&&&&&&", productPlacementDetails.getVmId()+"");
        // Appending an empty string turns each value into text, so a number never reaches the
        // setText overload that takes a string resource id, and a null value shows as "null".
        holder.mVmId.setText(productPlacementDetails.getVmId()+"");
        holder.mName.setText(productPlacementDetails.getVmName()+"");
        holder.mActive.setText(productPlacementDetails.getCount() + "");

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of a crash.
        return productPlacementDetailsList == null ? 0 : productPlacementDetailsList.size();
    }

    /**
     * Despite its name, this is the view holder for one row.
     */
    public class Adapter extends RecyclerView.ViewHolder {
        private TextView mVmId;
        private TextView mName;
        private TextView mActive;

        public Adapter(View itemView) {
            super(itemView);
            initAllChannelCardviews(itemView);
        }

        private void initAllChannelCardviews(View cardViewHab) {
            mVmId = cardViewHab.findViewById(R.id.vmid);
            mName = cardViewHab.findViewById(R.id.name);
            mActive = cardViewHab.findViewById(R.id.active);
        }

    }


}
