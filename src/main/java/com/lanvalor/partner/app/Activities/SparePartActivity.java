/*
 * Fetches all spare parts with a GET request that carries the stored OAuth token. It pulls the
 * "records" array out of the JSON reply, maps it to SpareRecord objects with Gson and shows them
 * in a vertical list through SparePartAdapter. The request is started once from onCreate, and its
 * listener shows and hides the spinner around it.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvalor.partner.app.Adapter.SparePartAdapter;
import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.SpareRecord;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Spare-parts list, read from the spare-parts sheet (its "records"); a row opens the detail screen.
 */
public class SparePartActivity extends BaseActivity {

    private Toolbar toolbar;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_part);

        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recycler_view);

        setSupportActionBar(toolbar);
        showBackAndTitle("Spare Parts");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // This runs once per creation, so coming back to the screen does not fetch again.
        getAllSpareParts(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getAllSpareParts(Context ctx) {
        GetRequest getRequest = new GetRequest(ctx);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                progressBar.setVisibility(View.GONE);
                try {
                    // A null reply, or one whose text does not contain "records", gets the generic
                    // toast. Any reply containing that text goes on to be parsed.
                    if (result != null && result.contains("records")) {
                        // Only the records array is kept; the rest of the reply object is dropped
                        // before Gson sees it.
                        JSONArray jArray = new JSONObject(result).getJSONArray("records");
                        // The anonymous TypeToken subclass carries the generic List<SpareRecord>
                        // type, so Gson builds SpareRecord items rather than plain maps.
                        List<SpareRecord> spareRecords = new Gson().fromJson(jArray.toString(),
                                new TypeToken<List<SpareRecord>>() {
                                }.getType());
                        recyclerView.setAdapter(new SparePartAdapter(spareRecords, SparePartActivity.this));
                    } else {
                        Toast.makeText(SparePartActivity.this, "Some Error Occur", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse failures are only logged. The spinner is already hidden and no adapter
                    // is set.
                    e.printStackTrace();
                }
            }
        });
        // The URL is used unchanged, the middle two arguments are empty, and the token goes last.
        getRequest.execute(ConstantsUrl.GET_ALL_SPARE_PART, "", "", SaveDataManager.getInstance(ctx).getOauthToken());
    }
}
