/*
 * Lists the user's recent activities in pages of 30, newest first. onCreate asks the presenter for
 * page 0. A scroll listener asks for the next page once the last row is in view. onSuccess appends
 * each page to one accumulated list, re-sorts it and binds a new adapter, then restores the scroll
 * position saved before the request. The loading flag gates paging, and errorMsg rolls the page
 * number back on failure. Leaving by back or the home button goes to HomeActivity with the stack
 * above it cleared.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.AllTaskListAdapter;
import com.lanvalor.partner.app.Contract.AllTaskContract;
import com.lanvalor.partner.app.DataLoader.AllTaskDataLoader;
import com.lanvalor.partner.app.Presenter.AllTaskPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.UserRecentActivityObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AllTaskActivity extends BaseActivity implements AllTaskContract.View {

    Toolbar toolbar;
    public String TAG =  "AllTaskActivity";
    SaveDataManager saveDataManager;
    AllTaskDataLoader allTaskDataLoader;
    public AllTaskPresenter allTaskPresenter;
    public RecyclerView allActivityListRecyclerview;
    public AllTaskListAdapter allTaskListAdapter;
    private ProgressBar progressBar;
    /**
     * Accumulates every page received; this is the list the adapter is built on.
     */
    private ArrayList<UserRecentActivityObject> userRecentActivityList;
    private int page,limit;
    /**
     * True when another page may be requested; false from when a request is sent until onSuccess
     * with rows or errorMsg sets it back.
     */
    private boolean loading = true;
    private LinearLayoutManager mLayoutManager;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Layout manager state saved just before a page request and restored after the new adapter is
     * set, so the reader stays at the same row instead of jumping to the top.
     */
    private Parcelable recyclerViewState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_task);
        initializeAllVariable();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("My Activities");
        }
        // page counts pages from 0, not rows, and both values go to the presenter as strings.
        limit = 30;
        page = 0;
        allTaskPresenter.onContinue(String.valueOf(page),String.valueOf(limit));

        allActivityListRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Example: with 30 rows loaded, first visible position 25 and 5 rows on
                        // screen, 25 + 5 >= 30, so page 1 is requested.
                        if ( (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            try {
                                page = page + 1;
                                Log.d("TAG", "Limit is " + limit + " and page is " + page);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // loading is cleared in finally, so further scroll events cannot
                                // request the same page while this one is pending.
                                loading = false;
                                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                                allTaskPresenter.onContinue(String.valueOf(page),String.valueOf(limit));
                            }
                        }
                    }
                }
            }
        });
    }

    public void initializeAllVariable() {
        toolbar = findViewById(R.id.toolbar);
        saveDataManager = SaveDataManager.getInstance(this);
        allActivityListRecyclerview = findViewById(R.id.all_task_rv);

        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        allActivityListRecyclerview.setLayoutManager(mLayoutManager);
        allActivityListRecyclerview.setItemAnimator(new DefaultItemAnimator());



        progressBar = findViewById(R.id.progressBar);
        userRecentActivityList = new ArrayList<>();
        allTaskDataLoader = new AllTaskDataLoader(this);
        allTaskPresenter = new AllTaskPresenter(this, allTaskDataLoader);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {
            case android.R.id.home:
                backClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void backClicked() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP brings back an existing HomeActivity and removes the activities above it, and
        // finish() removes this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backClicked();
    }
    @Override
    public void onCancelClick() {

    }

    @Override
    public void startLoader() {
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorMsg(String s) {
        if (!loading) {
            // The failed page is asked for again on the next scroll.
            page = page - 1;
            loading = true;
        }
        showAlert(s);
    }

    @Override
    public void onSuccess(ArrayList<UserRecentActivityObject> userRecentActivityList) {

        Log.e(TAG, "onSuccess: "+userRecentActivityList.size() );
        // A page with no rows leaves loading false, so no further pages are requested.
        if(userRecentActivityList.size() != 0){
            this.userRecentActivityList.addAll(userRecentActivityList);
            // The sort runs on the field list, which feeds the adapter.
            sortItemByTime(this.userRecentActivityList);
            // The adapter is rebuilt over the whole list for each page, and restoring the saved
            // state afterwards keeps the reader's place.
            allTaskListAdapter = new AllTaskListAdapter(this,this.userRecentActivityList);
            allActivityListRecyclerview.setAdapter(allTaskListAdapter);
            allActivityListRecyclerview.getLayoutManager().onRestoreInstanceState(recyclerViewState);
            loading = true;


        }
    }
    private void sortItemByTime(List<UserRecentActivityObject> userRecentActivityList) {
        Collections.sort(userRecentActivityList, new Comparator<UserRecentActivityObject>() {
            @Override
            public int compare(UserRecentActivityObject o1, UserRecentActivityObject o2) {
                // Multiplying by -1 reverses the natural order of getCreatedTime, so the largest
                // values come first.
                return o1.getCreatedTime().compareTo(o2.getCreatedTime())*-1;
            }
        });
    }

}
