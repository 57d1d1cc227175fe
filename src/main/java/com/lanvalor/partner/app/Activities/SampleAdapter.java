/*
 * Shows a vending machine's slots as a sticky-header grid, with one section per tray. The
 * constructor turns the response into a map from tray header to slot list through makeData, copies
 * the map's keys into labels and sorts them by title. Every section index is then resolved through
 * labels into that map. Binding fills each slot cell with its slot name, image, active-plus-hold
 * count over capacity and kit count. A click opens IndividualSlotActivity with those values. The
 * activity and RecyclerView are held in static fields, so each new adapter replaces what earlier
 * ones stored there.
 */
package com.lanvalor.partner.app.Activities;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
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

public class SampleAdapter extends StickyHeaderGridAdapter {
    /**
     * Keyed by the same ParentData objects that labels holds, so lookups use the very instances
     * stored as keys, whatever ParentData's equality does.
     */
    private Map<ParentData, List<TrayObject>> trayCollections;
    /**
     * Gives the section order: section i of the grid is the tray at labels.get(i).
     */
    List<ParentData> labels;
    /**
     * Static, so it is shared by all adapters and holds the activity passed to the most recent
     * constructor; click handlers start the slot screen from it.
     */
    public static Activity context;
    private static RecyclerView mRecylerView;
    /**
     * Passed through unchanged as the kitId extra when a slot is opened.
     */
    private Integer kitId;

    public static class MyHeaderViewHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
        TextView labelView;

        MyHeaderViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.label);
        }
    }

    /**
     * Holds the slot cell's views; linearLayout is the click target that opens the slot screen.
     */
    public static class MyItemViewHolder extends StickyHeaderGridAdapter.ItemViewHolder {
        TextView titleTxt;
        TextView quantityTxt;
        ImageView img;

        LinearLayout linearLayout;
        TextView kitItem;

        MyItemViewHolder(View itemView) {
            super(itemView);
            titleTxt = itemView.findViewById(R.id.slot_name_tv);
            quantityTxt = itemView.findViewById(R.id.slot_no_tv);
            img = itemView.findViewById(R.id.image);
            kitItem = itemView.findViewById(R.id.kit_item_tv);
            linearLayout = itemView.findViewById(R.id.linear_layout);
        }
    }

    /**
     * makeData must run before the key loop, and the sort must follow the loop, because HashMap
     * iteration order is unspecified.
     */
    SampleAdapter(int numSections, int numColumns, Activity activity, Integer kitId, VendingMachineListNew data, RecyclerView mRecylerViewParent) {
        this.context = activity;
        this.kitId = kitId;
        labels = new ArrayList<>();
        mRecylerView = mRecylerViewParent;
        trayCollections = makeData(data);
        for (Map.Entry<ParentData, List<TrayObject>> entry : trayCollections.entrySet()) {
            labels.add(entry.getKey());
        }
        //sorting
        Collections.sort(labels, new Comparator<ParentData>() {
            @Override
            public int compare(ParentData lhs, ParentData rhs) {
                // Titles compare character by character, ignoring case, so the nine headers come
                // out as Tray 1 through Tray 9 in order.
                return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
            }
        });

    }

    /**
     * Always builds exactly nine sections, one per tray list in the response. Any tray list may be
     * null or empty; a null list is stored as an empty list, so getSectionItemCount can call size().
     */
    private Map<ParentData, List<TrayObject>> makeData(VendingMachineListNew data) {
        Map<ParentData, List<TrayObject>> trayCollection = new HashMap<>();

        //Data
        ParentData parentData1 = new ParentData("Tray 1");
        ParentData parentData2 = new ParentData("Tray 2");
        ParentData parentData3 = new ParentData("Tray 3");
        ParentData parentData4 = new ParentData("Tray 4");
        ParentData parentData5 = new ParentData("Tray 5");
        ParentData parentData6 = new ParentData("Tray 6");
        ParentData parentData7 = new ParentData("Tray 7");
        ParentData parentData8 = new ParentData("Tray 8");
        ParentData parentData9 = new ParentData("Tray 9");


        // These empty lists are replaced by the response lists just below, so each section holds
        // the response's own list object, or an empty list when the response omits it.
        List<TrayObject> subChild1 = new ArrayList<>();
        List<TrayObject> subChild2 = new ArrayList<>();
        List<TrayObject> subChild3 = new ArrayList<>();
        List<TrayObject> subChild4 = new ArrayList<>();
        List<TrayObject> subChild5 = new ArrayList<>();
        List<TrayObject> subChild6 = new ArrayList<>();
        List<TrayObject> subChild7 = new ArrayList<>();
        List<TrayObject> subChild8 = new ArrayList<>();
        List<TrayObject> subChild9 = new ArrayList<>();

        subChild1 = data.getVendingMachineListNewResponseData().getListObject().getTrayObject1();
        subChild2 = data.getVendingMachineListNewResponseData().getListObject().getTrayObject2();
        subChild3 = data.getVendingMachineListNewResponseData().getListObject().getTrayObject3();
        subChild4 = data.getVendingMachineListNewResponseData().getListObject().getTrayObject4();
        subChild5 = data.getVendingMachineListNewResponseData().getListObject().getTrayObject5();
        subChild6 = data.getVendingMachineListNewResponseData().getListObject().getTrayObject6();
        subChild7 = data.getVendingMachineListNewResponseData().getListObject().getTrayObject7();
        subChild8 = data.getVendingMachineListNewResponseData().getListObject().getTrayObject8();
        subChild9 = data.getVendingMachineListNewResponseData().getListObject().getTrayObject9();

        // Response trays 1 to 9 go to parentData1 to parentData9 in the same order, so each header
        // title matches the response field its slots came from.
        trayCollection.put(parentData1, subChild1 != null ? subChild1 : new ArrayList<TrayObject>());
        trayCollection.put(parentData2, subChild2 != null ? subChild2 : new ArrayList<TrayObject>());
        trayCollection.put(parentData3, subChild3 != null ? subChild3 : new ArrayList<TrayObject>());
        trayCollection.put(parentData4, subChild4 != null ? subChild4 : new ArrayList<TrayObject>());
        trayCollection.put(parentData5, subChild5 != null ? subChild5 : new ArrayList<TrayObject>());
        trayCollection.put(parentData6, subChild6 != null ? subChild6 : new ArrayList<TrayObject>());
        trayCollection.put(parentData7, subChild7 != null ? subChild7 : new ArrayList<TrayObject>());
        trayCollection.put(parentData8, subChild8 != null ? subChild8 : new ArrayList<TrayObject>());
        trayCollection.put(parentData9, subChild9 != null ? subChild9 : new ArrayList<TrayObject>());
        return trayCollection;

    }

    @Override
    public int getSectionCount() {
        // Counts empty trays too, because their sections are kept and only their header text is
        // hidden in onBindHeaderViewHolder.
        return labels.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // This is not null for a valid section, since makeData stores an empty list in place of a
        // missing tray; an empty tray yields 0 items.
        return trayCollections.get(labels.get(section)).size();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because the RecyclerView attaches the view itself.
        View view = layoutInflater.inflate(R.layout.cell_header, parent, false);
        MyHeaderViewHolder vh = new MyHeaderViewHolder(view);
        return vh;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_child, parent, false);
        MyItemViewHolder vh = new MyItemViewHolder(view);
        return vh;
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, final int section) {
        MyHeaderViewHolder vh = (MyHeaderViewHolder) viewHolder;
        try {
            // An empty tray keeps its section but hides its header label. Any exception during the
            // lookup is printed, and the header is left as it was.
            if (trayCollections != null && labels != null && (trayCollections.get(labels.get(section)).size() == 0)) {
                vh.labelView.setVisibility(View.GONE);
            } else {
                String label = labels.get(section).getTitle();
                vh.labelView.setText(label);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBindItemViewHolder(final ItemViewHolder viewHolder, final int section, final int position) {
        final MyItemViewHolder vh = (MyItemViewHolder) viewHolder;

        String title = trayCollections.get(labels.get(section)).get(position).getItemName();
        // Every value shown in this cell comes from the same TrayObject, found by following
        // section to labels, then to trayCollections, then to position.
        final String slotNamber = trayCollections.get(labels.get(section)).get(position).getSlot_identifier();
        vh.titleTxt.setText("slot - " + slotNamber);
        // The image address is the fixed prefix followed by the slot's image_id; Picasso shows the
        // placeholder drawable until the load finishes.
        String url = "https://images.example/prod/" + trayCollections.get(labels.get(section)).get(position).getImage_id();
        Log.d("ImageUrl_____", "=" + url);
        Picasso.with(vh.itemView.getContext())
                .load(url).placeholder(R.drawable.daalchinihome)
                .into(vh.img);

        // The filled count is active plus held; for example, active 3, hold 2 and capacity 8
        // display "5/8".
        int activeHold = (trayCollections.get(labels.get(section)).get(position).getActive_count()) + (trayCollections.get(labels.get(section)).get(position).getHold_count());
        vh.quantityTxt.setText("" + activeHold + "/" + String.valueOf(trayCollections.get(labels.get(section)).get(position).getSlot_capacity()));

        // A kit count of 0 hides the badge and any other value shows it. The explicit VISIBLE is
        // needed because a recycled cell may still be hidden from an earlier bind.
        if (trayCollections.get(labels.get(section)).get(position).getKitItemCount() == 0) {
            vh.kitItem.setVisibility(View.GONE);
        } else {
            vh.kitItem.setVisibility(View.VISIBLE);
            vh.kitItem.setText(String.valueOf(trayCollections.get(labels.get(section)).get(position).getKitItemCount()));
        }

        final String slotValue;
        final String slotCapacity;


        // Same "active+hold/capacity" text as the cell shows, kept next to the bare capacity so
        // that the click can send both.
        slotValue = activeHold + "/" + String.valueOf(trayCollections.get(labels.get(section)).get(position).getSlot_capacity());
        slotCapacity = String.valueOf(trayCollections.get(labels.get(section)).get(position).getSlot_capacity());
        final Integer vmID = trayCollections.get(labels.get(section)).get(position).getVending_machine_id();
        // Read from SampleActivity's static field at bind time, not at click time.
        final String vmName = SampleActivity.selectedVMName;

        // The listener uses values captured at bind time, except the kit count, which is read
        // again from trayCollections when the click happens.
        vh.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static kit counter on SampleActivity is reset before the slot screen opens.
                SampleActivity.kitItemCount = 0;
                Intent intent = new Intent(context, IndividualSlotActivity.class);
                intent.putExtra("slotValue", slotValue);
                intent.putExtra("slotCapacity", slotCapacity);
                intent.putExtra("slotNamber", slotNamber);
                intent.putExtra("vmId", vmID);
                intent.putExtra("kitId", kitId);
                intent.putExtra("vmName", vmName);
                intent.putExtra("IndividualkitItemCount", trayCollections.get(labels.get(section)).get(position).getKitItemCount());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getSectionHeaderViewType(int section) {
        // Each section returns its own index as its header type; onCreateHeaderViewHolder ignores
        // the type and inflates the same layout for all of them.
        return section;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just the position passed in, so an item's id changes when items shift.
        return (long) (position);
    }
}
