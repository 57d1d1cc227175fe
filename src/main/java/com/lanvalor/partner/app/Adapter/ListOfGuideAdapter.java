/*
 * Lists three guides for GuideActivity, each row with a title and a drawable image. Tapping a row
 * maps its position to a remote PDF URL and opens OthersActivity with that URL and the title as
 * heading.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.GuideActivity;
import com.lanvalor.partner.app.Activities.OthersActivity;
import com.lanvalor.partner.app.R;
import com.squareup.picasso.Picasso;

public class ListOfGuideAdapter extends RecyclerView.Adapter<ListOfGuideAdapter.Adapter> {
    private Context context;
    /**
     * images and name are read by the same position, so they must keep the same length and order;
     * getItemCount uses name.length.
     */
    private Integer[] images = {R.drawable.butcher_shop,R.drawable.vendor ,R.drawable.vm};
    private String[] name = {"Troubleshooting", "Installation-English", "Installation-Hindi"};


    public ListOfGuideAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_guide, parent, false);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, final int position) {

        holder.name.setText(name[position]);
        // Picasso loads the drawable resource id and scales it to fit the ImageView.
        Picasso.with(holder.image.getContext()).load(images[position]).fit().into(holder.image);

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String filename = name[position];
                String localFilePath = "";

                // Positions 0 to 2 match the three titles in order; any other position would leave
                // the path as an empty string.
                switch (position){
                    case 0:
                        localFilePath = "https://assets.example/dcprod/Troubleshooting_Guide.pdf";
                        break;
                    case 1:
                        localFilePath = "https://assets.example/dcprod/Installation_Guide.pdf";
                        break;
                    case 2:
                        localFilePath = "https://assets.example/dcprod/Hindi_Machine_Issues.pdf";
                       break;
                }

                Log.i("filename", "Opening PDF: " + localFilePath);

                // The URL is sent under "fileName" and the row title under "heading". The start
                // goes through context cast to GuideActivity, so the adapter must be hosted by
                // that activity.
                Intent intent = new Intent(context, OthersActivity.class);
                intent.putExtra("fileName", localFilePath);
                intent.putExtra("heading", filename);
                ((GuideActivity) context).startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return name.length;
    }

    /**
     * Holds the title, the image and the RelativeLayout that takes the row's click.
     */
    public class Adapter extends RecyclerView.ViewHolder{
        TextView name;
        ImageView image;
        RelativeLayout relativeLayout;

        public Adapter(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name_tv);
            image = itemView.findViewById(R.id.image);
            relativeLayout = itemView.findViewById(R.id.relative_layout);
        }
    }
}
