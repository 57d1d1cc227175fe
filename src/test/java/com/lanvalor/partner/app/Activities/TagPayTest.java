/*
 * Exercises the tag screen under Robolectric against a scripted backend: each test queues a canned
 * reply with backend.answer, drives the activity through its views, then checks the recorded
 * request and what the screen shows. A tag reaches the server in one of two ways: lookUp types an
 * id and presses search, or the scan test feeds a scan result back into the activity. The status
 * button then flips a looked-up tag between active and inactive with a PATCH. The failure and
 * blank-input cases check that the server's message or a field error appears, and for blank input
 * that no tag request is recorded.
 */
package com.lanvalor.partner.app.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TagPayTest extends AppTestCase {

    /**
     * URL fragment for tag calls; tests append the id or "search" so the canned reply matches the
     * path the activity requests.
     */
    private static final String TAG = "api.backend.example/partner/api/v1/tag/";
    /**
     * Success envelope for tag T1 in the active state, shared by the lookup and scan tests so both
     * expect the same detail text.
     */
    private static final String ACTIVE = "{\"status\":\"success\",\"message\":\"\",\"data\":{\"id\":\"T1\",\"status\":\"active\"}}";

    @Test
    public void aTagIsLookedUpAndDeactivated() {
        backend.answer("GET", TAG + "T1", 200, ACTIVE);
        TagPayActivity screen = lookUp("T1");
        assertEquals("Tag: T1\nStatus: active", ((TextView) view(screen, R.id.tag_detail_tv)).getText().toString());
        // The lookup must carry the session token as a bearer authorization header; backend.last
        // returns the most recent recorded call whose path contains the fragment, or null when
        // there is none.
        assertEquals("Bearer test-token", backend.last("tag/T1").headers.get("authorization"));
        assertEquals("Deactivate", ((Button) view(screen, R.id.tag_change_status_btn)).getText().toString());

        // Queued before the click so the status change finds an answer; the "inactive" status in
        // this reply is what relabels the button to "Activate".
        backend.answer("PATCH", TAG + "T1", 200, "{\"status\":\"success\",\"message\":\"\",\"data\":{\"id\":\"T1\",\"status\":\"inactive\"}}");
        click(screen, R.id.tag_change_status_btn);
        String sent = backend.last("tag/T1").body;
        assertEquals("PATCH", backend.last("tag/T1").method);
        // The body is passed as the failure message so a mismatch prints it; contains checks let
        // the JSON keys come in any order.
        assertTrue(sent, sent.contains("\"tag_id\":\"T1\"") && sent.contains("\"status\":\"inactive\""));
        assertEquals("Activate", ((Button) view(screen, R.id.tag_change_status_btn)).getText().toString());
    }

    @Test
    public void aScannedQrIsSearched() {
        backend.answer("GET", TAG + "search", 200, ACTIVE);
        TagPayActivity screen = start(TagPayActivity.class);
        click(screen, R.id.tag_scan_btn);
        // The scan button starts an activity for result, and its intent is captured so the reply
        // can be returned to that same request.
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        // RESULT_OK with SCAN_RESULT "QR-77"; settle() then lets the search request and its reply
        // run before the assertions.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "QR-77"));
        settle();

        // The scanned text travels as the qrData query parameter of the search path.
        assertEquals("/partner/api/v1/tag/search?qrData=QR-77", backend.last("tag/search").path);
        assertEquals("Tag: T1\nStatus: active", ((TextView) view(screen, R.id.tag_detail_tv)).getText().toString());
    }

    @Test
    public void anUnknownTagShowsTheServersMessage() {
        // HTTP 200 but status "failed": failure is read from the envelope rather than the HTTP
        // code, and its message is toasted.
        backend.answer("GET", TAG + "T9", 200, "{\"status\":\"failed\",\"message\":\"Tag not found\"}");
        lookUp("T9");
        assertEquals("Tag not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyTagIdIsMarked() {
        // A lone space is rejected like an empty id: the field shows an error and
        // backend.last("tag/") stays null, so no tag request went out.
        TagPayActivity screen = lookUp(" ");
        assertEquals("Tag id is required", ((EditText) view(screen, R.id.tag_id_et)).getError().toString());
        assertNull(backend.last("tag/"));
    }

    /**
     * Signs in with session "3", opens a fresh screen, types the id and presses search, then
     * returns the activity for further clicks or checks.
     */
    private TagPayActivity lookUp(String tagId) {
        session("3");
        TagPayActivity screen = start(TagPayActivity.class);
        ((EditText) view(screen, R.id.tag_id_et)).setText(tagId);
        click(screen, R.id.tag_search_btn);
        return screen;
    }
}
