/*
 * Shows the products of one vending-machine slot as refill rows and lets the user stage a change:
 * move kit items into the machine, take machine items out, or swap the slot's product. The
 * constructor flag chooses the path: modifiedDetailsList rows are drawn by showModifiedDetail, and
 * slotDetailsList rows by showDetail, with KIT-type rows hidden and kept as kitObject. Button taps
 * change the counts on the SlotDetails objects in place (active count, kit quantity, cart item,
 * extra product) and call notifyDataSetChanged, so every row is bound again from the changed data.
 * Mode and status live in static fields of ConstantsUrl and IndividualSlotRefillingActivity, which
 * all rows share. The activity's save button is wired again on every bind to
 * createURLforRefilling(selectedItem), which builds the JSON and passes it to the activity; the
 * change-product dialog can post a removal itself through apiForRemoveItems.
 */
package com.lanvalor.partner.app.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.IndividualSlotRefillingActivity;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.IndividualSlotContract;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.SlotDetails;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The holder type is the nested class named Adapter, declared at the end of this file, so Adapter
 * in the signatures below means the row holder and not this class.
 */
public class IndividualSlotRefillingAdapter extends RecyclerView.Adapter<IndividualSlotRefillingAdapter.Adapter> {
    public  static  String TAG=IndividualSlotRefillingAdapter.class.getSimpleName();
    public  Context context;
    /**
     * Static, so each new instance overwrites it for all of them; the caller's list object is
     * stored, and the edits made here are visible through that same list.
     */
    public static List<SlotDetails> modifiedDetailsList;
    /**
     * Also static and held by reference; the kit tap in showDialog clears it and refills it, which
     * changes the caller's list too.
     */
    public static List<SlotDetails> slotDetailsList;
    /**
     * Upper bound on the items one slot holds, compared with active plus hold (plus extra product)
     * counts before items are added.
     */
    public Integer slotCapacity;
    /**
     * Subtracted from slotCapacity in onBindViewHolder; machine rows are drawn only while the
     * difference stays between 0 and slotCapacity.
     */
    public Integer suggestedCount =0;
    public Integer kitId=0;


    /**
     * Holds the two totals returned by calculatesuggestedCount: index 0 is the machine total and
     * index 1 the kit total.
     */
    private ArrayList<Integer> totalFilledValue;
    /**
     * True draws rows from modifiedDetailsList through showModifiedDetail; false draws
     * slotDetailsList through showDetail.
     */
    Boolean FLAG;
    /**
     * Cap for the red plus button. The remove button sets it to the row's active count at that
     * moment, and it is one field for all rows.
     */
    private Integer maxValue=0;
    /**
     * Index of the row that the save button submits, whichever row was tapped. As an int field it
     * starts at 0. In the modified view, every other row gets grey, disabled buttons.
     */
    public  int selectedItem;
   /**
    * Last KIT-type entry found in slotDetailsList, or null. Its image and quantity feed the more
    * button and the dialog.
    */
   public  SlotDetails kitObject=null;
    /**
     * Machine row used by showDialog and apiForRemoveItems. It is set when a machine row is bound
     * and again when its more button is tapped.
     */
    public  SlotDetails vmObject=null;
    /**
     * 0 shows the slot-block layout in place of the product info and the add/remove buttons.
     */
    public  int is_slot_active;

    /**
     * Receives "Report" or "Unblock" with the machine id and the slot number as an int.
     */
    private IndividualSlotContract.SlotBlockListener mListener;

