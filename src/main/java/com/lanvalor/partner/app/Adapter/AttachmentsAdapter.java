/*
 * Shows a list of file paths by their last name component, each with a delete button. Delete
 * removes the entry from the list passed to the constructor, so the caller's list shrinks too, and
 * then the whole list is redrawn.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.R;

import java.io.File;
import java.util.ArrayList;

public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.Adapter> {
    /**
     * The caller's list itself, not a copy; entries are file paths.
     */
    private ArrayList<String> filenames;

    private Context context;

    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_of_attachments, parent, false);
        return new Adapter(v);
    }


    public AttachmentsAdapter(Context context, ArrayList<String> filenames){

        this.context = context;
        this.filenames = filenames;
    }

    @Override
    public void onBindViewHolder(Adapter holder, final int position) {

        String name = filenames.get(position);

        // File is used only to split the path; getName is pure string work and touches no disk.
        // Example: "/sdcard/docs/a.pdf" shows "a.pdf".
        File file = new File(name);
        Log.e("TAG", "onBindViewHolder: "+file.getName());

        holder.filename.setText(file.getName());

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the entry by the index captured when this row was bound.
                filenames.remove(position);
                Log.e("TAG", "onClick: ");
                // Rebinds every row, so each delete listener is recreated with its row's new
                // index.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return filenames.size();
    }


    /**
     * View holder for one attachment row: the file name and its delete button.
     */
    public class Adapter extends RecyclerView.ViewHolder {

        TextView filename;
        ImageView delete;

        public Adapter(View itemView) {
            super(itemView);
            delete = (ImageView)itemView.findViewById(R.id.delete_button);
            filename = (TextView)itemView.findViewById(R.id.file_name);
        }

    }
}
