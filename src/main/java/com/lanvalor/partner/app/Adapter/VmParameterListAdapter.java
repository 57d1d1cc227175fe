/*
 * Shows parameters as rows of id and name. A tap hands that row's id, name and position to the
 * VMParameterListener given at construction, and the caller decides what happens next. There is no
 * filtering; the list is read exactly as given.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.GetVmParameterListData;
import com.lanvalor.partner.app.Utils.VMParameterListener;

import java.util.List;

public class VmParameterListAdapter extends RecyclerView.Adapter<VmParameterListAdapter.Adapter> {

    private Context context;
    private List<GetVmParameterListData>  getVmParameterList;
    private VMParameterListener listener;

    public class Adapter extends RecyclerView.ViewHolder {
        public TextView tv_id,tv_pid,tv_parameter_name;

        public Adapter(View view) {
            super(view);
            tv_id = (TextView) view.findViewById(R.id.tv_id);
            tv_pid = (TextView) view.findViewById(R.id.tv_pid);
            tv_parameter_name = (TextView) view.findViewById(R.id.tv_parameter_name);
        }
    }


    public VmParameterListAdapter(Context context, List<GetVmParameterListData> getVmParameterList, VMParameterListener listener) {
        this.context=context;
        this.getVmParameterList = getVmParameterList;
        this.listener = listener;
    }

    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vm_parameter_list_item, parent, false);

        return new Adapter(itemView);
    }

    @Override
    public void onBindViewHolder(Adapter holder, final int position) {

        // Concatenating with "" turns the id and name into text, so a null name shows as "null".
        holder.tv_id.setText(""+getVmParameterList.get(position).getId());
        holder.tv_parameter_name.setText(""+getVmParameterList.get(position).getParameter_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured when the row was bound. It points at the right
                // item only while the list is unchanged since that bind.
                listener.onClick(getVmParameterList.get(position).getId(),getVmParameterList.get(position).getParameter_name(),position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return getVmParameterList ==null ? 0 : getVmParameterList.size();
    }

}