    public   int kitItemCount =0;
    /**
     * Keeps the given list objects as they are, and starts totalFilledValue as an empty list until
     * the first subtract tap in the modified view fills it.
     */
    public IndividualSlotRefillingAdapter(Context context, List<SlotDetails> modifiedDetailsList, List<SlotDetails> slotDetailsList, boolean FLAG, int slot_capacity, int suggestedCount, int kitId, int kitItemCount, int is_slot_active,IndividualSlotContract.SlotBlockListener mListener) {
        this.modifiedDetailsList=modifiedDetailsList;
        this.context=context;
        this.slotDetailsList=slotDetailsList;
        this.FLAG=FLAG;
        this.slotCapacity=slot_capacity;
        this.suggestedCount=suggestedCount;
        totalFilledValue=new ArrayList<>();
        this.kitId=kitId;
        this.kitItemCount =kitItemCount;
        this.is_slot_active = is_slot_active;
        this.mListener = mListener;

    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_individual_slot_refilling, parent, false);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, final int position) {
        // In the modified view there is no KIT filtering and no capacity check; each position
        // reads modifiedDetailsList directly.
        if(FLAG)
        {
          showModifiedDetail(holder,position,modifiedDetailsList);
        }else{
            // A KIT entry is never shown as a row: its card is hidden and the entry is kept so the
            // dialog and the more icon can offer the kit product.
            if(slotDetailsList.get(position).getDataType()==ConstantsUrl.KitDataType.KIT)
            {
               holder.cardView.setVisibility(View.GONE);
               kitObject =slotDetailsList.get(position);
                Log.e(TAG, "showDetail: "+position );
                Log.e(TAG, "showDetail: kit Object "+kitObject);
            }else {
                // Example: capacity 10 and suggested 4 give 6, so the row is drawn; suggested 12
                // gives -2, so a toast shows and the activity's whole slot list is hidden. The
                // upper check fails only for a negative suggestedCount.
                int capacity=slotCapacity-suggestedCount;
                if(capacity>=0&&capacity<=slotCapacity)
                {
                    showDetail(holder, position, slotDetailsList, modifiedDetailsList);
                    // Set after showDetail, so vmObject ends up as the last machine row bound
                    // unless a more-button tap sets it again.
                    vmObject = slotDetailsList.get(position);
                    Log.e(TAG, "onBindViewHolder: vm Object " + vmObject);
                }
                else {
                    Toast.makeText(context,"Slot Capacity is less than  active count",Toast.LENGTH_LONG).show();
                    IndividualSlotRefillingActivity.slotRecyclerView.setVisibility(View.GONE);
                }
            }
        }

        // status_layout belongs to the activity and is shared, so its visibility follows the last
        // row bound, not this row alone.
        if(is_slot_active==0){
            holder.linear_layout_vm_info.setVisibility(View.GONE);
            holder.linear_layout_slot_block.setVisibility(View.VISIBLE);
            holder.linear_layout_add_remove_btn.setVisibility(View.GONE);
            IndividualSlotRefillingActivity.status_layout.setVisibility(View.GONE);

        }
        else{
            holder.linear_layout_vm_info.setVisibility(View.VISIBLE);
            IndividualSlotRefillingActivity.status_layout.setVisibility(View.VISIBLE);
            holder.linear_layout_slot_block.setVisibility(View.GONE);
            holder.linear_layout_add_remove_btn.setVisibility(View.VISIBLE);
        }

        // While a slot report exists, Report is hidden and Unblock is shown. For role 4 with a
        // "Physical Damage" reason, Unblock stays visible but disabled and grey.
        // slotBlockingResponseReason must be non-null on this path.
        if(IndividualSlotRefillingActivity.slotReportStatus){
            holder.btn_report.setVisibility(View.GONE);

            if(IndividualSlotRefillingActivity.roleId == 4){
                if(IndividualSlotRefillingActivity.slotBlockingResponseReason.equalsIgnoreCase("Physical Damage")){
                    holder.btn_unblock.setVisibility(View.VISIBLE);
                    holder.btn_unblock.setEnabled(false);
                    holder.btn_unblock.setBackground(context.getDrawable(R.drawable.grey_rounded_corner));
                }else {
                    holder.btn_unblock.setVisibility(View.VISIBLE);
                }

            }else{
                holder.btn_unblock.setVisibility(View.VISIBLE);
            }

        }else{
            holder.btn_report.setVisibility(View.VISIBLE);
        }
        // The holder is not reused for other positions, so views hidden or shown by the click
        // handlers cannot carry over to another row; each bind gets a new holder.
        holder.setIsRecyclable(false);
    }



    /**
     * Turns the more icon into a thumbnail of the given product: 48 by 48 pixels of layout size, 5
     * px padding, a green circle behind it, and Picasso loads the product's image id with the
     * placeholder until it arrives.
     */
    private  void changePictureIcon(SlotDetails objectRef, Adapter holder)
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(48, 48);
        holder.moreButton.setLayoutParams(params);
        holder.moreButton.setPadding(5,5,5,5);
        holder.moreButton.setBackground(context.getResources().getDrawable(R.drawable.green_circular_shape));
        Picasso.with(holder.itemView.getContext()).load("https://images.example/catalog/"+objectRef.getImage_id()).placeholder(R.drawable.daalchinihome).into(holder.moreButton);
        Log.e(TAG, "changePictureIcon:Done https://images.example/catalog/"+objectRef.getImage_id() );
    }
    /**
     * Fills the row from the modified list. The machine value is active plus hold, which the
     * REMOVE branch below replaces with active only.
     */
    private void showModifiedDetail(final Adapter holder, final int position, List<SlotDetails> modifiedDetailsList) {
        Picasso.with(holder.itemView.getContext()).load("https://images.example/catalog/"+modifiedDetailsList.get(position).getImage_id()).placeholder(R.drawable.daalchinihome).into(holder.productImage);
        holder.productId.setText("Product: "+modifiedDetailsList.get(position).getManufacturer_variant_id());
        holder.productName.setText(modifiedDetailsList.get(position).getVariant_name());
        holder.productPrice.setText("Rs "+modifiedDetailsList.get(position).getOffer_price());
        holder.kitValue.setText(String.valueOf(modifiedDetailsList.get(position).getKitItemQuantity()));
        holder.vmValue.setText(String.valueOf(modifiedDetailsList.get(position).getActive_count()+modifiedDetailsList.get(position).getHold_count()));
        Log.e(TAG, "showDetailModified: " );
        // Only the row at selectedItem keeps usable add, remove and pick buttons; all other rows
        // get grey, disabled buttons.
        if(position!=selectedItem){
            holder.addButton.setBackground(context.getResources().getDrawable(R.drawable.grey_rounded_corner));
            holder.addButton.setEnabled(false);
            holder.removeButton.setBackground(context.getResources().getDrawable(R.drawable.grey_rounded_corner));
            holder.removeButton.setEnabled(false);
            holder.pickButton.setBackground(context.getResources().getDrawable(R.drawable.grey_rounded_corner));
            holder.pickButton.setEnabled(false);
        }
// In remove mode the blocked (hold) count comes from slotDetailsList at the same position, so that
// list must be at least as long as the modified one.
if(ConstantsUrl.REFILLING_BUTTON_STATUS.REMOVE)
{
    if(slotDetailsList.get(position).getHold_count()>0)
    {
        Log.e(TAG, "showModifiedDetail: "+slotDetailsList.get(position).getHold_count());
        holder.holdQuantity.setText(String.valueOf("Blocked: "+slotDetailsList.get(position).getHold_count()));
      holder.vmValue.setText(String.valueOf(modifiedDetailsList.get(position).getActive_count()));
    }
        else {
      holder.vmValue.setText(String.valueOf(modifiedDetailsList.get(position).getActive_count()));
      holder.holdQuantity.setVisibility(View.GONE);
    }
}
        // The more, pick, add and remove buttons do no work in this view beyond the position
        // toasts below; the steppers carry the count changes.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Only shows the row's position as a toast.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context,"Item"+position,Toast.LENGTH_LONG).show();
            }
        });
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"Item"+position,Toast.LENGTH_LONG).show();
            }
        });
        // Moves one unit from the kit into the machine. Example: kit 3, active 2, cart 0 becomes
        // kit 2, active 3, cart 1. With an empty kit it only shows the capacity toast.
        holder.itemAddSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(modifiedDetailsList.get(position).getKitItemQuantity()>0)
                {
                    modifiedDetailsList.get(position).setCartItem(modifiedDetailsList.get(position).getCartItem()+1);
                    modifiedDetailsList.get(position).setActive_count(modifiedDetailsList.get(position).getActive_count()+1);
                    modifiedDetailsList.get(position).setKitItemQuantity(modifiedDetailsList.get(position).getKitItemQuantity()-1);
                    holder.itemSelectedCount.setText(String.valueOf(modifiedDetailsList.get(position).getCartItem()));

                    notifyDataSetChanged();

                }else {
                    Toast.makeText(context,"You can not add more than slot capcity",Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Undoes one stepper add: active -1, kit +1, cart -1. The counts change before the
        // capacity check below, which only decides whether the text is updated and the list
        // rebound.
        holder.itemSubtractSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(modifiedDetailsList.get(position).getCartItem()>0)
                {
                    modifiedDetailsList.get(position).setActive_count(modifiedDetailsList.get(position).getActive_count()-1);
                    modifiedDetailsList.get(position).setKitItemQuantity(modifiedDetailsList.get(position).getKitItemQuantity()+1);
                    modifiedDetailsList.get(position).setCartItem(modifiedDetailsList.get(position).getCartItem()-1);
                    // Totals the whole list. Example: rows with active+hold 3 and 2 and kit 1 and
                    // 0 give [5, 1], so totalActiveCount is 6 and is compared with slotCapacity.
                    totalFilledValue=calculatesuggestedCount(modifiedDetailsList);
                            int totalActiveCount =0;
                            if(totalFilledValue!=null&&totalFilledValue.get(0)!=null&&totalFilledValue.get(1)!=null)
                            {
                                totalActiveCount=totalFilledValue.get(0)+totalFilledValue.get(1);
                            }

                        if (totalActiveCount >= 0 && totalActiveCount <= slotCapacity){
                        holder.itemSelectedCount.setText(String.valueOf(modifiedDetailsList.get(position).getCartItem()));
                    notifyDataSetChanged();
                }
            }
        }});
