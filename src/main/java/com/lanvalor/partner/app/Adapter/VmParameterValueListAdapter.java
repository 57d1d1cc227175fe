/*
 * Shows parameter values as rows of id, parameter id and value. A tap reports that row's id, value
 * and parameter id to the VMParameterListener passed in, and the caller decides what the tap does.
 * The list is read directly, with no filter or copy.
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

public class VmParameterValueListAdapter extends RecyclerView.Adapter<VmParameterValueListAdapter.Adapter> {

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


    public VmParameterValueListAdapter(Context context, List<GetVmParameterListData> getVmParameterList, VMParameterListener listener) {
        this.context=context;
        this.getVmParameterList = getVmParameterList;
        this.listener = listener;
    }

    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vm_parameter_value_list_item, parent, false);

        return new Adapter(itemView);
    }

    @Override
    public void onBindViewHolder(Adapter holder, final int position) {

        // Each field is prefixed with "" to make it text, so a null value shows as "null".
        holder.tv_id.setText(""+getVmParameterList.get(position).getId());
        holder.tv_pid.setText(""+getVmParameterList.get(position).getParameter_id());
        holder.tv_parameter_name.setText(""+getVmParameterList.get(position).getParameter_value());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the name list, this passes the parameter id, not the row position, as the
                // third argument. The row itself is found with the position captured at bind time.
                listener.onClick(getVmParameterList.get(position).getId(),getVmParameterList.get(position).getParameter_value(),getVmParameterList.get(position).getParameter_id());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return getVmParameterList ==null ? 0 : getVmParameterList.size();
    }

}
