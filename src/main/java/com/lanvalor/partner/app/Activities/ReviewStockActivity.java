/*
 * Shows the stock-in lines collected in StockInActivity's static lists for review, sends them
 * through the presenter and then offers a text summary for sharing. onCreate binds
 * ReviewStockInAdapter to the shared stockInModelsList. submit copies each row into a
 * StockInDetails, attaches the rows to the shared request and calls the presenter. Results come
 * back through the StockInContract.View callbacks, where onSuccess builds the summary and
 * ShareStatus offers to send it, clearing the shared list and map when Send is pressed. The submit
 * button's enabled flag serves as the not-yet-sent state that onBackPressed checks.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Activities.StockInActivity.requestStocKIn;
import static com.lanvalor.partner.app.Activities.StockInActivity.stockInModelsList;
import static com.lanvalor.partner.app.Activities.StockInActivity.stockInRequest;
import static com.lanvalor.partner.app.Activities.StockInActivity.stockinHashMap;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.ReviewStockInAdapter;
import com.lanvalor.partner.app.Contract.StockInContract;
import com.lanvalor.partner.app.DataLoader.StockInDataLoader;
import com.lanvalor.partner.app.Presenter.StockInPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.StockInDetails;
import com.lanvalor.partner.app.Response.StockInResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReviewStockActivity extends BaseActivity implements StockInContract.View {

    private ActionBar actionBar;
    private Toolbar toolbar2;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private ReviewStockInAdapter reviewStockInAdapter;
    private Button btnSubmit;
    private StockInPresenter stockInPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_stock);
        toolbar2 = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar2);
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);//enabling the navigation item
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);

            actionBar.setTitle("Review Stock In");
        }

        // The presenter gets this activity as its view, so a server reply arrives in onSuccess or
        // errorMsg.
        stockInPresenter = new StockInPresenter(new StockInDataLoader(this), this);
        btnSubmit = (Button) findViewById(R.id.submit);

        recyclerView = (RecyclerView) findViewById(R.id.rv_item_product);
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given StockInActivity's static list itself rather than a list built here,
        // so it shows whatever that activity collected.
        reviewStockInAdapter = new ReviewStockInAdapter(stockInModelsList, this);
        recyclerView.setAdapter(reviewStockInAdapter);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * Shown from onBackPressed while the submit button is still enabled, meaning nothing has been
     * sent yet. setCancelable(false) forces a choice: the negative button labelled Share submits,
     * and the positive button labelled Cancel opens StockInActivity without sending.
     */
    public void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Alert");
        builder.setIcon(R.drawable.ic_warning_black_24dp);
        builder.setMessage("Are you sure you want to share before go back?");
        builder.setNegativeButton("Share",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        submit();


                    }
                });

        builder.setPositiveButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(ReviewStockActivity.this, StockInActivity.class);
                        startActivity(intent);
                    }
                });
        builder.show();
    }

    /**
     * Replaces the adapter with a new one over the current contents of stockInModelsList, so rows
     * changed in the shared list are shown again.
     */
    public void resetList(Context context) {
        reviewStockInAdapter = new ReviewStockInAdapter(stockInModelsList, this);
        recyclerView.setAdapter(reviewStockInAdapter);
    }

    /**
     * Builds one StockInDetails per review row, with the product code turned into a string and the
     * quantity passed through Integer.valueOf. An empty list sends an empty details list.
     */
    public void submit() {
        List<StockInDetails> devices = new ArrayList<>();
        for (int i = 0; i < stockInModelsList.size(); i++) {
            StockInDetails product = new StockInDetails();
            product.setProductCode(String.valueOf(stockInModelsList.get(i).getProductCode()));
            product.setQuantity(Integer.valueOf(stockInModelsList.get(i).getQuantity()));
            devices.add(product);
            btnSubmit.setEnabled(true);
            Log.d("productCode@@@@@@@@@@@@@@@@@@", "=" + stockInModelsList.get(i).getProductCode());
            Log.d("productName@@@@@@@@@@@@@@@@@@", "=" + stockInModelsList.get(i).getProductName());
            Log.d("mfgName@@@@@@@@@@@@@@@@@@", "=" + stockInModelsList.get(i).getMfgName());
            Log.d("quantity@@@@@@@@@@@@@@@@@@", "=" + stockInModelsList.get(i).getQuantity());
        }
        // The rows are stored on requestStocKIn, while stockInRequest is what goes to the
        // presenter. Both are static fields owned by StockInActivity.
        requestStocKIn.setStock_in_details(devices);

        stockInPresenter.onContinue(stockInRequest);
        // Disabling after the call marks the stock-in as sent, so a later back press skips the
        // confirmation dialog and the button cannot be tapped to send again. The colour change
        // shows that state.
        btnSubmit.setEnabled(false);
        btnSubmit.setBackgroundColor(getResources().getColor(R.color.color_leftslider_text));
    }

    @Override
    public void startLoader() {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An enabled button means submit has not run yet, so the user is asked to share first.
        // Otherwise the user goes straight back to StockInActivity.
        if (btnSubmit.isEnabled())
            alert();
        else {
            btnSubmit.setEnabled(false);
            startActivity(new Intent(this, StockInActivity.class));
        }

    }

    @Override
    public void errorMsg(String msg) {
        // A failure is reported twice, as a dialog through the base class and as a short toast.
        showAlert(msg);
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSuccess(final StockInResponse body) {
        Toast.makeText(getApplicationContext(), body.getStatus_message(), Toast.LENGTH_SHORT).show();
        StringBuilder Message = new StringBuilder();
        String obj;
        // The pattern puts an underscore between the date and time parts. Splitting on it gives
        // year:month:day in toks[0] and hour:minute:second in toks[1], and only the time goes into
        // the heading.
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss");
        Date date = new Date();
        obj = dateFormat.format(date);
        System.out.println("setObj########################" + obj);
        String[] toks = obj.split("_");
        String shareDate = toks[0];
        String shareTime = toks[1];


        // Warehouse id 1 selects the first location label, and any other id selects the second.
        if (stockInRequest.getRequest().getInvoice_details().getWarehouse_id() == 1) {
            Message.append("Stock In: # Noida");
            Message.append(" at ").append(shareTime);

        } else {
            Message.append("Stock In: # Gurugram");
            Message.append(" at ").append(shareTime);
        }

        Message.append(System.getProperty("line.separator"));
        Message.append("Invoice Number : ").append(stockInRequest.getRequest().getInvoice_details().getInvoice_no());
        Message.append(System.getProperty("line.separator"));
        Message.append("Date : ").append(stockInRequest.getRequest().getInvoice_details().getInvoice_date());
        Message.append(System.getProperty("line.separator"));
        Message.append("Receive Date : ").append(stockInRequest.getRequest().getInvoice_details().getRecieved_date());
        Message.append(System.getProperty("line.separator"));
        // The Comments line is added only for non-null, non-empty text. The separator after it is
        // always added, so a request without comments gets a blank line before the products.
        if (stockInRequest.getRequest().getInvoice_details().getComments()!=null && stockInRequest.getRequest().getInvoice_details().getComments().length()>0) {
            Message.append("Comments : ").append(stockInRequest.getRequest().getInvoice_details().getComments());
        }
        Message.append(System.getProperty("line.separator"));
        // One line per product as code, maker and quantity joined by " - ". For example, code P1,
        // maker M and quantity 3 give "P1 - M - 3".
        for (int i = 0; i < stockInModelsList.size(); i++) {
            Message.append(stockInModelsList.get(i).getProductCode()).append(" - ").append(stockInModelsList.get(i).getMfgName()).append(" - ").append(stockInModelsList.get(i).getQuantity());
            Message.append(System.getProperty("line.separator"));
        }
        Message.append(System.getProperty("line.separator"));
        ShareStatus(Message);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Every activity result is handed to the adapter, which owns whatever was started for a
        // result.
        reviewStockInAdapter.onActivityResult(reqCode, resultCode, data);
    }

    /**
     * Offers to send the summary as plain text. The dialog has only a Send button and can be
     * dismissed.
     */
    private void ShareStatus(final StringBuilder Message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Share Status");
        alert.setCancelable(true);
        alert.setIcon(R.drawable.ic_share_black);
        alert.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                try {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    // setPackage limits the share to one messaging app. If that app is missing,
                    // startActivity throws ActivityNotFoundException, and the catch below opens
                    // its store page instead.
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, (CharSequence) Message);
                    startActivity(sendIntent);
                    // Clearing the shared list and map ends this stock-in so that StockInActivity
                    // starts empty next time. Both branches do it.
                    stockInModelsList.clear();
                    stockinHashMap.clear();
                } catch (Exception e) {
                    downloadWhatsApp();
                    stockInModelsList.clear();
                    stockinHashMap.clear();
                }
            }
        });

        // Dismissing the dialog without pressing Send leaves the list and map filled, while the
        // button stays disabled, so back navigation skips the share prompt.
        btnSubmit.setEnabled(false);
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#2ab784"));

    }

    /**
     * Opens the messaging app's store listing in whatever app handles the link.
     */
    private void downloadWhatsApp() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
        startActivity(browserIntent);
    }
}
