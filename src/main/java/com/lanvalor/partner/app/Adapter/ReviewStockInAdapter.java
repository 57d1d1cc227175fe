/*
 * Lists stock-in entries for review and lets each one be edited in a dialog. Tapping a row stores
 * its product code in SaveDataManager as the temp product code and opens showPopUp. The Edit
 * button then finds entries in StockInActivity.stockInModelsList with that code, overwrites them
 * and asks the host ReviewStockActivity to rebuild its list. Tapping the dialog's name field saves
 * the typed quantity, starts ProductCodeActivity for request code 1303 and closes the dialog;
 * onActivityResult reopens it with the picked product and the saved quantity. The context must be
 * a ReviewStockActivity, since the dialog buttons cast it to one.
 */
package com.lanvalor.partner.app.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.ProductCodeActivity;
import com.lanvalor.partner.app.Activities.ReviewStockActivity;
import com.lanvalor.partner.app.Activities.StockInActivity;
import com.lanvalor.partner.app.Model.StockInModel;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.List;

public class ReviewStockInAdapter extends RecyclerView.Adapter<ReviewStockInAdapter.Adapter> {

    private Context context;
    /**
     * Row source only; edits are written through StockInActivity.stockInModelsList rather than
     * through this field.
     */
    private List<StockInModel> vmItemDetailLists;

