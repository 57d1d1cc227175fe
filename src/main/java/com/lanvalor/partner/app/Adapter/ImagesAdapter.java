/*
 * Shows one remote image per file name in a RecyclerView. Each URL is built by putting a fixed
 * asset base address in front of the name, and Picasso loads the image into the row's ImageView.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.Adapter> {

    private Context context;
    private ArrayList<String> filenames;

    public ImagesAdapter(Context context, ArrayList<String> ls) {
        this.context = context;
        this.filenames = ls;
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_image, parent, false);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, int position) {
        // Both the bare name and the full URL are logged on every bind.
        String filename = filenames.get(position);
        Log.e("TAG", "onBindViewHolder: "+filename );
        // A null name skips loading and leaves the ImageView as it already is.
        if (filename!=null){
            String url = "https://assets.example/dcprod/"+filename;
            Log.e("TAG", "onBindViewHolder: "+url );
            // Picasso fetches asynchronously, using the holder's own context.
            Picasso.with(holder.itemView.getContext()).load(url).into(holder.filename);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the file name list, so the list must not be null.
        return filenames.size();
    }

    public class Adapter extends RecyclerView.ViewHolder{
        ImageView filename;

        public Adapter(@NonNull View itemView) {
            super(itemView);
            filename = itemView.findViewById(R.id.image);
        }
    }
}