// Raises the removal count by one, up to maxValue, and also raises the active count in this view.
holder.redItemAddSelector.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        Log.e(TAG, "onClick: "+modifiedDetailsList.get(position).getCartItem());
        Log.e(TAG, "maxValue" +String.valueOf(maxValue));
        if(modifiedDetailsList.get(position).getCartItem()<maxValue){
            Log.e(TAG, "onClick: "+modifiedDetailsList.get(position).getCartItem());

            modifiedDetailsList.get(position).setCartItem(modifiedDetailsList.get(position).getCartItem()+1);
            modifiedDetailsList.get(position).setActive_count(modifiedDetailsList.get(position).getActive_count()+1);
            holder.redItemSelectedCount.setText(String.valueOf(modifiedDetailsList.get(position).getCartItem()));
            notifyDataSetChanged();
        }
    }});
// Lowers the removal count and the active count together, stopping at zero items in the cart.
holder.redItemSubtractSelector.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        if(modifiedDetailsList.get(position).getCartItem()>0)
        {
            modifiedDetailsList.get(position).setActive_count(modifiedDetailsList.get(position).getActive_count()-1);
            modifiedDetailsList.get(position).setCartItem(modifiedDetailsList.get(position).getCartItem()-1);
            holder.redItemSelectedCount.setText(String.valueOf(modifiedDetailsList.get(position).getCartItem()));
            notifyDataSetChanged();
        }
    }});
