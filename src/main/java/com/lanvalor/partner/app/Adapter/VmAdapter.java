/*
 * Shows vending machines as tappable cards in a RecyclerView, with a text filter to narrow them
 * down. What a tap does depends on the mode flags given to the constructor: audit, sales report,
 * direct refill or details. The flags are checked in that order, so the first true one wins. The
 * full list and the displayed list start as the same object; ValueFilter builds a new displayed
 * list off the main thread, and publishResults swaps it in and redraws. Direct refill posts a
 * start request and opens the refilling screen only after the server replies with success.
 */
package com.lanvalor.partner.app.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.MachineAuditActivity;
import com.lanvalor.partner.app.Activities.VMRefillingActivity;
import com.lanvalor.partner.app.Activities.VmActivity;
import com.lanvalor.partner.app.Activities.VmDetailsActivity;
import com.lanvalor.partner.app.Activities.VmSalesReportActivity;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.PendingKit;
import com.lanvalor.partner.app.Response.VmList;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VmAdapter extends RecyclerView.Adapter<VmAdapter.Adapter> implements Filterable {

    /**
     * Endpoint that apiforRefillingStart posts the refill-start JSON body to.
     */
    private static final String REFILLING_START_URL = "https://api-prod.partner-dashboard.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/refills/start";

    private Context context;
    private ValueFilter valueFilter;
    /**
     * Full, unfiltered list. The filter always searches this one, never the displayed list, so
     * clearing the query brings every machine back.
     */
    private ArrayList<VmList> vmResponseArrayList;
    // currently displayed (possibly filtered) machines
    ArrayList<VmList> filterList;
    private boolean isAudit;
    private boolean isVmSales;
    private boolean isDirectRefill;
    private SaveDataManager saveDataManager;
    /**
     * Kit built for the most recent direct-refill tap; each such tap replaces it.
     */
    private PendingKit pendingKit;

    public class Adapter extends RecyclerView.ViewHolder {
        private TextView mItemName;
        private TextView mItemId;
        private TextView mItemAddress;
        private RelativeLayout linearLayout;
        private View view;
        private ImageView image;
        private TextView imageMAp;


        public Adapter(View view) {
            super(view);
            initAllChannelCardviews(view);
        }

        private void initAllChannelCardviews(View view) {
            mItemName = view.findViewById(R.id.name_tv);
            mItemId = view.findViewById(R.id.id_iv);
            mItemAddress = view.findViewById(R.id.address_tv);
            image = view.findViewById(R.id.image);
            imageMAp = view.findViewById(R.id.txtclose);
            linearLayout = (RelativeLayout) view.findViewById(R.id.all_channel_parent_view);
        }
    }


    /**
     * Both list fields point at the caller's list until the first filter result replaces
     * filterList, so until then the adapter reads whatever that list holds. The three flags pick
     * the tap action; if none is true, a tap opens the details screen.
     */
    public VmAdapter( ArrayList<VmList> vmResponseArrayList, Context context,boolean isAudit,boolean isVmSales,boolean isDirectRefill) {
        this.context =context;
        this.vmResponseArrayList = vmResponseArrayList;
        this.filterList = vmResponseArrayList;
        this.isAudit=isAudit;
        this.isVmSales=isVmSales;
        this.isDirectRefill=isDirectRefill;

    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // The tag is the view type, which getItemViewType makes equal to the adapter position.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sample_item, parent, false);
        view.setTag(viewType);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, int position) {
        updateRow(position , holder);
    }

    private void updateRow(final int position, Adapter holder) {
        // Reads from the displayed list, so the position refers to what the filter last published.
        final VmList vmItem = filterList.get(position);
        holder.mItemName.setText(vmItem.getName());
        holder.mItemId.setText("VM ID : "+vmItem.getId());
        holder.mItemAddress.setText(vmItem.getStreet()+", "+vmItem.getCity()+", "+vmItem.getState());
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("comingFrom@@@@@@@@@@@@@@","="+isAudit+isVmSales);
                // Only the first true flag acts. For example, with isAudit and isVmSales both
                // true, only the audit screen opens.
                if(isAudit){
                    Intent intent=new Intent(context, MachineAuditActivity.class);
                    intent.putExtra("vmId", String.valueOf(vmItem.getId()));
                    intent.putExtra("vmName",vmItem.getName());
                    intent.putExtra("vmMachineCode",vmItem.getRemote_device_id());
                    // REORDER_TO_FRONT brings an existing instance of the target activity forward
                    // instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(intent);
                }
                else if(isVmSales){
                    Intent intent=new Intent(context, VmSalesReportActivity.class);
                    intent.putExtra("vmId", String.valueOf(vmItem.getId()));
                    intent.putExtra("vmName",vmItem.getName());
                    intent.putExtra("vmAddress",vmItem.getStreet()+", "+vmItem.getCity()+", "+vmItem.getState());
                    intent.putExtra("vmMachineCode",vmItem.getRemote_device_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(intent);
                }
                else if(isDirectRefill){
                    // No screen opens yet: the kit is built locally from the machine with no kit
                    // id. The server's reply supplies the kit id, which the callback writes back
                    // before opening the refilling screen.
                    pendingKit=new PendingKit();
                    pendingKit.setVending_machine_id(vmItem.getId());
                    pendingKit.setVending_machine_name(vmItem.getName());
                    String imageUrl="https://s3.ap-south-1.amazonaws.com/partner-assets/prod/" + vmItem.getImageId();
                    pendingKit.setVending_machine_image(imageUrl);
                    pendingKit.setId(null);
                    apiforRefillingStart(pendingKit);
                }
                else{
                    Intent intent=new Intent(context,VmDetailsActivity.class);
                    intent.putExtra("vmId", String.valueOf(vmItem.getId()));
                    intent.putExtra("vmName",vmItem.getName());
                    intent.putExtra("vmMachineCode",vmItem.getRemote_device_id());
                    intent.putExtra("vmKioskPassCode",vmItem.getRemote_board_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }

            }
        });

        // The map text turns green only when both coordinates are non-null and longer than one
        // character, e.g. "12.9" and "77.6". In every case the text is shown.
        if((vmItem.getLat()!=null && vmItem.getLng()!=null) && vmItem.getLat().length()>1 && vmItem.getLng().length() >1){
            holder.imageMAp.setVisibility(View.VISIBLE);
            holder.imageMAp.setTextColor(this.context.getResources().getColor(R.color.light_green));
        }
        else {
            holder.imageMAp.setVisibility(View.VISIBLE);
            holder.imageMAp.setLongClickable(false);
        }

        holder.imageMAp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(vmItem.getLat()!=null && vmItem.getLng()!=null) {

                    String uri = "http://maps.google.com/maps?q=loc:" + vmItem.getLat() + "," + vmItem.getLng() + " (" + vmItem.getName() + ")";
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                    context.startActivity(intent);
                }
                // Returning true marks the long press as handled, so no normal click follows it.
                return true;
            }
        });
        holder.imageMAp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the colour check above, a tap only needs both coordinates to be non-null.
                if(vmItem.getLat()!=null && vmItem.getLng()!=null) {
                    String uri = "http://maps.google.com/maps?q=loc:" + vmItem.getLat() + "," + vmItem.getLng() + " (" + vmItem.getName() + ")";
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                    context.startActivity(intent);
                }
            }
        });
        // The image URL is the asset bucket prefix plus the machine's image id. If building the
        // load throws, the app logo is shown instead. When the id is null, nothing is loaded into
        // the view.
        if(vmItem.getImageId()!=null) {
            try {
                String imageUrl = "https://s3.ap-south-1.amazonaws.com/partner-assets/prod/" + vmItem.getImageId();
                Picasso.with(holder.itemView.getContext()).load(imageUrl).into(holder.image);
            }
                catch (Exception e) {
                e.printStackTrace();
                holder.image.setImageResource(R.mipmap.logo);
            }
        }
        else{
            Log.d("Image is Null","@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        }
    }

    @Override
    public int getItemCount() {
        // A null displayed list counts as empty.
        return filterList==null ? 0 : filterList.size();
    }

    @Override
    public Filter getFilter() {
        // One filter is created on first use and reused for every later query.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Runs on the Filter's worker thread. An empty query returns the full list itself, not
            // a copy.
            String query = constraint.toString();
            if (query.isEmpty()) {
                 results.values = vmResponseArrayList;
            } else {
                ArrayList<VmList> tempFilterList = new ArrayList<>();
                if (vmResponseArrayList != null) {
                    for (VmList vmItem : vmResponseArrayList) {
                        // The static flag on VmActivity switches the search: when set, only the
                        // city is matched; otherwise the name or the numeric id. Matching is a
                        // case-insensitive substring test, e.g. "pu" keeps city "Pune" and "05"
                        // keeps id 105. String.valueOf stops a null city from throwing.
                        if(VmActivity.isLoactionFlag){
                            if(String.valueOf(vmItem.getCity()).toLowerCase().contains(query.toLowerCase())){
                                tempFilterList.add(vmItem);
                            }
                        }else {
                            if (vmItem.getName().toLowerCase().contains(query.toLowerCase())|| String.valueOf(vmItem.getId()).toLowerCase().contains(query.toLowerCase())) {
                                tempFilterList.add(vmItem);
                            }
                        }
                    }
                }
                // The filtered list is handed back in the results. Only publishResults sets
                // filterList, on the main thread.
                results.values = tempFilterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; replacing the displayed list and then notifying redraws
            // every row.
            filterList = (ArrayList<VmList>) results.values;
            notifyDataSetChanged();
        }
    }

    private void apiforRefillingStart(PendingKit pendingKit) {
        // The body carries the machine id, the kit id (still null here), the name and the image
        // URL. A JSONException is only logged, and the request is still sent.
        JSONObject refillingObject = new JSONObject();
        try {
            refillingObject.put("vmId", pendingKit.getVending_machine_id());
            refillingObject.put("kitId", pendingKit.getId());
            refillingObject.put("vmName", pendingKit.getVending_machine_name());
            refillingObject.put("vmImage", pendingKit.getVending_machine_image());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("refillingObject", "=" + refillingObject);
        Log.d("URL", "=" + REFILLING_START_URL);

        PostRequest refillingRequest = new PostRequest(context);
        refillingRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
            }

            @Override
            public void onPostExecuteConcluded(String Result) {
                // Expects {"status", "message", "data": {"kitRefillId", "kitId"}}. A missing key
                // or bad JSON lands in the catch and shows a generic failure toast. A null result
                // shows nothing at all.
                if (Result != null) {
                    try {
                        Log.e("vv", "onPostExecuteConcluded: " + Result);
                        JSONObject jsonObject = new JSONObject(Result);
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("message");
                        if (status.equals("success")) {
                            JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                            Integer kitRefillId = jsonObject2.getInt("kitRefillId");
                            Integer kitId = jsonObject2.getInt("kitId");
                            // Stores the server-assigned kit id on the kit captured for this
                            // request, then passes that kit and the refill id to the refilling
                            // screen.
                            pendingKit.setId(kitId);
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, VMRefillingActivity.class);
                            intent.putExtra("kitRefillId", kitRefillId);
                            intent.putExtra("KitObject",pendingKit);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Refilling Start Failed Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        saveDataManager = SaveDataManager.getInstance(context);
        // The OAuth token is read from SaveDataManager when the request is sent. The listener set
        // above handles the reply.
        refillingRequest.execute(REFILLING_START_URL, refillingObject.toString(), "", saveDataManager.getOauthToken());
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }
}
