/*
 * Shows a fixed two-row reminder list in list_of_things_to_remember. Each row pairs a label with a
 * bundled drawable loaded through Picasso. Both rows come from two parallel arrays indexed by the
 * same position, and no outside data is bound.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.R;
import com.squareup.picasso.Picasso;

public class ThingstoRememberAdapter extends RecyclerView.Adapter<ThingstoRememberAdapter.Adapter> {

    private Context context;

    /**
     * getItemCount uses this array's length, while onBindViewHolder also indexes name with the
     * same position. Both arrays must therefore keep the same length and order.
     */
    private Integer[] images = { R.drawable.helmet ,R.drawable.keychain};

    private String[] name = {"Helmet " , "Keys"};

    public ThingstoRememberAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_things_to_remember,parent,false);

        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, int position) {
        // Labels are shown exactly as stored, including the trailing space in the first entry.
        holder.name.setText(name[position]);

            Picasso.with(holder.image.getContext())
                    .load(images[position])
                    .fit()
                    .into(holder.image);


    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public class Adapter extends RecyclerView.ViewHolder
    {
        TextView name;
        ImageView image;

        public Adapter(View itemView) {
            super(itemView);

            name=itemView.findViewById(R.id.name_tv);
            image=itemView.findViewById(R.id.image);
        }
    }
}
