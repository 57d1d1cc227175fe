/*
 * Shows all users with offset paging, a search box and an empty-state message. Each onResume, and
 * each closing of search, resets to offset 0 and asks the presenter for the first page. Scrolling
 * until the last row is fully visible adds a null placeholder row, and one second later the next
 * offset is requested. The presenter answers through onSuccessUser, which either starts a new list
 * and adapter or appends to the current one, and through errorMsg. isLoading blocks duplicate page
 * requests, and searchResults tells onSuccessUser whether an answer replaces the list or extends
 * it.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.AllUsersAdapter;
import com.lanvalor.partner.app.Contract.AllUsersContract;
import com.lanvalor.partner.app.DataLoader.AllUserDataLoader;
import com.lanvalor.partner.app.Presenter.AllUserPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AllUserResponse;
import com.lanvalor.partner.app.Response.UserObject;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

public class AllUsersActivity extends BaseActivity implements View.OnClickListener, AllUsersContract.View {
    Toolbar toolbar;
    AllUserDataLoader allUserDataLoader;
    private ProgressBar progressBar;
    TextView heading;
    AllUserPresenter allUserPresenter;
    RecyclerView userRecyclerview;
    AllUsersAdapter allUserAdapter;
    /**
     * Backing list of the adapter; reload and search assign a new list rather than clearing this
     * one, and for a first page it becomes the response's own list.
     */
    public List<UserObject> userObjectList = new ArrayList<>();
    private MaterialSearchView editTextSearch;
    /**
     * Only offset is sent to the presenter; limit is used here just to step it, giving 0, 10, 20
     * and so on.
     */
    int offset = 0, limit = 10;
    int count;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_users);
        initializeAllVariable();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Users");
        }

        setView();
        initScrollListener();
    }

    private void initializeAllVariable() {
        toolbar = findViewById(R.id.toolbar);
        heading = findViewById(R.id.heading);
        progressBar = findViewById(R.id.progressBar);
        allUserDataLoader = new AllUserDataLoader(this);
        allUserPresenter = new AllUserPresenter(this, allUserDataLoader);

        userRecyclerview = findViewById(R.id.list_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        userRecyclerview.setLayoutManager(layoutManager);
        userRecyclerview.setItemAnimator(new DefaultItemAnimator());

        editTextSearch = findViewById(R.id.editTextSearch);

    }


    /**
     * Set when a page is requested and cleared when a later page appends rows, the list is reloaded
     * or a request fails, which blocks repeated requests while one is pending.
     */
    boolean isLoading = false;
    /**
     * Set when a search is sent and cleared when a page is asked for, so that each search's
     * results replace the list instead of being appended to an earlier search's.
     */
    boolean searchResults = false;

    private void initScrollListener() {
        userRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (!isLoading) {
                        // Example: with 10 users loaded, the next page is requested once row 9 is
                        // completely visible.
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == userObjectList.size() - 1) {
                            //bottom of list!
                            loadMore();
                            // Set right after loadMore, so scroll events during the one-second
                            // delay cannot start a second load.
                            isLoading = true;
                        }
                    }
                }
            }


        });
    }

    private void loadMore() {
        // The null entry is a placeholder row at the end while the next page is awaited; it is
        // removed again before the request is sent.
        userObjectList.add(null);
        // Posting delays the insert notice until the current scroll callback has returned, because
        // RecyclerView rejects adapter change notices while it is scrolling or laying out.
        userRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                allUserAdapter.notifyItemInserted(userObjectList.size() - 1);
            }
        });

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removing the last entry takes out the placeholder, and its old position equals
                // the new size, which is what notifyItemRemoved is given.
                userObjectList.remove(userObjectList.size() - 1);
                int scrollPosition = userObjectList.size();
                allUserAdapter.notifyItemRemoved(scrollPosition);

                Log.e("TAG", "run: limit" + limit + "offset" + offset);
                // Example: with offset 0 and limit 10, the request below uses offset 10.
                offset = offset + limit;
                Log.e("TAG", "run: limit" + limit + "offset" + offset);

                // A page is appended to the list, so searchResults is cleared before it is
                // requested.
                searchResults = false;
                allUserPresenter.onContinue(String.valueOf(offset));
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_search:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open search is closed first; otherwise the activity goes back and then returns to
        // HomeActivity with the stack above it cleared.
        if (editTextSearch.isSearchOpen()) {
            editTextSearch.closeSearch();
        } else {
            super.onBackPressed();
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Binding the menu item lets the search view open itself when the search action is tapped.
        editTextSearch.setMenuItem(item);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the first page, so later pages continue from there.
        reloadFirstPage();

    }

    /** Loads the first page into an empty list, with paging reset to offset 0. */
    private void reloadFirstPage() {
        userObjectList = new ArrayList<>();
        offset = 0;
        isLoading = false;
        searchResults = false;
        allUserPresenter.onContinue(String.valueOf(0));
    }

    private void setView() {
        editTextSearch.setEllipsize(true);
        editTextSearch.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                try {
                    // The list is cleared until the answer comes, and searchResults makes each
                    // answer replace the list in onSuccessUser rather than being appended.
                    userObjectList = new ArrayList<>();
                    searchResults = true;
                    // A search goes out on every change of the text, so each keystroke sends its
                    // own request.
                    allUserPresenter.onsearch(s);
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
                // Closing search reloads the first page, replacing the search results.
                reloadFirstPage();
            }
        });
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
        // An error replaces the list with the empty message only when nothing is loaded yet;
        // otherwise the message is shown and the failed page is asked for again on the next scroll.
        // A failed search leaves the paging as it was.
        if(userObjectList.size()==0) {
            userRecyclerview.setVisibility(View.GONE);
            heading.setVisibility(View.VISIBLE);
            heading.setText("There are no Users");
        } else {
            if (!searchResults) {
                isLoading = false;
                // Example: if the page at offset 20 fails, offset drops back to 10, and the next
                // scroll to the bottom asks for 20 again.
                offset = offset - limit;
            }
            Toast.makeText(this, s, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onSuccessUser(AllUserResponse body) {
        // Starting from an empty list sends the search answer down the branch that binds a new
        // adapter.
        if (searchResults) {
            userObjectList = new ArrayList<>();
        }
        if (body.getData() != null && body.getData().size() != 0) {
            userRecyclerview.setVisibility(View.VISIBLE);
            heading.setVisibility(View.GONE);
            // An empty list means a first page or a search answer, so the response's list becomes
            // the backing list and a new adapter is set.
            if (userObjectList.size() == 0) {
                userObjectList = body.getData();
                allUserAdapter = new AllUsersAdapter(this, userObjectList);
                userRecyclerview.setAdapter(allUserAdapter);
            } else {
                // Later pages are added to the same list the adapter holds, so
                // notifyDataSetChanged is enough and no new adapter is needed.
                for (int i = 0; i < body.getData().size(); i++) {
                    userObjectList.add(body.getData().get(i));
                }
                allUserAdapter.notifyDataSetChanged();
                // isLoading is reset here and on an error, so an empty later page shows a toast
                // and keeps further paging blocked.
                isLoading = false;

            }

        } else if (userObjectList.size() == 0) {
            // No rows came back and none are shown, so the empty-state message replaces the list.
            userRecyclerview.setVisibility(View.GONE);
            heading.setVisibility(View.VISIBLE);
            heading.setText("There are no Users");
        } else {
            Toast.makeText(this, "No more data available", Toast.LENGTH_LONG).show();
        }
    }
}
