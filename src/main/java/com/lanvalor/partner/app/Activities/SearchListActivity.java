package com.lanvalor.partner.app.Activities;

import android.view.Menu;
import android.view.MenuItem;

import com.lanvalor.partner.app.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * A list screen with the toolbar's search: the subclass sets editTextSearch in onCreate. Back
 * closes an open search first.
 */
public class SearchListActivity extends BaseActivity {

    protected MaterialSearchView editTextSearch;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        editTextSearch.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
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
        if (editTextSearch.isSearchOpen()) {
            editTextSearch.closeSearch();
        } else {
            super.onBackPressed();
        }
    }
}
