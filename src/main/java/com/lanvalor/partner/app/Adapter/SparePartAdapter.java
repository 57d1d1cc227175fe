/*
 * Shows SpareRecord entries in list_of_sparepart rows with the item name, a recommended count, a
 * stock count and an optional suggested count, each next to the same bundled drawable. The nested
 * Adapter holder finds its views once when it is created. onBindViewHolder fills them for each
 * position and attaches a click handler to the row container. That handler opens
 * DetailSparePartActivity with the whole record as an extra.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.DetailSparePartActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.SpareRecord;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SparePartAdapter extends RecyclerView.Adapter<SparePartAdapter.Adapter> {
    List<SpareRecord> spareRecordList;

    Context context;
    /**
     * Caches the row's views on creation. ItemName is bound to id_iv and Recommended to name_tv,
     * as the layout ids stand.
     */
    public class Adapter extends RecyclerView.ViewHolder
    {
        public TextView ItemName;
        public TextView Recommended;
        public TextView stockTv;
        public TextView suggestedTv;

        private ImageView image;
        public RelativeLayout linearLayout;
        public Adapter(View itemView) {
            super(itemView);
            ItemName=itemView.findViewById(R.id.id_iv);
            Recommended=itemView.findViewById(R.id.name_tv);
            suggestedTv=itemView.findViewById(R.id.suggested_tv);
            stockTv=itemView.findViewById(R.id.stock_tv);
            image=itemView.findViewById(R.id.image);
            linearLayout=itemView.findViewById(R.id.all_channel_parent_view);
        }
    }

    public SparePartAdapter(List<SpareRecord> spareRecordList, Context context) {

        this.spareRecordList = spareRecordList;
        this.context = context;

    }

    @NonNull
    @Override
    public SparePartAdapter.Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_sparepart,parent,false);
        view.setTag(viewType);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, int position) {
        final SpareRecord spareRecord = spareRecordList.get(position);
        holder.ItemName.setText(spareRecord.getItem());
        // getRecommended and getIn_stock return objects whose toString follows a fixed label, so a
        // stock of 4 reads "stock : 4".
        holder.Recommended.setText("Recommended: " + spareRecord.getRecommended().toString());
        holder.stockTv.setText("stock : " + spareRecord.getIn_stock().toString());
        // Every row loads the same local drawable, and nothing in the record selects the image.
        Picasso.with(holder.itemView.getContext()).load(R.drawable.vm).into(holder.image);
        // A negative suggested value hides suggestedTv.
        if(spareRecord.getSuggested() >= 0) {
            // Visibility is set on both branches because holders are reused. Without this, a row
            // hidden for a value of -1 would stay hidden when rebound to a record whose suggested
            // value is 0.
            holder.suggestedTv.setVisibility(View.VISIBLE);
            holder.suggestedTv.setText(spareRecord.getSuggested().toString());
        } else {
            holder.suggestedTv.setText("");
            holder.suggestedTv.setVisibility(View.GONE);
        }
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(context , DetailSparePartActivity.class);
                // The record goes in as an extra, which needs SpareRecord to be Serializable or
                // Parcelable for this call to compile.
                intent.putExtra("detailSparePartObject", spareRecord);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return spareRecordList.size();
    }
}
