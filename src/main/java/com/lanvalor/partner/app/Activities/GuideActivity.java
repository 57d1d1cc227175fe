/*
 * Sets up the toolbar with the back arrow and the "Guide" title, then fills a vertical list from
 * ListOfGuideAdapter, which gets this activity as its context. The home arrow just finishes the
 * screen and returns to whatever opened it.
 */
package com.lanvalor.partner.app.Activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.ListOfGuideAdapter;
import com.lanvalor.partner.app.R;

/**
 * The list of guides; a row opens the guide's document on OthersActivity.
 */
public class GuideActivity extends BaseActivity {

    private Toolbar toolbar;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);

        // This must run first: showBackAndTitle reads getSupportActionBar and does nothing while
        // it is null.
        setSupportActionBar(toolbar);
        showBackAndTitle("Guide");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ListOfGuideAdapter(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
