/*
 * Shows vendors in a filterable RecyclerView, each row with id, name, an edit button, and buttons
 * that open the vendor's products, warehouses and addresses. initView decides button visibility
 * per row from three stored permission flags in SaveDataManager; the product button is never
 * hidden by it. The edit click asks AllVendorActivity to open its update screen. The other buttons
 * start AllProductsActivity, VendorWarehouseActivity or AllVendorAddressesActivity with the vendor
 * in the "vendorObject" extra. The ValueFilter searches the full list kept in lists and swaps the
 * shown list in vendorObjects.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.AllProductsActivity;
import com.lanvalor.partner.app.Activities.AllVendorActivity;
import com.lanvalor.partner.app.Activities.AllVendorAddressesActivity;
import com.lanvalor.partner.app.Activities.VendorWarehouseActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VendorObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.ArrayList;
import java.util.List;

public class AllVendorsAdapter extends RecyclerView.Adapter<AllVendorsAdapter.Adapter> implements Filterable {
    private Context context;
    SaveDataManager saveDataManager;
    List<VendorObject> vendorObjects;
    private ValueFilter valueFilter;
    /**
     * Full unfiltered list; it and vendorObjects both start as the same reference passed to the
     * constructor.
     */
    private List<VendorObject> lists;

    public AllVendorsAdapter(Context context, List<VendorObject> vendorObjects) {
        this.context = context;
        this.vendorObjects = vendorObjects;
        lists = vendorObjects;
        saveDataManager = SaveDataManager.getInstance(context);
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_all_vendor, parent, false);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, int position) {
        final VendorObject vendor = vendorObjects.get(position);
        // Runs on every bind, before the texts are set, because holders are recycled; each flag
        // branch sets visibility either way.
        initView(holder);

        holder.vendorName.setText(vendor.getName());
        holder.id.setText(vendor.getId());
        // Edit hands the vendor to the activity; context must be an AllVendorActivity or the cast
        // throws on tap.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AllVendorActivity) context).goToCreateUpdateScreen("update",vendor);

            }
        });
        // Each of the three navigation buttons starts a new activity with the vendor as the
        // "vendorObject" extra; only the target class differs.
        holder.productButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: " + vendor);
                Intent intent = new Intent(context, AllProductsActivity.class);
                intent.putExtra("vendorObject",vendor);
                context.startActivity(intent);
            }
        });
        holder.warehouseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: " + vendor);
                Intent intent = new Intent(context, VendorWarehouseActivity.class);
                intent.putExtra("vendorObject",vendor);
                context.startActivity(intent);

            }
        });
        holder.addressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: " + vendor);
                Intent intent = new Intent(context, AllVendorAddressesActivity.class);
                intent.putExtra("vendorObject",vendor);
                context.startActivity(intent);
            }
        });

    }
    /**
     * Each flag is a stored string parsed to int: 1 shows the button, any other number hides it,
     * and a non-numeric value throws NumberFormatException during binding.
     */
    private void initView(@NonNull Adapter holder) {
        if (Integer.parseInt(saveDataManager.getCreateVendor()) == 1) {
            holder.editButton.setVisibility(View.VISIBLE);
        } else holder.editButton.setVisibility(View.GONE);
        // The address button's visibility is tied to the view-products flag.
        if (Integer.parseInt(saveDataManager.getViewProducts()) == 1) {
            holder.addressButton.setVisibility(View.VISIBLE);
        } else
            holder.addressButton.setVisibility(View.GONE);
        // The map-vendor flag controls the warehouse button.
        if (Integer.parseInt(saveDataManager.getMapVendor()) == 1) {
            holder.warehouseButton.setVisibility(View.VISIBLE);
        } else
            holder.warehouseButton.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return vendorObjects  == null ? 0 : vendorObjects.size();
    }

    public class Adapter extends RecyclerView.ViewHolder {
        public TextView id, vendorName;
        ImageView editButton;
        Button addressButton,productButton,warehouseButton;

        public Adapter(@NonNull View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.vendor_id);
            vendorName = itemView.findViewById(R.id.vendor_value);
            editButton = itemView.findViewById(R.id.edit_button);
            addressButton = itemView.findViewById(R.id.address_button);
            productButton = itemView.findViewById(R.id.product_button);
            warehouseButton = itemView.findViewById(R.id.warehouse_button);
        }
    }
    @Override
    public Filter getFilter() {
        // Built on first use and reused for every search.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on a worker thread. vendorObjects is replaced only in publishResults.
            String filterString = constraint.toString();
            List<VendorObject> filtered;
            // Empty text restores the full list.
            if (filterString.isEmpty()) {
                filtered = lists;
            } else {
                ArrayList<VendorObject> filterList = new ArrayList<VendorObject>();
                if(lists != null) {
                    for (VendorObject vendor : lists) {
                        // Case-insensitive substring match on name or id, with String.valueOf
                        // turning nulls into "null". Example: typing "ve" keeps a vendor named
                        // "Veggies" and any vendor whose id contains "ve".
                        if (String.valueOf(vendor.getName()).toLowerCase().contains(filterString.toLowerCase()) || String.valueOf(vendor.getId()).toLowerCase().contains(filterString.toLowerCase())) {
                            filterList.add(vendor);
                        }
                    }
                }
                filtered = filterList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filtered;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing the reference and notifying redraws every row. lists stays whole, so a
            // later search still covers all vendors.
            vendorObjects = (ArrayList<VendorObject>) results.values;
            notifyDataSetChanged();
        }
    }
}
