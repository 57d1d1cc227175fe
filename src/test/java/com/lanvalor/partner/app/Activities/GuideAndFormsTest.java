/*
 * Robolectric tests of the web-view screens. A guide opened from the guide list loads its PDF and
 * hands the download to a viewer intent. RecceActivity loads one of two form links, chosen by its
 * heading extra.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;


import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.ConstantsUrl;

import org.junit.Test;

public class GuideAndFormsTest extends AppTestCase {

    /**
     * Returns the last URL the screen's web view was asked to load.
     */
    private String loaded(android.app.Activity screen) {
        return shadowOf((WebView) view(screen, R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void opensTheInstallationGuideInItsOwnScreen() {
        GuideActivity guides = start(GuideActivity.class);
        // Row 1 of the guide list is the English installation guide.
        row(view(guides, R.id.recycler_view), 1).findViewById(R.id.relative_layout).performClick();
        OthersActivity guide = start(OthersActivity.class, nextStarted(guides));

        assertEquals("Installation-English", guide.getSupportActionBar().getTitle());
        assertEquals("https://assets.example/dcprod/Installation_Guide.pdf", loaded(guide));

        // Firing the web view's download listener must start a view intent for the same URL with
        // the PDF type.
        shadowOf((WebView) view(guide, R.id.web_view)).getDownloadListener()
                .onDownloadStart(loaded(guide), "", "", "application/pdf", 2048);
        Intent viewer = nextStarted(guide);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://assets.example/dcprod/Installation_Guide.pdf", viewer.getDataString());
        assertEquals("application/pdf", viewer.getType());
    }

    @Test
    public void theHeadingExtraChoosesTheRecceOrTheInstallationForm() {
        // The heading extra decides which link loads and, for installation, the title.
        RecceActivity recce = start(RecceActivity.class, new Intent(app, RecceActivity.class).putExtra("heading", "recce"));
        RecceActivity install = start(RecceActivity.class, new Intent(app, RecceActivity.class).putExtra("heading", "installation"));

        assertEquals(ConstantsUrl.RECCE_LINK, loaded(recce));
        assertEquals(ConstantsUrl.VM_INSTALLATION_LINK, loaded(install));
        assertEquals("VM Installation", install.getSupportActionBar().getTitle());
    }
}