// Has no action in this view.
holder.pickButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {

    }
});


        // The context must be an IndividualSlotRefillingActivity or this cast throws. Each bound
        // row replaces the save listener, but every version submits selectedItem, so which row
        // bound last does not matter.
        IndividualSlotRefillingActivity context = (IndividualSlotRefillingActivity) this.context;
        context.saveRefillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.e(TAG, "onClick:Position "+position );
                    Log.e(TAG, "onClick:selected "+selectedItem );
                    createURLforRefilling(selectedItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Scans the whole list and keeps the last KIT entry found. If there is none, kitObject keeps
     * its earlier value instead of being set to null.
     */
    private  void getProductFromKit()
    {

        for (int i = 0; i <slotDetailsList.size() ; i++) {
            if (slotDetailsList.get(i).getDataType()==ConstantsUrl.KitDataType.KIT)
            {
                kitObject =slotDetailsList.get(i);

                Log.e(TAG, "showDetail: kit Object "+kitObject);
            }

        }

    }

    /**
     * Opens the change-product dialog for vmObject, which must be non-null. The layout depends on
     * two facts: whether the slot holds any items (active + hold) and whether a kit product
     * exists. Any items in the slot must be removed before the kit or another product can be
     * picked.
     */
    private void showDialog()
    {
        Log.e(TAG, "showDialog: "+slotDetailsList );
        Log.e(TAG, "showDialog Kit: "+kitObject);
        Log.e(TAG, "showDialog VM: "+vmObject);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.change_product_in_refilling);
        dialog.show();
        // Not cancelable, so back presses and outside taps do nothing; only the close icon, the
        // kit entry or the product list leave the dialog.
        dialog.setCancelable(false);
        final Button removeButton=dialog.findViewById(R.id.red_remove_button);
        Button continueButton=dialog.findViewById(R.id.green_remove_button);
        RelativeLayout  rootRelativeLayout = dialog.findViewById(R.id.relatice_layout1);
        LinearLayout kitDataLayout=dialog.findViewById(R.id.kit_data);
        final TextView productListtextView=dialog.findViewById(R.id.product_list);
        TextView orText=dialog.findViewById(R.id.or_text);
        ImageView dialogImageView=dialog.findViewById(R.id.food_item_image);
        productListtextView.setPaintFlags(productListtextView.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        TextView kitValue=dialog.findViewById(R.id.kit_value);
        TextView productName=dialog.findViewById(R.id.kit_product_name);
        ImageView closeDialog=dialog.findViewById(R.id.close_dialog);
        final Dialog finalDialog = dialog;
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is refreshed after closing, so any removal done in the dialog shows
                // up in the list.
                finalDialog.dismiss();
                ((IndividualSlotRefillingActivity)context).refreshActivity();
            }
        });
        // Machine stock for this slot, counting blocked (hold) items as well as active ones.
        int items=vmObject.getActive_count()+vmObject.getHold_count();

        // Empty slot with a kit product: continue is shown, and both the kit entry and the product
        // list can be tapped.
        if(items==0&&kitObject!=null)
        {
            int items1 = vmObject.getActive_count() + vmObject.getHold_count();
            Log.e(TAG, "showDialogVM items: " + items1);
            rootRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
            removeButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
            kitDataLayout.setVisibility(View.VISIBLE);
            orText.setVisibility(View.VISIBLE);
            kitValue.setText(String.valueOf(kitObject.getKitItemQuantity()));
            productName.setText(kitObject.getVariant_name());
            Log.e(TAG, "showDialog:Image https://images.example/catalog/"+kitObject.getImage_id() );
            Picasso.with(dialogImageView.getContext()).load("https://images.example/catalog/"+kitObject.getImage_id()).placeholder(R.drawable.daalchinihome).into(dialogImageView);
            kitDataLayout.setClickable(true);
            kitDataLayout.setEnabled(true);
            productListtextView.setEnabled(true);
        }
        else if(items!=0&&kitObject!=null){
            int items1=vmObject.getActive_count()+vmObject.getHold_count();
            Log.e(TAG, "showDialogVM items: "+items1);
            removeButton.setText("Remove\n"+items1+"(VM)");
            rootRelativeLayout.setBackgroundColor(Color.GRAY);
            removeButton.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.GONE);
            kitDataLayout.setVisibility(View.VISIBLE);
            orText.setVisibility(View.VISIBLE);
            kitValue.setText(String.valueOf(kitObject.getKitItemQuantity()));
            productName.setText(kitObject.getVariant_name());
            Log.e(TAG, "showDialog:Image https://images.example/catalog/"+kitObject.getImage_id() );
            Picasso.with(dialogImageView.getContext()).load("https://images.example/catalog/"+kitObject.getImage_id()).placeholder(R.drawable.daalchinihome).into(dialogImageView);
            kitDataLayout.setClickable(false);
            kitDataLayout.setEnabled(false);
            productListtextView.setEnabled(false);
        }else if(items==0&&kitObject==null)
        {
            int items1=vmObject.getActive_count()+vmObject.getHold_count();

            rootRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
            removeButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
            kitDataLayout.setVisibility(View.GONE);
            orText.setVisibility(View.GONE);
            productListtextView.setEnabled(true);
        }else if(items!=0&&kitObject==null)
        {
            int items1=vmObject.getActive_count()+vmObject.getHold_count();
            removeButton.setText("Remove "+items1+"(VM)");
            rootRelativeLayout.setBackgroundColor(Color.GRAY);
            removeButton.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.GONE);
            kitDataLayout.setVisibility(View.GONE);
            orText.setVisibility(View.GONE);
            productListtextView.setEnabled(false);
        }

        final Dialog finalDialog1 = dialog;
        // Posts a removal of the slot's full active plus hold count; apiForRemoveItems changes the
        // dialog on success.
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick:Remove Clicked "+vmObject);
                apiForRemoveItems(vmObject,finalDialog1);
            }
        });
        
        // Picking the kit product replaces the whole slot list with one VM-type entry built from
        // the kit fields, with sequence 1. Both product flags are then cleared, so the stepper
        // follows the kit-quantity rules again.
        kitDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog1.dismiss();
                //removed all data from list and add only one item at that position
                SlotDetails object=new SlotDetails();
                object.setVending_machine_id(kitObject.getVending_machine_id());
                object.setSlot_identifier(kitObject.getSlot_identifier());
                object.setVariant_name(kitObject.getVariant_name());
                object.setOffer_price(Double.valueOf(kitObject.getOffer_price()));
                object.setKitItemQuantity(kitObject.getKitItemQuantity());
                object.setManufacturer_name(kitObject.getManufacturer_name());
                object.setImage_id(kitObject.getImage_id());
                object.setMeal_type(kitObject.getMeal_type());
                object.setManufacturer_variant_id(kitObject.getManufacturer_variant_id());
                object.setVariant_name(kitObject.getVariant_name());
                object.setSequence(1);
                object.setKitDetailId(kitObject.getKitDetailId());
                object.setSku_group_id(kitObject.getSku_group_id());
                object.setDataType(ConstantsUrl.KitDataType.VM);

                // The map ids come from the first entry, so they are read before the clear; the
                // list must not be empty here.
                object.setVmMvMapId(slotDetailsList.get(0).getVmMvMapId());
                object.setVmSkuMapId(slotDetailsList.get(0).getVmSkuMapId());
                // Because the list is shared by reference, this also empties and refills the list
                // the activity passed in.
                slotDetailsList.clear();
                slotDetailsList.add(object);
                Log.e("TAG", "onActivityResult: "+ slotDetailsList);

                // With both flags false, the add stepper takes from the kit quantity again instead
                // of forcing it to zero.
                ConstantsUrl.isProductChanged=false;
                ConstantsUrl.existingProduct=false;
                notifyDataSetChanged();


            }
        });
        final Dialog finalDialog2 = dialog;
        // Checks the enabled state set by the branches above, so the product change opens only
        // when the slot is empty or removal has succeeded.
        productListtextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(productListtextView.isEnabled()) {
                    finalDialog2.dismiss();
                    ((IndividualSlotRefillingActivity) context).changeProduct();
                }
            }
        });
    }

    /**
     * Fills a machine row. The machine value counts active, hold and extra products, e.g. 3 + 1 +
     * 2 shows 6. It then resolves the kit and sets the button states.
     */
    private void showDetail(final Adapter holder, final int position, List<SlotDetails> slotDetailsList, List<SlotDetails> list) {
        Picasso.with(holder.itemView.getContext()).load("https://images.example/catalog/"+slotDetailsList.get(position).getImage_id()).into(holder.productImage);
        holder.productId.setText("Product: "+slotDetailsList.get(position).getManufacturer_variant_id());
        holder.productName.setText(slotDetailsList.get(position).getVariant_name());
        holder.productPrice.setText("Rs "+slotDetailsList.get(position).getOffer_price());
        holder.kitValue.setText(String.valueOf(slotDetailsList.get(position).getKitItemQuantity()));
        holder.vmValue.setText(String.valueOf(slotDetailsList.get(position).getActive_count()+slotDetailsList.get(position).getHold_count()+slotDetailsList.get(position).getExtraProduct()));
        // Must come before checkALLOKStatus, which picks the more icon from kitObject.
        getProductFromKit();
        checkALLOKStatus(holder,slotDetailsList,position);
        // Points vmObject at this row before opening the dialog, so the dialog and the removal act
        // on the tapped slot.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vmObject = slotDetailsList.get(position);
                showDialog();
            }
        });
        // Enters add mode (ADD true, REMOVE and PICK false), swaps the row to the green stepper,
        // and then stages an add from one of four cases chosen by the machine stock and kit
        // quantity.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(holder.addButton.isEnabled()&& ConstantsUrl.REFILL_STATUS.OK)
                {
                    ConstantsUrl.REFILLING_BUTTON_STATUS.ADD=true;
                    ConstantsUrl.REFILLING_BUTTON_STATUS.REMOVE=false;
                    ConstantsUrl.REFILLING_BUTTON_STATUS.PICK=false;
                    disableAllButtonsAfterAdd(holder);

                    // Empty slot and no kit quantity: starts a one-item add with active 1 and cart
                    // 1; unless the product was changed, it is marked as an existing product.
                    if((slotDetailsList.get(position).getActive_count()+slotDetailsList.get(position).getHold_count())==0&&slotDetailsList.get(position).getKitItemQuantity()==0)

                    {
                        slotDetailsList.get(position).setActive_count(1);
                        slotDetailsList.get(position).setCartItem(1);
                        holder.itemSelectedCount.setText(String.valueOf(slotDetailsList.get(position).getCartItem()));
                        IndividualSlotRefillingActivity.rootKitSaveLayout.setVisibility(View.VISIBLE);
                        notifyDataSetChanged();
                        if(!ConstantsUrl.isProductChanged)
                            ConstantsUrl.existingProduct=true;
                    }
                    else if((slotDetailsList.get(position).getActive_count()+slotDetailsList.get(position).getHold_count())!=0&&slotDetailsList.get(position).getKitItemQuantity()==0)
                    {
                        // Stock in the slot but no kit quantity: adds one item on top, e.g. active
                        // 4 becomes 5 with cart 1, and marks the existing-product path.
                        Log.e(TAG, "Before onClick: "+slotDetailsList.get(position).getHold_count()+"active"+slotDetailsList.get(position).getActive_count());
                        slotDetailsList.get(position).setActive_count(slotDetailsList.get(position).getActive_count()+1);
                        slotDetailsList.get(position).setCartItem(1);
                        holder.itemSelectedCount.setText(String.valueOf(slotDetailsList.get(position).getCartItem()));
                        IndividualSlotRefillingActivity.rootKitSaveLayout.setVisibility(View.VISIBLE);
                        Log.e(TAG, "onClick: "+slotDetailsList.get(position).getHold_count()+"active"+slotDetailsList.get(position).getActive_count());
                        notifyDataSetChanged();
                        ConstantsUrl.existingProduct=true;

                    }
                 else    if((slotDetailsList.get(position).getActive_count()+slotDetailsList.get(position).getHold_count()+slotDetailsList.get(position).getKitItemQuantity())>slotCapacity)
                {
                    // only take from the kit what still fits in the slot
                    int extraItem=(slotCapacity-(slotDetailsList.get(position).getActive_count()+slotDetailsList.get(position).getHold_count()));
                    // Example: capacity 10, active 4, hold 2, kit 7 gives 13 > 10, so extra is 4,
                    // active becomes 8, cart 4 and kit 3.
                    slotDetailsList.get(position).setActive_count(slotDetailsList.get(position).getActive_count()+extraItem);
                    slotDetailsList.get(position).setCartItem(extraItem);
                    slotDetailsList.get(position).setKitItemQuantity(slotDetailsList.get(position).getKitItemQuantity()-(extraItem));
                }else {
                        // Everything fits, so the whole kit moves: active 5 and kit 3 become
                        // active 8, cart 3 and kit 0.
                        slotDetailsList.get(position).setActive_count(slotDetailsList.get(position).getActive_count()+slotDetailsList.get(position).getKitItemQuantity());
                        slotDetailsList.get(position).setCartItem(slotDetailsList.get(position).getKitItemQuantity());
                        slotDetailsList.get(position).setKitItemQuantity(0);

                    }
                    // Runs for every case, so the first two cases set the text and rebind a second
                    // time.
                    holder.itemSelectedCount.setText(String.valueOf(slotDetailsList.get(position).getCartItem()));
                    IndividualSlotRefillingActivity.rootKitSaveLayout.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();

                }
            }
        });

        // Adds one more unit while machine plus hold plus extra stays under capacity. With neither
        // product flag set, it takes from the kit if any is left, else counts an extra product.
        // With either flag set, the kit is forced to 0 and the active count is raised.
        holder.itemAddSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if((slotDetailsList.get(position).getActive_count()+slotDetailsList.get(position).getHold_count()+slotDetailsList.get(position).getExtraProduct())<slotCapacity)
                {
                    // An extra product raises the capacity sum and the shown machine value, but
                    // not the active count.
                    if(!ConstantsUrl.isProductChanged&&!ConstantsUrl.existingProduct)
                {
                   if(slotDetailsList.get(position).getKitItemQuantity()==0)
                    {
                        slotDetailsList.get(position).setExtraProduct(slotDetailsList.get(position).getExtraProduct()+1);
                    }else {
                        slotDetailsList.get(position).setKitItemQuantity(slotDetailsList.get(position).getKitItemQuantity()-1);
                        slotDetailsList.get(position).setActive_count(slotDetailsList.get(position).getActive_count()+1);

                    }
                }else {
                    slotDetailsList.get(position).setKitItemQuantity(0);
                    slotDetailsList.get(position).setActive_count(slotDetailsList.get(position).getActive_count()+1);
                }
                    slotDetailsList.get(position).setCartItem(slotDetailsList.get(position).getCartItem()+1);
                    holder.itemSelectedCount.setText(String.valueOf(slotDetailsList.get(position).getCartItem()));
                    notifyDataSetChanged();
                }else {
                    Toast.makeText(context,"You can not add more than slot capcity",Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Undoes one stepper add while the cart is above zero. Extra products are taken back
        // before units go back to the kit.
        holder.itemSubtractSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(slotDetailsList.get(position).getCartItem()>0)
                {

    if(!ConstantsUrl.isProductChanged&&!ConstantsUrl.existingProduct)
{
    if(slotDetailsList.get(position).getExtraProduct()>0)
    {
        slotDetailsList.get(position).setExtraProduct(slotDetailsList.get(position).getExtraProduct()-1);

    }else {
        slotDetailsList.get(position).setKitItemQuantity(slotDetailsList.get(position).getKitItemQuantity()+1);
        slotDetailsList.get(position).setActive_count(slotDetailsList.get(position).getActive_count()-1);
    }
                    }else {
                        // On the changed or existing-product path the kit stays at 0 and only the
                        // active count drops.
                        slotDetailsList.get(position).setKitItemQuantity(0);
                        slotDetailsList.get(position).setActive_count(slotDetailsList.get(position).getActive_count()-1);
                    }
                    slotDetailsList.get(position).setCartItem(slotDetailsList.get(position).getCartItem()-1);
                    holder.itemSelectedCount.setText(String.valueOf(slotDetailsList.get(position).getCartItem()));
                    notifyDataSetChanged();
                }
            }
        });
        // Removal starts only for a row with active items. If only blocked items remain, a toast
        // shows the blocked count, because hold items cannot be staged for removal here.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(slotDetailsList.get(position).getActive_count()!=0)
                {
                    if((slotDetailsList.get(position).getActive_count()+slotDetailsList.get(position).getHold_count())>0&&holder.removeButton.isEnabled()&& ConstantsUrl.REFILL_STATUS.OK) {
                        if(slotDetailsList.get(position).getHold_count()>0)
                        {
                            holder.holdQuantity.setVisibility(View.VISIBLE);
                            holder.holdQuantity.setText(String.valueOf("Blocked: "+slotDetailsList.get(position).getHold_count()));
                        }
                        else {
                            holder.holdQuantity.setVisibility(View.GONE);
                        }
                    ConstantsUrl.REFILLING_BUTTON_STATUS.REMOVE=true;
                    ConstantsUrl.REFILLING_BUTTON_STATUS.ADD=false;
                    ConstantsUrl.REFILLING_BUTTON_STATUS.PICK=false;
                    disableAllButtonsAfterAdd(holder);

                    // Example: active 5, hold 2 sets maxValue 5, cart 5 and active 0, and the red
                    // counter shows 5; the hold count is left as it is.
                    maxValue=slotDetailsList.get(position).getActive_count();

                    slotDetailsList.get(position).setCartItem(slotDetailsList.get(position).getActive_count());
                    slotDetailsList.get(position).setActive_count(0);
                    holder.redItemSelectedCount.setText(String.valueOf(slotDetailsList.get(position).getCartItem()));



                    IndividualSlotRefillingActivity.rootKitSaveLayout.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();


                        }

                }else {
                    Toast.makeText(context,"Blocked :"+slotDetailsList.get(position).getHold_count(),Toast.LENGTH_SHORT).show();
                }






            }
        });
