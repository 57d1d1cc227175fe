/*
 * Shows one spare-part record passed in through the launching Intent and, for users whose stored
 * role id is 5, lets them edit or delete it. onCreate binds the views, fills them from the
 * SpareRecord, then reveals the action icons by role. Taps on the icons are routed through
 * onClick: delete builds a query-string URL and sends it with apiToDelete, while update opens a
 * full-screen dialog whose submit handler checks the fields and calls apiforUpdateItem. Both
 * request paths send the saved OAuth token through PostRequest and, on a parseable reply, toast
 * its result field and go to SparePartActivity.
 */
package com.lanvalor.partner.app.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.SpareRecord;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;

public class DetailSparePartActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    /**
     * Detail labels, each filled once by showAllData with a fixed text prefix followed by the
     * record value.
     */
    public TextView idTv,itemName,date,stockIn,suggested,recommended;
    private ImageView updateItem,deleteItem;
    /**
     * Set only in onCreate from the Intent extra; onClick, Update and the dialog's submit handler
     * all read it.
     */
    public SpareRecord spareRecord;
    /**
     * Activity-level spinner used only by the delete request; the update path uses the dialog's
     * own spinner instead.
     */
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_spare_part);
        // Views must be bound before showAllData and checkUser run, since both touch these fields.
        initializeAllVariables();
        setSupportActionBar(toolbar);
        ActionBar actionBar= getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Detail Spareparts ");
        }

        // The record is only present when the caller passed one; without it spareRecord stays
        // null, and update and delete taps do nothing.
        if(getIntent().getSerializableExtra("detailSparePartObject")!=null)
        {
           spareRecord = (SpareRecord) getIntent().getSerializableExtra("detailSparePartObject");
            showAllData( spareRecord);
        }

        checkUser();


    }

    // Update and delete actions are shown only for role 5
    private void checkUser() {
        SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
        // The role id is stored as a string and parsed here, so a non-numeric value makes
        // Integer.parseInt throw and ends onCreate.
        if(Integer.parseInt(saveDataManager.getUserRoleId())==5
                || Integer.parseInt(saveDataManager.getUserRoleId())==5){
            updateItem.setVisibility(View.VISIBLE);
            deleteItem.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and only finishes this screen,
        // without the restart that backClicked performs.
        if(id == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initializeAllVariables() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        idTv = (TextView) findViewById(R.id.id_value);
        itemName = (TextView) findViewById(R.id.name_value);
        date = (TextView) findViewById(R.id.date_value);
        stockIn = (TextView) findViewById(R.id.stock_tv);
        suggested = (TextView) findViewById(R.id.suggested_tv);
        recommended = (TextView) findViewById(R.id.rec_head);
        updateItem = (ImageView) findViewById(R.id.update_item);
        // The activity itself is the click listener for both icons, and onClick tells them apart
        // by view id.
        updateItem.setOnClickListener(this);
        deleteItem = (ImageView) findViewById(R.id.delete_item);
        deleteItem.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);



    }

    private void showAllData(SpareRecord spareRecord) {
        // Each numeric getter is converted with toString, so a record missing its item id,
        // suggested, recommended or in-stock value throws NullPointerException here.
        idTv.setText("ItemId: "+spareRecord.getItem_Id().toString());
        itemName.setText("Item Name: "+spareRecord.getItem());
        date.setText("Date: "+spareRecord.getDate());
        suggested.setText("Suggested: "+spareRecord.getSuggested().toString());
        recommended.setText("Recommended: "+spareRecord.getRecommended().toString());
        stockIn.setText("Stock-In: "+spareRecord.getIn_stock().toString());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_item:
                if(spareRecord != null){
                    Update();
                }
                break;
            case R.id.delete_item:
                if(spareRecord != null){
                    // Only the item id and name are sent; Uri.encode percent-encodes the name so
                    // spaces or ampersands cannot split the query, e.g. "Oil Filter" becomes
                    // Oil%20Filter.
                    String url = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec"+
                            "?action=delete&itemId="+spareRecord.getItem_Id()+"&itemName="+Uri.encode(spareRecord.getItem());
                    apiToDelete(url);
                }
                break;
            default:
                break;
        }
    }

    private void Update() {

        // A full-screen themed Dialog hosts the edit form, so dismissing it reveals the unchanged
        // detail screen underneath.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.update_spare_part_dialog);
        dialog.show();
        final EditText name, qty_stock, qty_rec, itemId;
        itemId = (EditText) dialog.findViewById(R.id.item_id_value);
         name = (EditText) dialog.findViewById(R.id.item_name_value);
        qty_rec = (EditText) dialog.findViewById(R.id.recommendedQuantity_value);
         qty_stock = (EditText) dialog.findViewById(R.id.stokQuantity_value);
        final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        final ImageView back = (ImageView) dialog.findViewById(R.id.back_button);
        // The id field shows prefixed text and is disabled; the id actually sent is read again
        // from spareRecord, never parsed from this field.
        itemId.setText("Item Id: "+spareRecord.getItem_Id().toString());
        itemId.setEnabled(false);
        name.setText(spareRecord.getItem().toString());
        qty_rec.setText(spareRecord.getRecommended().toString());
        qty_stock.setText(spareRecord.getIn_stock().toString());
        Button submit = (Button) dialog.findViewById(R.id.submit);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    if(name.getText().toString()!=null){
                        // Recommended and stock must both be non-empty before parsing; the nested
                        // checks mark only the first failing field, recommended before stock.
                        if(qty_rec.getText().toString()!=null && qty_rec.getText().toString().length()>0){
                            if(qty_stock.getText().toString()!=null && qty_stock.getText().toString().length()>0){
                                Integer item_id = spareRecord.getItem_Id();
                                String item_name = name.getText().toString();
                                // Input like "12a" or a number beyond int range still throws here;
                                // the catch below only logs it, so the dialog stays open with no
                                // field error.
                                Integer rec= Integer.parseInt(qty_rec.getText().toString());
                                Integer stock= Integer.parseInt(qty_stock.getText().toString());
                                // Example: id 7, name "Brake Pad", recommended 10, stock 4 gives
                                // action=update&itemId=7&itemName=Brake%20Pad&recommendedQuantity=10&stokQuantity=4
                                // after the '?'.
                                String url = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec?"
                                + "action=update&itemId="+item_id+"&itemName="+Uri.encode(item_name)+"&recommendedQuantity="+rec+"&stokQuantity="+stock;
                                apiforUpdateItem(url,dialog,progressBar);
                            }else {
                                qty_stock.setError("Invalid stock Value ");
                            }
                        }else {
                            qty_rec.setError("Invalid Value");
                        }
                    }else {
                        name.setError("Item Name cannot be null");
                    }
                }catch (Exception e){ e.printStackTrace();}

            }
        });
    }

    private void apiforUpdateItem(String url,final Dialog dialog, final ProgressBar progressBar) {

        // The spinner shown here belongs to the update dialog, passed in by the submit handler.
        progressBar.setVisibility(View.VISIBLE);
        Log.d("TAG", "apifordeleteItem: "+url);
        SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
        PostRequest getRequest = new PostRequest(this);
        getRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPostExecuteConcluded(String response) {
                // When response is null nothing below runs, so the spinner keeps spinning and the
                // dialog stays open.
                if(response != null){
                    try {
                        progressBar.setVisibility(View.GONE);
                        Log.e("TAG", "onPostExecuteConcluded: "+response );

                        // A reply lacking a top-level result string throws JSONException into the
                        // catch, which toasts a failure and closes the dialog but keeps this
                        // screen.
                        JSONObject jsonObject = new JSONObject(response);
                         String result = jsonObject.getString("result");
                        Toast.makeText(DetailSparePartActivity.this,result,Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        // On success a new SparePartActivity is started and this screen finished.
                        startActivity(new Intent(DetailSparePartActivity.this,SparePartActivity.class));
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(DetailSparePartActivity.this, "Updating Item " +
                                " Failed Please Try Again", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onPreExecuteConcluded() {

            }
        });
        // Arguments are the URL, two empty strings and the saved OAuth token, in the same order
        // apiToDelete uses.
        getRequest.execute(url, "", "", saveDataManager.getOauthToken());

    }

    private void apiToDelete(String url) {
        progressBar.setVisibility(View.VISIBLE);
        Log.d("TAG", "apifordeleteItem: "+url);
        SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
        PostRequest getRequest = new PostRequest(this);
        getRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPostExecuteConcluded(String response) {
               if(response != null){
                   try {
                       progressBar.setVisibility(View.GONE);
                       Log.e("TAG", "onPostExecuteConcluded: "+response );
                       JSONObject jsonObject = new JSONObject(response);
                       String result = jsonObject.getString("result");
                       Toast.makeText(DetailSparePartActivity.this,result,Toast.LENGTH_SHORT).show();
                       // Success leaves through backClicked, which reuses an existing
                       // SparePartActivity in the task rather than stacking a new one on top.
                       backClicked();
                   } catch (Exception e) {
                       // On failure the user stays on this screen; the spinner was already hidden
                       // before parsing began.
                       e.printStackTrace();
                       Toast.makeText(DetailSparePartActivity.this, "Deleting Item " +
                               " Failed Please Try Again", Toast.LENGTH_SHORT).show();
                   }
               }
            }

            @Override
            public void onPreExecuteConcluded() {

            }
        });
        getRequest.execute(url, "", "", saveDataManager.getOauthToken());

    }

    private void backClicked(){
        Intent intent = new Intent(this, SparePartActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing SparePartActivity instance
        // in the task, so returning does not pile detail screens on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first; backClicked then still starts
        // SparePartActivity.
        super.onBackPressed();
        backClicked();
    }
}
