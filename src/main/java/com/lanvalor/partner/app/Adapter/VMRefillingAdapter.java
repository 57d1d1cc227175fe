/*
 * Builds a grid of vending-machine slots grouped under tray headers, and opens
 * IndividualSlotRefillingActivity for a tapped slot. The constructor turns the response into a map
 * from nine tray headers to their slot lists, then copies the keys into labels and sorts them by
 * title, because the map's order is not defined. From then on labels fixes the section order, and
 * every lookup goes through labels.get(section). Item binding fills each slot cell from its
 * TrayObject. A tap passes the slot's counts and ids, together with static values held by
 * VMRefillingActivity.
 */
package com.lanvalor.partner.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.lanvalor.partner.app.Activities.IndividualSlotRefillingActivity;
import com.lanvalor.partner.app.Activities.VMRefillingActivity;
import com.lanvalor.partner.app.Model.ParentData;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.TrayObject;
import com.lanvalor.partner.app.Response.VendingMachineListNew;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VMRefillingAdapter extends StickyHeaderGridAdapter {

    /**
     * Section order: the map keys sorted by title, so section 0 is "Tray 1" and section 8 is "Tray
     * 9".
     */
    List<ParentData> labels;
    /**
     * Each header maps to the tray list exactly as taken from the response; the adapter neither
     * copies nor filters it.
     */
    private Map<ParentData, List<TrayObject>> trayCollections;
    private Activity context;
    /**
     * Forwarded unchanged as the "kitId" extra on every slot tap; it is boxed, so it may be null.
     */
    private Integer kitId;

    public VMRefillingAdapter(int itemSpacing, int headerSpacing, Activity context, Integer kitId, VendingMachineListNew vendingMachineListNew) {
        this.context = context;
        this.kitId = kitId;
        labels = new ArrayList<>();
        trayCollections = makeData(vendingMachineListNew);
        // Keys are taken from the map itself, so labels holds the same objects the map was filled
        // with, and later get calls find them.
        for (Map.Entry<ParentData, List<TrayObject>> pair : trayCollections.entrySet()) {
            labels.add(pair.getKey());
        }

        // HashMap iteration order is unspecified, so this sort is what gives a stable section
        // order. Titles compare as text, so a title such as "Tray 10" would land between "Tray 1"
        // and "Tray 2".
        Collections.sort(labels, new Comparator<ParentData>() {
            @Override
            public int compare(ParentData s1, ParentData s2) {
                return s1.getTitle().compareToIgnoreCase(s2.getTitle());
            }
        });
    }

    /**
     * Makes one ParentData per tray, "Tray 1" to "Tray 9", and maps each to the matching
     * getTrayObjectN list of the response's list object. The response, its data and its list
     * object must be non-null. Tray lists are stored as returned, and the count and bind methods
     * call size and get on them directly.
     */
    private Map<ParentData, List<TrayObject>> makeData(VendingMachineListNew vendingMachineListNew) {
        Map<ParentData, List<TrayObject>> bookingMap = new HashMap<>();

        ParentData Tray_1 = new ParentData("Tray 1");
        ParentData Tray_2 = new ParentData("Tray 2");
        ParentData Tray_3 = new ParentData("Tray 3");
        ParentData Tray_4 = new ParentData("Tray 4");
        ParentData Tray_5 = new ParentData("Tray 5");
        ParentData Tray_6 = new ParentData("Tray 6");
        ParentData Tray_7 = new ParentData("Tray 7");
        ParentData Tray_8 = new ParentData("Tray 8");
        ParentData Tray_9 = new ParentData("Tray 9");

        List<String> list_item1 = new ArrayList<>();
        List<String> list_item2 = new ArrayList<>();
        List<String> list_item3 = new ArrayList<>();
        List<String> list_item4 = new ArrayList<>();
        List<String> list_item5 = new ArrayList<>();
        List<String> list_item6 = new ArrayList<>();
        List<String> list_item7 = new ArrayList<>();
        List<String> list_item8 = new ArrayList<>();
        List<String> list_item9 = new ArrayList<>();

        List<TrayObject> trayObjects = vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject1();
        List<TrayObject> trayObjects2 = vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject2();
        List<TrayObject> trayObjects3 = vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject3();
        List<TrayObject> trayObjects4 = vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject4();
        List<TrayObject> trayObjects5 = vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject5();
        List<TrayObject> trayObjects6 = vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject6();
        List<TrayObject> trayObjects7 = vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject7();
        List<TrayObject> trayObjects8 = vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject8();
        List<TrayObject> trayObjects9 = vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject9();


        bookingMap.put(Tray_1, trayObjects);
        bookingMap.put(Tray_2, trayObjects2);
        bookingMap.put(Tray_3, trayObjects3);
        bookingMap.put(Tray_4, trayObjects4);
        bookingMap.put(Tray_5, trayObjects5);
        bookingMap.put(Tray_6, trayObjects6);
        bookingMap.put(Tray_7, trayObjects7);
        bookingMap.put(Tray_8, trayObjects8);
        bookingMap.put(Tray_9, trayObjects9);

        return bookingMap;
    }

    /**
     * One section per map key, which is nine for data built by makeData.
     */
    @Override
    public int getSectionCount() {
        return labels.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // Each lookup goes through labels, so labels and trayCollections must hold the same
        // keys.
        return trayCollections.get(labels.get(section)).size();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_header, parent, false);
        return new MyHeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child, parent, false);
        return new MyItemViewHolder(view);
    }

    /**
     * An empty tray hides its label and returns early, while a non-empty tray gets its title text.
     * Any exception during binding is printed, and the header keeps whatever state it had.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section) {
        MyHeaderViewHolder headerViewHolder = (MyHeaderViewHolder) viewHolder;
        try {
            if (trayCollections != null && labels != null) {
                if (trayCollections.get(labels.get(section)).size() == 0) {
                    headerViewHolder.labelView.setVisibility(View.GONE);
                    return;
                }
            }

            String label = labels.get(section).getTitle();
            headerViewHolder.labelView.setText(label);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, final int section, final int position) {
        MyItemViewHolder itemViewHolder = (MyItemViewHolder) viewHolder;
        // Reads the TrayObject at this position within the section's tray; every field below comes
        // from that same object through repeated lookups.
        String itemName = trayCollections.get(labels.get(section)).get(position).getItemName();
        final String slotNamber = trayCollections.get(labels.get(section)).get(position).getSlot_identifier();
        itemViewHolder.titleTxt.setText("slot - " + slotNamber);
        // The image URL is a fixed base path followed by the slot's image id; Picasso shows the
        // bundled placeholder until the image loads.
        String imgUrl = "https://s3.ap-south-1.amazonaws.com/lanvalor/dcprod/" + trayCollections.get(labels.get(section)).get(position).getImage_id();
        Log.d("ImageUrl_____", "=" + imgUrl);

        Log.d("activeCount", "=" + trayCollections.get(labels.get(section)).get(position).getActive_count());

        Picasso.with(itemViewHolder.itemView.getContext()).load(imgUrl).placeholder(R.drawable.daalchinihome).into(itemViewHolder.img);

        //get Hold count
        int temp = trayCollections.get(labels.get(section)).get(position).getActive_count() + trayCollections.get(labels.get(section)).get(position).getHold_count();
        // The cell shows the active count over capacity, while temp above also adds the hold count
        // for the values sent on tap. For example, active 3, hold 2 and capacity 10 show "3/10"
        // but send slotValue "5/10" and slotQuantity "5".
        itemViewHolder.quantityTxt.setText(String.valueOf(trayCollections.get(labels.get(section)).get(position).getActive_count()) + "/" + String.valueOf(trayCollections.get(labels.get(section)).get(position).getSlot_capacity()));

        // Zero kit items hides the badge; any other count is shown on a green circle. Both
        // branches set visibility, so a recycled holder does not keep another slot's badge.
        if (trayCollections.get(labels.get(section)).get(position).getKitItemCount() == 0) {
            itemViewHolder.kitItem.setVisibility(View.GONE);
        }
        else
        {
            itemViewHolder.kitItem.setVisibility(View.VISIBLE);
            itemViewHolder.kitItem.setText(String.valueOf(trayCollections.get(labels.get(section)).get(position).getKitItemCount()));
            itemViewHolder.kitItem.setBackground(context.getResources().getDrawable(R.drawable.green_circle_fill));
        }

        Log.e("StickyHeaderGridAdapter", "onBindItemViewHolder kit value: "+ trayCollections.get(labels.get(section)).get(position).getKitItemCount());

        // Built at bind time and captured by the listener, so a tap sends the counts as they were
        // at the last bind.
        final String slotValue = String.valueOf(temp) + "/" + String.valueOf(trayCollections.get(labels.get(section)).get(position).getSlot_capacity());
        final String slotCapacity = String.valueOf(trayCollections.get(labels.get(section)).get(position).getSlot_capacity());
        final String slotQuantity = String.valueOf(temp);

        final Integer vmID = trayCollections.get(labels.get(section)).get(position).getVending_machine_id();
        // vmName is read from VMRefillingActivity's static field when the cell binds, while
        // kitRefillId is read only when the cell is tapped.
        final String vmName = VMRefillingActivity.selectedVMName;

        // Inactive slots get a red border; active slots get the layout's normal background back.
        if(trayCollections.get(labels.get(section)).get(position).getIs_slot_active() == 0){
            itemViewHolder.linearLayout.setBackground(context.getDrawable(R.drawable.redborder_rectangle));
        } else {
            itemViewHolder.linearLayout.setBackground(itemViewHolder.defaultBackground);
        }

        itemViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The static kit count in VMRefillingActivity is cleared before each launch; this
                // slot's own kit count travels separately as IndividualkitItemCount.
                VMRefillingActivity.kitItemCount = 0;

                Intent intent = new Intent(context, IndividualSlotRefillingActivity.class);
                intent.putExtra("slotQuantity", slotQuantity);
                intent.putExtra("slotValue", slotValue);
                intent.putExtra("slotNamber", slotNamber);
                intent.putExtra("slotCapacity",slotCapacity);
                intent.putExtra("vmId",vmID);
                intent.putExtra("kitId",kitId);
                intent.putExtra("vmName",vmName);
                // is_slot_active and the kit count are read from the list at tap time, unlike the
                // values captured at bind.
                intent.putExtra("is_slot_active",trayCollections.get(labels.get(section)).get(position).getIs_slot_active());
                intent.putExtra("IndividualkitItemCount",trayCollections.get(labels.get(section)).get(position).getKitItemCount());
                intent.putExtra("kitRefillId",VMRefillingActivity.kitRefillId);
                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });
    }

    /**
     * The item id equals the position passed in, so ids follow position and are not tied to a
     * particular slot.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        return section;
    }

    /**
     * Header holder; labelView shows the tray title or is hidden for an empty tray.
     */
    public static class MyHeaderViewHolder extends HeaderViewHolder {
        TextView labelView;

        MyHeaderViewHolder(View itemView) {
            super(itemView);

            labelView = (TextView) itemView.findViewById(R.id.label);
        }

    }

    public static class MyItemViewHolder extends ItemViewHolder {
        TextView titleTxt, quantityTxt;
        ImageView img;
        TextView kitItem;
        LinearLayout linearLayout;
        /**
         * Captured from the inflated layout before any binding changes it, so active slots can
         * restore the original background after the holder has shown a red border.
         */
        Drawable defaultBackground;
        MyItemViewHolder(View itemView) {
            super(itemView);

            titleTxt = (TextView) itemView.findViewById(R.id.slot_name_tv);
            quantityTxt = (TextView) itemView.findViewById(R.id.slot_no_tv);
            img = (ImageView) itemView.findViewById(R.id.image);
            kitItem = itemView.findViewById(R.id.kit_item_tv);
            linearLayout = itemView.findViewById(R.id.linear_layout);
            defaultBackground = linearLayout.getBackground();
        }

    }
}