// Moves one unit from active to the removal cart, up to maxValue, so cart plus active stays equal
// to the active count when removal began.
holder.redItemAddSelector.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        if(slotDetailsList.get(position).getCartItem()<maxValue){

            slotDetailsList.get(position).setCartItem(slotDetailsList.get(position).getCartItem()+1);
            slotDetailsList.get(position).setActive_count(slotDetailsList.get(position).getActive_count()-1);
            holder.redItemSelectedCount.setText(String.valueOf(slotDetailsList.get(position).getCartItem()));
            if(slotDetailsList.get(position).getHold_count()>0)
            {
                holder.holdQuantity.setVisibility(View.VISIBLE);
                holder.holdQuantity.setText(String.valueOf("Blocked: "+slotDetailsList.get(position).getHold_count()));
            }
            else {
                holder.holdQuantity.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }
    }});
// Puts one unit back into active while the removal cart is above zero, and shows the blocked count
// again if there is one.
holder.redItemSubtractSelector.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        if(slotDetailsList.get(position).getCartItem()>0)
        {
            slotDetailsList.get(position).setActive_count(slotDetailsList.get(position).getActive_count()+1);
            slotDetailsList.get(position).setCartItem(slotDetailsList.get(position).getCartItem()-1);
            holder.redItemSelectedCount.setText(String.valueOf(slotDetailsList.get(position).getCartItem()));
            if(slotDetailsList.get(position).getHold_count()>0)
            {
                holder.holdQuantity.setVisibility(View.VISIBLE);
                holder.holdQuantity.setText(String.valueOf("Blocked: "+slotDetailsList.get(position).getHold_count()));
            }
            else {
                holder.holdQuantity.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }
    }});
