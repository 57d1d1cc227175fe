package com.lanvalor.partner.app.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.R;

/**
 * Shows one guide document (extra "fileName", its URL) under its title (extra "heading"); a PDF
 * is handed to the device's viewer.
 */
public class OthersActivity extends BaseActivity {

    private Toolbar toolbar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others);

        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.web_view);

        setSupportActionBar(toolbar);
        showBackAndTitle(getIntent().getStringExtra("heading"));

        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        // A WebView does not render a PDF: it offers it as a download, which goes to the device's viewer.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long length) {
                try {
                    // The viewer app is picked by the MIME type the server reports; with no
                    // matching app the exception leads to the toast.
                    startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), mimeType));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(OthersActivity.this, "No app can open this guide", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The "fileName" extra carries the full URL, not a bare file name.
        webView.loadUrl(getIntent().getStringExtra("fileName"));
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
