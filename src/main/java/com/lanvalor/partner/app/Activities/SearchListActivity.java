package com.lanvalor.partner.app.Activities;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.Filterable;

import com.lanvalor.partner.app.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * A list screen with the toolbar's search: the subclass sets editTextSearch in onCreate and calls
 * listenToSearch. Typing filters the list that filterable() gives; back closes an open search first.
 */
public class SearchListActivity extends BaseActivity {

    protected MaterialSearchView editTextSearch;
    /**
     * Starts empty and keeps the last typed text so refilter() can apply it to the list again.
     */
    protected String lastQuery = "";

    /** The list the typed text filters, or null while none is shown. */
    protected Filterable filterable() {
        return null;
    }

    /** The search key was pressed. */
    protected void onSearchSubmit(String query) {
    }

    /** Filters the shown list again with the last typed text. */
    protected void refilter() {
        if (filterable() != null) {
            // filterable() is called twice, so it must return the same object both times.
            filterable().getFilter().filter(lastQuery);
        }
    }

    protected void listenToSearch() {
        editTextSearch.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onSearchSubmit(query);
                // Returning true tells the search view the submit was handled.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                lastQuery = newText;
                refilter();
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        // editTextSearch must already be set, in the subclass's onCreate, before the menu is
        // created.
        editTextSearch.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // The tap is consumed here; the search view opens itself through the item given to
            // setMenuItem.
            case R.id.action_search:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open search closes on back, so a second back is needed to leave the screen.
        if (editTextSearch.isSearchOpen()) {
            editTextSearch.closeSearch();
        } else {
            super.onBackPressed();
        }
    }
}