// Checks the enabled and OK states but takes no action.
holder.pickButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        if(holder.pickButton.isEnabled())
        {
            if(ConstantsUrl.REFILL_STATUS.OK)
            {

            }
        }
    }
});


        // Same save wiring as in the modified view: it always submits the row at selectedItem.
        IndividualSlotRefillingActivity context = (IndividualSlotRefillingActivity) this.context;
        context.saveRefillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    createURLforRefilling(selectedItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        // The slot identifier is parsed as an int, so a non-numeric identifier throws
        // NumberFormatException here.
        holder.btn_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onSlotBlockListener("Report",
                        slotDetailsList.get(position).getVending_machine_id(),
                        Integer.parseInt(slotDetailsList.get(position).getSlot_identifier()));
            }
        });

        // Same arguments as Report, with the "Unblock" action.
        holder.btn_unblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onSlotBlockListener("Unblock",
                        slotDetailsList.get(position).getVending_machine_id(),
                        Integer.parseInt(slotDetailsList.get(position).getSlot_identifier()));
            }
        });


    }

    /**
     * Writes "count/capacity" into the activity's heading; the capacity comes from the activity's
     * static field, not from this adapter's slotCapacity.
     */
    public void updateSlotHeading(int suggestedCount)
    {
        IndividualSlotRefillingActivity context = (IndividualSlotRefillingActivity) this.context;
        IndividualSlotRefillingActivity.slotValueTV.setText(suggestedCount+"/"+IndividualSlotRefillingActivity.slotCapacity);
    }
/**
 * Builds the refill request for one row and passes it to the activity. The operation comes from
 * the mode flags: ADD alone gives "fresh" and REMOVE alone gives "remove". With neither or both
 * set, the key is missing, the lookups below throw and are caught, and no request is sent.
 */
public  void  createURLforRefilling(int position) throws JSONException
{
    JSONObject jsonObject=new JSONObject();
    try {
        jsonObject.put("vmId",slotDetailsList.get(position).getVending_machine_id());
        jsonObject.put("slotId",Integer.parseInt(slotDetailsList.get(position).getSlot_identifier()));
        jsonObject.put("vmSkuMapId",slotDetailsList.get(position).getVmSkuMapId());
        jsonObject.put("vmMvMapId",slotDetailsList.get(position).getVmMvMapId());
        jsonObject.put("mvId",slotDetailsList.get(position).getManufacturer_variant_id());
        jsonObject.put("skuGroupId",slotDetailsList.get(position).getSku_group_id());
        jsonObject.put("itemQuantity",slotDetailsList.get(position).getCartItem());
        jsonObject.put("sequence",slotDetailsList.get(position).getSequence());
        Log.e("TAG", "createURLForRefill: "+slotDetailsList.get(position).getKitDetailId());
        // The kit and refill-kit ids come from the activity's static fields, not from this
        // adapter's kitId.
        jsonObject.put("kitId",IndividualSlotRefillingActivity.kitId);
        jsonObject.put("holdCount",slotDetailsList.get(position).getHold_count());
        jsonObject.put("refillKitId",IndividualSlotRefillingActivity.kitRefillId);
        if(ConstantsUrl.REFILLING_BUTTON_STATUS.ADD&&!ConstantsUrl.REFILLING_BUTTON_STATUS.REMOVE)
        {
            jsonObject.put("operationType","fresh");
            jsonObject.put("operationCode", ConstantsUrl.OPERATION_CODE.ADD);
        }else if(!ConstantsUrl.REFILLING_BUTTON_STATUS.ADD&&ConstantsUrl.REFILLING_BUTTON_STATUS.REMOVE)
        {
            jsonObject.put("operationType","remove");
            jsonObject.put("operationCode", ConstantsUrl.OPERATION_CODE.REMOVE);

        }
        // A kit detail id is sent only on fresh adds with a nonzero id; a missing operationType
        // makes this get throw and skips the rest of this block.
        if(slotDetailsList.get(position).getKitDetailId()!=0&&jsonObject.get("operationType").equals("fresh"))
        {
            jsonObject.put("kitDetailId",slotDetailsList.get(position).getKitDetailId());
        }
    } catch (JSONException e) {
        e.printStackTrace();
    }
    Log.d("apiforRefilling","="+jsonObject);
    Log.d(TAG, "apiforRefilling: https://api.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/refills/items");

     try {

    // A cart of zero is refused with a toast, e.g. a removal whose red counter was taken down to
    // 0.
    if(slotDetailsList.get(position).getCartItem()==0)
    {
        Toast.makeText(context,"Item cannot be 0",Toast.LENGTH_SHORT).show();
    }
    else {
        IndividualSlotRefillingActivity activity = (IndividualSlotRefillingActivity) context;
        // The activity makes the actual POST and gets the operation type so it can handle the
        // answer.
        activity.apiForRefilling(jsonObject,jsonObject.getString("operationType"));
    }

        } catch (JSONException e) {
            e.printStackTrace();
        }
}
/**
 * Posts a removal of the whole machine stock (active plus hold) of the given row. While the
 * request runs, the dialog's remove button is disabled; it is enabled again after any answer.
 */