    public ReviewStockInAdapter(List<StockInModel> vmItemDetailLists, Context context) {
        this.context = context;
        this.vmItemDetailLists = vmItemDetailLists;
    }



    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_in_review, parent, false);
        view.setTag(viewType);

        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(final Adapter holder, final int position) {
        updateRow(position, holder);
    }

    /**
     * called from onBindViewHolder(fro each item)
     * set values and click
     *
     * @param position : position of item
     * @param holder   : holder object
     */
    private void updateRow(int position, final Adapter holder) {

        // Fetched here but not read; the lines below index vmItemDetailLists again.
        StockInModel vmItemDetailList = vmItemDetailLists.get(position);

        // String.valueOf turns numbers and nulls into text, so a null field shows as "null".
        holder.mProductCode.setText(String.valueOf(vmItemDetailLists.get(position).getProductCode()));
        // mProductName shows the manufacturer name and mMfgName shows the product name. The click
        // handler, showPopUp and the Edit handler all keep this crossing, so edited values go back
        // to the matching model fields.
        holder.mProductName.setText(String.valueOf(vmItemDetailLists.get(position).getMfgName()));
        holder.mMfgName.setText(String.valueOf(vmItemDetailLists.get(position).getProductName()));
        holder.mQuantity.setText(String.valueOf(vmItemDetailLists.get(position).getQuantity()));


        holder.rootLaout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SaveDataManager smf = SaveDataManager.getInstance(context);

                // Values are read back from the row's views, so the dialog opens with exactly what
                // the row shows.
                String productCode = holder.mProductCode.getText().toString();
                String productName = holder.mProductName.getText().toString();
                String mfgName = holder.mMfgName.getText().toString();
                String qty = holder.mQuantity.getText().toString();

                // Must be stored before the dialog opens, because Edit uses this value, not the
                // dialog's code field, to find the entry to change.
                smf.setTempProductCode(productCode);

                showPopUp(productCode,productName,mfgName,qty);
            }
        });
    }

    public void showPopUp(final String productCode , String productName, String mfcName, String qty) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the dialog supplies the container.
        View view = inflater.inflate(R.layout.popup_edit_stock_details, null);
        final EditText edtProductCode = (EditText) view.findViewById(R.id.code1);
        final EditText edtProductName = (EditText) view.findViewById(R.id.name1);
        final EditText edtMfgName = (EditText) view.findViewById(R.id.mfg_name1);
        final EditText edtQunatity = (EditText) view.findViewById(R.id.qty1);
        Button btnEdit = (Button) view.findViewById(R.id.edit);
        Button btnCancel = (Button) view.findViewById(R.id.cancel);

        // These two fields can't be typed into; they change only through the picker reached by
        // tapping the name field.
        edtProductCode.setEnabled(false);
        edtMfgName.setEnabled(false);


        edtProductCode.setText(productCode);
        edtMfgName.setText(mfcName);
        edtProductName.setText(productName);
        edtQunatity.setText(qty);


        builder.setView(view);
        builder.create();
        // show() builds and shows its own dialog; the instance it returns is the one the handlers
        // dismiss.
        final AlertDialog show = builder.show();

        edtProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SaveDataManager smf = SaveDataManager.getInstance(context);
                smf.setComingFrom("stockIn");
                // The typed quantity is saved because the dialog is dismissed below and
                // onActivityResult rebuilds it from this value.
                smf.setTempQuantity(edtQunatity.getText().toString());

                // The result goes to the host Activity under request code 1303, which is the code
                // onActivityResult below checks.
                Intent intent = new Intent(context, ProductCodeActivity.class);
                ((Activity)context).startActivityForResult(intent, 1303);
                show.dismiss();
            }
        });

        // Cancel leaves the model untouched, asks the host to rebuild its list, and closes the
        // dialog.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ReviewStockActivity)context).resetList(context);
                show.dismiss();
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SaveDataManager smf = SaveDataManager.getInstance(context);

                // Quantity is checked first: text such as "12a" or an empty field shows a toast
                // and changes nothing.
                final int quantity;
                try {
                    quantity = Integer.valueOf(edtQunatity.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "Invalid quantity", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Integer.valueOf throws NumberFormatException on a non-numeric code, which ends
                // the click before any edit.
                StockInModel obj = new StockInModel(Integer.valueOf(productCode),quantity,productName,mfcName);

                Log.d("productCodeinedit#####################","="+smf.getTempProductCode());

                // Every entry whose code equals the stored temp code is updated, so duplicate
                // codes are all edited, with one toast each.
                for (final StockInModel vmItemDetailList : StockInActivity.stockInModelsList) {
                    Log.d("productCodeinedit#####################","="+smf.getTempProductCode() + "="+vmItemDetailList.getProductCode());
                    if (vmItemDetailList.getProductCode() == Integer.valueOf(smf.getTempProductCode()) ){

                        int index = StockInActivity.stockInModelsList.indexOf(vmItemDetailList);

                        StockInModel additem = StockInActivity.stockInModelsList.get(index);
                        // After a pick, the code field holds the picked product's code, so this is
                        // how the picker changes an entry's code.
                        additem.setProductCode(Integer.valueOf(edtProductCode.getText().toString()));
                        // The crossing applies again: edtMfgName holds the product name and
                        // edtProductName the manufacturer name, as the dialog was filled.
                        additem.setProductName(edtMfgName.getText().toString());
                        additem.setMfgName(edtProductName.getText().toString());
                        additem.setQuantity(quantity);

                        // Keeps the temp code matched to the new code, so a second Edit in the
                        // same dialog finds the entry again.
                        smf.setTempProductCode(edtProductCode.getText().toString());

                        Toast.makeText(context, "Edited", Toast.LENGTH_SHORT).show();
                    }
                }

                ((ReviewStockActivity)context).resetList(context);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null == vmItemDetailLists) ? 0 : vmItemDetailLists.size();
    }


    /**
     * view holder class for a stock-in row
     */

    public class Adapter extends RecyclerView.ViewHolder {

        /**
         * Set once per inflated row by initAllChannelCardviews.
         */
        private TextView mProductCode, mProductName, mMfgName, mQuantity;
        private LinearLayout rootLaout;

        public Adapter(View itemView) {
            super(itemView);

            initAllChannelCardviews(itemView);
        }

        /**
         * initialize view ids (called from Adapter)
         * @param view : view
         */
        private void initAllChannelCardviews(View view) {

            mProductCode = (TextView) view.findViewById(R.id.code);
            mProductName = (TextView) view.findViewById(R.id.name);
            mMfgName = (TextView) view.findViewById(R.id.mfg_name);
            mQuantity = (TextView) view.findViewById(R.id.quantity);
            rootLaout = (LinearLayout) view.findViewById(R.id.root_layout);
        }
    }

    /**
     * RecyclerView.Adapter has no such callback, so this runs only when called directly; it acts
     * only on request code 1303.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("MyAdapter", "onActivityResult");

        String mfgName,productCode,productName;

        if (requestCode == 1303) {

            SaveDataManager smf = SaveDataManager.getInstance(context);

            try {
                mfgName = data.getStringExtra("manufacturerName");
                productCode = data.getStringExtra("productCode");
                productName = data.getStringExtra("itemName");


                Log.d("manufacturerName", mfgName);
                Log.d("productCode", productCode);
                Log.d("itemName", productName);
                Log.d("qunatity","="+smf.getTempQuantity());

                // The picked manufacturer name goes in as productName and the item name as
                // mfcName, keeping the row crossing. The temp product code is left unchanged here,
                // so Edit still finds the original entry and gives it the picked code.
                showPopUp(productCode,mfgName,productName,smf.getTempQuantity());

            } catch (Exception e) {
                // Any exception, such as null data when the picker returns no Intent, is printed
                // and no dialog is shown.
                e.printStackTrace();
            }
        }
    }
}
