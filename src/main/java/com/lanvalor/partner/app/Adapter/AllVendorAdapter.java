/*
 * Lists vendors by name in a RecyclerView, each row offering an add-address button and an overflow
 * menu. The add-address button opens AddVendorAddressActivity with the vendor in the "vendor"
 * extra. The menu's edit item asks AllVendorActivity to open its update screen, and its delete
 * item asks it to delete by vendor id. Before the menu is shown, setForceShowIcon uses reflection
 * so the menu items display their icons.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.AddVendorAddressActivity;
import com.lanvalor.partner.app.Activities.AllVendorActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VendorObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class AllVendorAdapter extends RecyclerView.Adapter<AllVendorAdapter.Adapter> {
    private Context context;
    /**
     * The shown list; getItemCount treats null as empty.
     */
    List<VendorObject> vendorObjects;

    public AllVendorAdapter(Context context, List<VendorObject> vendorObjects) {
        this.context = context;
        this.vendorObjects = vendorObjects;
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_all_vendors, parent, false);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, int position) {
        // Declared final so the click listeners below capture this row's vendor.
        final VendorObject vendor = vendorObjects.get(position);
        holder.vendorName.setText(vendor.getName());
        holder.addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddVendorAddressActivity.class);
                intent.putExtra("vendor",vendor);
                context.startActivity(intent);
            }
        });
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap, anchored to the row's more button. Its
                // listener and menu are set up before show.
                PopupMenu popup = new PopupMenu(context, holder.more);
                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Returning true marks the item handled, and any other id returns false.
                        // Both casts require the context to be an AllVendorActivity.
                        switch (item.getItemId()){
                            case R.id.edit_vendor:
                                ((AllVendorActivity) context).goToCreateUpdateScreen("update",vendor);
                                return true;
                            case R.id.delete_vendor:
                                ((AllVendorActivity) context).deleteVendor(vendor.getId());
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                popup.inflate(R.menu.vendor_menu);
                setForceShowIcon(popup);
                popup.show();
            }
        });

    }
    /**
     * Looks through PopupMenu's declared fields for one named mPopup, reads its value, and calls
     * setForceShowIcon(true) on it through reflection. The loop stops after the first match.
     */
    public static void setForceShowIcon(PopupMenu popupMenu) {
        // Any failure, such as the field or method not being found, is caught and printed, and the
        // popup then shows without forced icons.
        try {
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Throwable e) {e.printStackTrace();}
    }



    @Override
    public int getItemCount() {
        return vendorObjects  == null ? 0 : vendorObjects.size();
    }

    public class Adapter extends RecyclerView.ViewHolder {
       public TextView vendorName;
       ImageView more,addAddress;

        public Adapter(@NonNull View itemView) {
            super(itemView);
            vendorName = itemView.findViewById(R.id.name_value);
            more = itemView.findViewById(R.id.vendor__option);
            addAddress = itemView.findViewById(R.id.add_address);
        }
    }
}