public void  apiForRemoveItems(SlotDetails vmObject,Dialog dialog){
    JSONObject jsonObject=new JSONObject();
    try {
        jsonObject.put("vmId",vmObject.getVending_machine_id());
        jsonObject.put("slotId",Integer.parseInt(vmObject.getSlot_identifier()));
        jsonObject.put("vmSkuMapId",vmObject.getVmSkuMapId());
        jsonObject.put("vmMvMapId",vmObject.getVmMvMapId());
        jsonObject.put("mvId",vmObject.getManufacturer_variant_id());
        jsonObject.put("skuGroupId",vmObject.getSku_group_id());
        // Unlike createURLforRefilling, the quantity here includes blocked items, so the slot is
        // fully emptied.
        jsonObject.put("itemQuantity",vmObject.getActive_count()+vmObject.getHold_count());
        jsonObject.put("sequence",vmObject.getSequence());
        jsonObject.put("kitId",IndividualSlotRefillingActivity.kitId);
        jsonObject.put("holdCount",vmObject.getHold_count());
        jsonObject.put("refillKitId",IndividualSlotRefillingActivity.kitRefillId);
        jsonObject.put("operationType","remove");
        jsonObject.put("operationCode", ConstantsUrl.OPERATION_CODE.REMOVE);

    } catch (JSONException e) {
        e.printStackTrace();
    }
    Log.d("apiforRefilling","="+jsonObject);

    Log.d("TAG", "apiforRefilling: https://api.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/refills/items");
        PostRequest postRequest=new PostRequest(context);
        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                dialog.findViewById(R.id.red_remove_button).setEnabled(false);
            }

            @Override
            public void onPostExecuteConcluded(String answer) {
                // A null answer skips parsing, but the remove button below is still enabled again.
                if(answer!=null)
                {
                    try{
                        Log.d("Refilling Response","="+answer);
                        JSONObject responseJson = new JSONObject(answer);
                        String status = responseJson.getString("status");
                        String msg = responseJson.getString("message");
                        // On success the dialog switches to the continue state, and the kit entry
                        // and product list become usable so a new product can be picked.
                        if (status.equals("success")){
                            Log.e(TAG, "onPostExecuteConcluded: Product Removed Successfully " );

                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();


                            dialog.findViewById(R.id.relatice_layout1).setBackgroundColor(Color.TRANSPARENT);
                            dialog.findViewById(R.id.red_remove_button).setVisibility(View.GONE);
                            dialog.findViewById(R.id.green_remove_button).setVisibility(View.VISIBLE);
                            dialog.findViewById(R.id.kit_data).setEnabled(true);
                            dialog.findViewById(R.id.product_list).setEnabled(true);

                        }else{
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    } catch(Exception e)
                    {
                        e.printStackTrace();
                    }

                }
                dialog.findViewById(R.id.red_remove_button).setEnabled(true);
            }
        });
        // PostRequest.execute gets the endpoint, the JSON body, an empty string and the stored
        // OAuth token.
        SaveDataManager saveDataManager=SaveDataManager.getInstance(context);
        postRequest.execute("https://api.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/refills/items",jsonObject.toString(),"",saveDataManager.getOauthToken());
    }

/**
 * Sets the EXTRA, EXPIRED and LOSS flags, hides every add, remove and pick control, and then shows
 * only the stepper for the current mode: green for ADD, red for REMOVE. The flags are set before
 * updateALLButtons so the activity's checks see them.
 */
public void  disableAllButtonsAfterAdd(Adapter holder) {
ConstantsUrl.REFILL_STATUS.EXTRA=true;
ConstantsUrl.REFILL_STATUS.EXPIRED=true;
ConstantsUrl.REFILL_STATUS.LOSS=true;
    holder.addButton.setVisibility(View.GONE);
    holder.addview.setVisibility(View.GONE);
    holder.itemAddSelector.setVisibility(View.GONE);
    holder.itemSubtractSelector.setVisibility(View.GONE);
    holder.itemSelectedCount.setVisibility(View.GONE);
    holder.removeButton.setVisibility(View.GONE);
    holder.removeview.setVisibility(View.GONE);
    holder.redItemAddSelector.setVisibility(View.GONE);
    holder.redItemSelectedCount.setVisibility(View.GONE);
    holder.redItemSubtractSelector.setVisibility(View.GONE);
    holder.pickButton.setVisibility(View.GONE);

    if(ConstantsUrl.REFILLING_BUTTON_STATUS.ADD)
    {

        holder.addview.setVisibility(View.VISIBLE);
        holder.itemAddSelector.setVisibility(View.VISIBLE);
        holder.itemSubtractSelector.setVisibility(View.VISIBLE);
        holder.itemSelectedCount.setVisibility(View.VISIBLE);
    }if(ConstantsUrl.REFILLING_BUTTON_STATUS.REMOVE)
    {
        holder.removeview.setVisibility(View.VISIBLE);
        holder.redItemAddSelector.setVisibility(View.VISIBLE);
        holder.redItemSelectedCount.setVisibility(View.VISIBLE);
        holder.redItemSubtractSelector.setVisibility(View.VISIBLE);
    }

    updateALLButtons();
}
/**
 * Asks the activity to re-evaluate its OK, EXPIRED, LOSS and EXTRA status controls after a mode
 * change; the context must be the activity.
 */
