/*
 * Loads every slot of a vending machine for one kit from the all-slots endpoint and shows them in
 * a sticky-header grid with a span count of three. onCreate reads vmId, kitId and vmName from the
 * intent and sets up the grid. onResume calls apiforGetAllSlots, so each return to the screen
 * fetches again. A successful reply is parsed with Gson into VendingMachineListNew, the kit item
 * total across trays one to nine is shown in the header, and a fresh SampleAdapter is built from
 * the data. Both the toolbar arrow and the back key lead to HomeActivity.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.google.gson.Gson;
import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.TrayObject;
import com.lanvalor.partner.app.Response.VendingMachineListNew;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.List;

/**
 * The slot grid of a kit being prepared, one sticky section per tray. A slot opens
 * IndividualSlotActivity; the grid reloads each time the screen comes back.
 */
public class SampleActivity extends BaseActivity {

    /**
     * These two values are handed unchanged to SampleAdapter's constructor along with the parsed
     * slot data.
     */
    private static final int SECTIONS = 10;
    private static final int SECTION_ITEMS = 5;

    /**
     * Read by SampleAdapter for the slot screen's title and reset by it before a slot opens.
     */
    public static String selectedVMName;
    public static Integer kitItemCount = 0;

    private RecyclerView mRecycler;
    private ProgressBar progressBar;
    private TextView itemsQuantity;
    private String vmId, kitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mRecycler = findViewById(R.id.recycler);
        progressBar = findViewById(R.id.progressBar);
        itemsQuantity = findViewById(R.id.items_quantity);

        vmId = getIntent().getStringExtra("vmId");
        kitId = getIntent().getStringExtra("kitId");
        // The name is kept in the static field rather than a local so that SampleAdapter can read
        // it.
        selectedVMName = getIntent().getStringExtra("vmName");

        showBackAndTitle(selectedVMName);

        StickyHeaderGridLayoutManager layoutManager = new StickyHeaderGridLayoutManager(3);
        mRecycler.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this call is the screen's first fetch as
        // well as every later refresh.
        apiforGetAllSlots();
    }

    private void apiforGetAllSlots() {
        // vmId is appended directly to GET_ALL_SLOTS, followed by kitId as a further query
        // parameter. Neither value is URL-encoded.
        String url = ConstantsUrl.GET_ALL_SLOTS + vmId + "&kitId=" + kitId;
        GetRequest getRequest = new GetRequest(this);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                progressBar.setVisibility(View.GONE);
                // The request signals failure with a null result, which is shown here as a
                // connection error.
                if (result == null) {
                    showAlert("Connection error Please Check Internet");
                    return;
                }
                // A JSON parse failure, a null field reached while counting, or a kitId that
                // Integer.valueOf cannot parse all land in the catch below as one generic alert.
                try {
                    VendingMachineListNew data = new Gson().fromJson(result, VendingMachineListNew.class);
                    // The status check ignores case, so "SUCCESS" also passes.
                    if ("success".equalsIgnoreCase(data.getStatus())) {
                        itemsQuantity.setText(countKitItems(data) + " Items");
                        SampleAdapter sampleAdapter = new SampleAdapter(SECTIONS, SECTION_ITEMS, SampleActivity.this, Integer.valueOf(kitId), data, mRecycler);
                        mRecycler.setAdapter(sampleAdapter);
                    } else {
                        showAlert(data.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showAlert("Some Error Occur");
                }
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
        // The OAuth token from SaveDataManager goes in the fourth argument, and the two empty
        // strings fill GetRequest's middle parameters.
        getRequest.execute(url, "", "", saveDataManager.getOauthToken());
    }

    /**
     * Adds up getKitItemCount over every slot in trays one to nine. For example, one tray whose
     * slots hold 2 and 0 and another with a single slot of 3 give a total of 5.
     */
    private int countKitItems(VendingMachineListNew data) {
        int count = 0;
        List<List<TrayObject>> trays = java.util.Arrays.asList(
                data.getVendingMachineListNewResponseData().getListObject().getTrayObject1(),
                data.getVendingMachineListNewResponseData().getListObject().getTrayObject2(),
                data.getVendingMachineListNewResponseData().getListObject().getTrayObject3(),
                data.getVendingMachineListNewResponseData().getListObject().getTrayObject4(),
                data.getVendingMachineListNewResponseData().getListObject().getTrayObject5(),
                data.getVendingMachineListNewResponseData().getListObject().getTrayObject6(),
                data.getVendingMachineListNewResponseData().getListObject().getTrayObject7(),
                data.getVendingMachineListNewResponseData().getListObject().getTrayObject8(),
                data.getVendingMachineListNewResponseData().getListObject().getTrayObject9());
        for (List<TrayObject> tray : trays) {
            for (TrayObject slot : tray) {
                count = count + slot.getKitItemCount();
            }
        }
        return count;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar arrow is sent through onBackPressed so that both back paths behave the
            // same way.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The screen that opened this one finished itself, so back returns home.
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes this screen from the stack, so leaving home later does not come back
        // here.
        finish();
    }
}
