// Small stand-in written for this project for the library com.miguelcatalan:materialsearchview
// (MaterialSearchView), which no registry serves. It holds only the members the app calls.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A search bar laid over the toolbar: hidden until its menu item is tapped, then an EditText whose
 * text goes to the OnQueryTextListener as it changes and when the search key is pressed.
 */
public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final EditText searchText;
    private boolean searchOpen;
    private String oldQuery = "";
    private OnQueryTextListener onQueryTextListener;
    private SearchViewListener searchViewListener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        searchText = new EditText(context);
        searchText.setHint("Search");
        searchText.setSingleLine(true);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = s.toString();
                if (onQueryTextListener != null && !query.equals(oldQuery)) {
                    onQueryTextListener.onQueryTextChange(query);
                }
                oldQuery = query;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty or blank text is submitted too; the library ignores a submit whose trimmed
                // text is empty.
                String query = searchText.getText().toString();
                if (onQueryTextListener == null || !onQueryTextListener.onQueryTextSubmit(query)) {
                    closeSearch();
                }
                return true;
            }
        });
        setVisibility(GONE);
    }

    /** Tapping the given toolbar item opens the search bar. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void showSearch() {
        if (searchOpen) {
            return;
        }
        searchText.setText(null);
        setVisibility(VISIBLE);
        // Only takes focus; the soft keyboard is not opened, unlike the library, which shows it.
        searchText.requestFocus();
        searchOpen = true;
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        searchText.setText(null);
        searchText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
        setVisibility(GONE);
        searchOpen = false;
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    /** Ellipsizes the typed text (the library applies this to its suggestion rows, which this stand-in does not show). */
    public void setEllipsize(boolean ellipsize) {
        searchText.setEllipsize(ellipsize ? android.text.TextUtils.TruncateAt.END : null);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.onQueryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        this.searchViewListener = listener;
    }
}