public void updateALLButtons(){
    IndividualSlotRefillingActivity context = (IndividualSlotRefillingActivity) this.context;
    context.checkOKStatus();
    context.checkEXPIREDStatus();
    context.checkLOSSStatus();
    context.checkEXTRAStatus();

}


    /**
     * Sets the row buttons from the OK flag. With OK: pick is orange and enabled, remove is
     * enabled only when active plus hold is above zero, and add turns grey only when the slot is
     * full and the kit is empty. Example: capacity 10, active 8, hold 2, kit 0 disables add.
     * Without OK, all three are disabled and the more icon is hidden.
     */
    private void checkALLOKStatus(final Adapter holder,final List<SlotDetails> cartItemList,final int position)
    {
        if(ConstantsUrl.REFILL_STATUS.OK)
        {
            holder.pickButton.setBackground(context.getResources().getDrawable(R.drawable.orange_rounded_corner));
            holder.pickButton.setEnabled(true);
            if((cartItemList.get(position).getActive_count()+cartItemList.get(position).getHold_count())==0)
            {
                holder.removeButton.setBackground(context.getResources().getDrawable(R.drawable.grey_rounded_corner));
                holder.removeButton.setEnabled(false);
            }else {
                holder.removeButton.setBackground(context.getResources().getDrawable(R.drawable.remove_red_rounded_corner));
                holder.removeButton.setEnabled(true);

            }
            if((cartItemList.get(position).getActive_count()+cartItemList.get(position).getHold_count())>=slotCapacity&&cartItemList.get(position).getKitItemQuantity()==0)
            {
                holder.addButton.setBackground(context.getResources().getDrawable(R.drawable.grey_rounded_corner));
                holder.addButton.setEnabled(false);
            }else {
                holder.addButton.setBackground(context.getResources().getDrawable(R.drawable.green_round_corner));
                holder.addButton.setEnabled(true);
            }
            // The more icon is shown only before a mode is chosen: it shows the kit thumbnail when
            // a kit product exists, else a change-product icon.
            if(!ConstantsUrl.REFILLING_BUTTON_STATUS.ADD&&!ConstantsUrl.REFILLING_BUTTON_STATUS.REMOVE)
            {
                holder.moreButton.setVisibility(View.VISIBLE);
                if(kitObject!=null)
                    changePictureIcon(kitObject,holder);
                else {
                    holder.moreButton.setImageDrawable(context.getResources().getDrawable(R.drawable.change_product_icon));

                }
            }else {
                holder.moreButton.setVisibility(View.GONE);
            }

        }else {
            holder.addButton.setBackground(context.getResources().getDrawable(R.drawable.grey_rounded_corner));
            holder.addButton.setEnabled(false);
            holder.removeButton.setBackground(context.getResources().getDrawable(R.drawable.grey_rounded_corner));
            holder.removeButton.setEnabled(false);
            holder.pickButton.setBackground(context.getResources().getDrawable(R.drawable.grey_rounded_corner));
            holder.pickButton.setEnabled(false);
            holder.moreButton.setVisibility(View.GONE);
        }
    }


    // index 0: machine count (active + hold), index 1: kit quantity
    private ArrayList<Integer> calculatesuggestedCount(List<SlotDetails> modifiedDetailsList)
    {
        // KIT and VM entries add the same way; entries of any other type add nothing.
        int temp=0;
        int temp1=0;
        ArrayList<Integer> list=new ArrayList<>();
        for (int i = 0; i <modifiedDetailsList.size() ; i++) {
            if(modifiedDetailsList.get(i).getDataType()==ConstantsUrl.KitDataType.VM)
            {
                temp=temp+modifiedDetailsList.get(i).getActive_count()+modifiedDetailsList.get(i).getHold_count();
                temp1=temp1+modifiedDetailsList.get(i).getKitItemQuantity();

            }else if(modifiedDetailsList.get(i).getDataType()==ConstantsUrl.KitDataType.KIT)
            {
                temp=temp+modifiedDetailsList.get(i).getActive_count()+modifiedDetailsList.get(i).getHold_count();
                temp1=temp1+modifiedDetailsList.get(i).getKitItemQuantity();

            }
            // Inserting at 0 and 1 each pass grows the list by two, but indexes 0 and 1 always
            // hold the latest running totals. An empty input gives an empty list.
            list.add(0,temp);
            list.add(1,temp1);
        }

      return list;
    }

    /**
     * Shows add when the kit still has items for this row, and shows pick instead when the kit
     * quantity is zero or less.
     */
    private void hideUnhidePickButton(final Adapter holder,final List<SlotDetails> cartItemList,final int position)
    {
        if(cartItemList.get(position).getKitItemQuantity()>0)
        {
            holder.pickButton.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
        }else {
            holder.pickButton.setVisibility(View.VISIBLE);
            holder.addButton.setVisibility(View.GONE);
        }

    }

    /**
     * The more icon is shown only for a one-entry list and a position below slotCapacity.
     */
    private  void hideUnhideAddProduct(final Adapter holder,final List<SlotDetails> cartItemList,final int position)
    {
        if(cartItemList.size()==1&&position<slotCapacity)
        {
            holder.moreButton.setVisibility(View.VISIBLE);
        }
        else {
            holder.moreButton.setVisibility(View.GONE);

        }
    }
    /**
     * Always the length of slotDetailsList, even in the modified view, so modifiedDetailsList
     * needs at least that many entries to avoid an IndexOutOfBoundsException.
     */
    @Override
    public int getItemCount() {
        return slotDetailsList.size();
    }

    /**
     * Holds the view references of one row so binding does not search the layout again.
     */
    public class Adapter extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView kitValue,vmValue;
        ImageView productImage;
        TextView productId;
        TextView productName;
        TextView productPrice;
        Button addButton;
        LinearLayout addview;
        LinearLayout removeview;
        ImageView moreButton;
        Button pickButton;
        Button itemSubtractSelector;
        Button itemAddSelector;
        TextView itemSelectedCount;
        Button redItemSubtractSelector;
        Button redItemAddSelector;
        TextView redItemSelectedCount;
        Button removeButton;
        TextView holdQuantity;
        LinearLayout linear_layout_add_remove_btn,linear_layout_vm_info,linear_layout_slot_block;
        Button btn_report,btn_unblock;

        /**
         * Looks up each control once in list_of_individual_slot_refilling; later code assumes all
         * of these ids exist in that layout.
         */
        public Adapter(View view) {
            super(view);
            cardView=(CardView)view.findViewById(R.id.card_view);
            kitValue=(TextView)view.findViewById(R.id.kit_value_tv);
            vmValue=(TextView)view.findViewById(R.id.machine_value_tv);
            productImage = (ImageView)view.findViewById(R.id.food_item_image);
            productId=(TextView)view.findViewById(R.id.id_tv);
            productName=(TextView)view.findViewById(R.id.name_tv);
            productPrice=(TextView)view.findViewById(R.id.price_tv);
            addButton=(Button)view.findViewById(R.id.add_button);
            addview=(LinearLayout)view.findViewById(R.id.addview);
            removeview=(LinearLayout)view.findViewById(R.id.red_addview);
            moreButton=(ImageView)view.findViewById(R.id.more_icon);
            pickButton=(Button) view.findViewById(R.id.pick_button);
            itemSubtractSelector=(Button)view.findViewById(R.id.item_selector_subtract);
            itemAddSelector=(Button)view.findViewById(R.id.item_selector_add);
            itemSelectedCount=(TextView)view.findViewById(R.id.itemselected_count);
            redItemSubtractSelector=(Button)view.findViewById(R.id.red_item_selector_subtract);
            redItemAddSelector=(Button)view.findViewById(R.id.red_item_selector_add);
            redItemSelectedCount=(TextView)view.findViewById(R.id.red_itemselected_count);
            removeButton=(Button)view.findViewById(R.id.remove_button);
            holdQuantity=(TextView)view.findViewById(R.id.hold_quantity_value);
            linear_layout_add_remove_btn=view.findViewById(R.id.linear_layout_add_remove_btn);
            linear_layout_vm_info=view.findViewById(R.id.linear_layout_vm_info);
            linear_layout_slot_block=view.findViewById(R.id.linear_layout_slot_block);
            btn_report=view.findViewById(R.id.btn_report);
            btn_unblock=view.findViewById(R.id.btn_unblock);
        }
    }
}
