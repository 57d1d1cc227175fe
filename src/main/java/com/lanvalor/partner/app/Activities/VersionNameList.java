/*
 * Shows a searchable list of version records fetched from a remote endpoint. onCreate binds the
 * views, sets up a vertical RecyclerView, starts the asynchronous fetch and wires the floating
 * button to AddVersionActivity, then setView connects the search box to the adapter's filter. The
 * fetch callback parses the JSON "records" array into GetVersionNumberList objects and attaches a
 * new VersionAdapter. The versionAdapter field is shared by the fetch callback and the search
 * listener, so typing before the data arrives filters nothing. The options menu hands its search
 * item to the MaterialSearchView, and Back closes an open search before leaving the screen.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.VersionAdapter;
import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Model.GetVersionNumberList;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VersionNameList extends AppCompatActivity {

    private LinearLayoutManager mLayoutManager;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private MaterialSearchView editTextSearch;
    private FloatingActionButton fabButton;
    /**
     * Null until a fetch succeeds; the search listener checks for null before filtering.
     */
    VersionAdapter versionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_version_name_list);

        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.rv_item_product);
        editTextSearch = findViewById(R.id.editTextSearch);
        fabButton = findViewById(R.id.fab);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Kiosk Version Report");

        }

        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The request runs asynchronously, so the list stays empty until onPostExecuteConcluded
        // builds the adapter; calling setView afterwards is fine because its listener tolerates a
        // missing adapter.
        getAllVersionNameData(VersionNameList.this);


        fabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VersionNameList.this, AddVersionActivity.class);
                startActivity(intent);
            }
        });

        setView();
    }

    private void setView() {

        editTextSearch.setEllipsize(true);
        editTextSearch.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit only consumes the event, because each keystroke has already been applied
                // through onQueryTextChange.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    if (versionAdapter != null) {
                        // Every change to the query text refilters the current adapter through its
                        // own Filter, so the list tracks the text as it is typed.
                        versionAdapter.getFilter().filter(newText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        editTextSearch.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        switch (item.getItemId()) {

            // Returning true marks the item as handled; the search view itself opens the search,
            // since it was bound to this item by setMenuItem.
            case R.id.action_search:

                return true;

            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Links the toolbar search item to the MaterialSearchView so that tapping it opens the
        // search bar; editTextSearch must already be bound, which onCreate has done.
        editTextSearch.setMenuItem(item);

        return true;
    }

    @Override
    public void onBackPressed() {
        // A first Back press only closes an open search and keeps this screen.
        if (editTextSearch.isSearchOpen()) {
            editTextSearch.closeSearch();
        } else {
            super.onBackPressed();
            Intent intent = new Intent(VersionNameList.this, HomeActivity.class);
            // With CLEAR_TOP, if HomeActivity is already in the task, the activities above it are
            // removed instead of a second copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void getAllVersionNameData(Context ctx) {
        GetRequest removeKillApiTask = new GetRequest(ctx);
        removeKillApiTask.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {

            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                // The progress bar is hidden for every result, including a null one or one that
                // fails to parse, so it never keeps spinning.
                progressBar.setVisibility(View.GONE);
                try {
                    if (result != null) {
                        // A response that lacks the text "records" is ignored: no adapter is set
                        // and no message is shown.
                        if (result.contains("records")) {
                            ArrayList<GetVersionNumberList> getAllVersionList = new ArrayList<>();
                            JSONObject jObject = new JSONObject(result);
                            JSONArray jArray = jObject.getJSONArray("records");

                            // Each record must carry all five keys; a missing key or a wrong type
                            // makes getInt or getString throw, the catch below swallows it, and no
                            // adapter is set, so the whole list is dropped rather than just that
                            // record.
                            for (int i = 0; i < jArray.length(); i++) {
                                GetVersionNumberList versionNumberList = new GetVersionNumberList();
                                versionNumberList.setId(jArray.getJSONObject(i).getInt("id"));
                                versionNumberList.setVm_id(jArray.getJSONObject(i).getInt("vm_id"));
                                versionNumberList.setDate(jArray.getJSONObject(i).getString("date"));
                                versionNumberList.setVersion(jArray.getJSONObject(i).getString("version"));
                                versionNumberList.setDescription(jArray.getJSONObject(i).getString("description"));
                                getAllVersionList.add(versionNumberList);
                            }


                            // Each successful fetch replaces any earlier adapter, and later
                            // searches filter this new list.
                            versionAdapter = new VersionAdapter(getAllVersionList, VersionNameList.this);
                            recyclerView.setAdapter(versionAdapter);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The URL is followed by two empty strings and the stored OAuth token, which GetRequest
        // takes as its further arguments.
        removeKillApiTask.execute("https://script.google.com/macros/s/YOUR_SCRIPT_DEPLOYMENT_ID/exec?action=read", "",
                "",
                SaveDataManager.getInstance(ctx).getOauthToken());

    }
}
