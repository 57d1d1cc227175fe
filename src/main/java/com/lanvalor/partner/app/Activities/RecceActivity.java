/*
 * Shows one of two web forms in a WebView under a toolbar with a back arrow, choosing the form and
 * its title from the "heading" extra.
 */
package com.lanvalor.partner.app.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.ConstantsUrl;

/**
 * Opens the recce form (extra heading "recce") or the VM installation form ("installation").
 */
public class RecceActivity extends BaseActivity {

    private Toolbar toolbar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recce);

        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.web_view);

        String heading = getIntent().getStringExtra("heading");
        String url;
        String title;
        // Any other heading, including a missing one, falls back to the recce form. Putting the
        // constant first in equals means a null heading needs no separate check.
        if ("installation".equals(heading)) {
            url = ConstantsUrl.VM_INSTALLATION_LINK;
            title = "VM Installation";
        } else {
            url = ConstantsUrl.RECCE_LINK;
            title = "Recce";
        }

        setSupportActionBar(toolbar);
        showBackAndTitle(title);

        // The forms need JavaScript; links stay inside this screen.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow closes the screen outright; it does not step back through pages inside
        // the WebView.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
