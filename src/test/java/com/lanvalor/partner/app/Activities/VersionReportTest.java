/*
 * Tests the version log screens, which read and write records through a Google Apps Script web
 * app; every test is signed in with session "5". The list is read from one script deployment,
 * while insert, update and delete go as GET requests to a second script. Each write carries its
 * action and fields in the query string and the reply's "result" text is toasted. openList scripts
 * two records and opens the list, and openFirst also taps the first row and opens the details
 * screen from the fired intent. Add, update and delete each end by starting the list again.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.row;
import static com.lanvalor.partner.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VersionReportTest extends AppTestCase {

    /**
     * Write endpoint, distinct from the read deployment scripted in openList.
     */
    static final String SHEET = "script.google.com/macros/s/YOUR_SCRIPT_ID/exec";

    @Before
    public void signedIn() throws Exception {
        session("5");
    }

    private VersionNameList openList() {
        // Records with machine ids 12 and 30; the search test relies on only 30 containing "3".
        backend.answer("GET", "script.google.com/macros/s/YOUR_SCRIPT_DEPLOYMENT_ID/exec", 200, "{\"records\":["
                + "{\"id\":1,\"vm_id\":12,\"date\":\"01/12/2026\",\"version\":\"2.1\",\"description\":\"New payments\"},"
                + "{\"id\":2,\"vm_id\":30,\"date\":\"02/12/2026\",\"version\":\"2.2\",\"description\":\"Fix\"}]}");
        return start(VersionNameList.class);
    }

    private DetailVersionActivity openFirst() {
        VersionNameList list = openList();
        // Tapping row 0's version opens the details of record 1, whose machine id 12 later appears
        // in the update and delete paths.
        row(view(list, R.id.rv_item_product), 0).findViewById(R.id.vm_version_tv).performClick();
        return start(DetailVersionActivity.class, nextStarted(list));
    }

    @Test
    public void listsVersionsAndSearchesByMachineId() {
        VersionNameList list = openList();
        RecyclerView rows = view(list, R.id.rv_item_product);
        assertEquals(2, rows.getAdapter().getItemCount());

        shadowOf(list).clickMenuItem(R.id.action_search);
        ((EditText) ((ViewGroup) view(list, R.id.editTextSearch)).getChildAt(0)).setText("3");
        settle();

        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("30", text(row(rows, 0), R.id.vm_id_tv));
    }

    @Test
    public void addsAVersion() {
        // Queued before the list opens; the list reads from a different path, so this answer is
        // left for the submit.
        backend.answer("GET", SHEET, 200, "{\"result\":\"Inserted\"}");
        VersionNameList list = openList();
        click(list, R.id.fab);
        AddVersionActivity add = start(AddVersionActivity.class, nextStarted(list));
        ((EditText) view(add, R.id.vm_id_value)).setText("12");
        ((EditText) view(add, R.id.version_value)).setText("2.3");
        ((EditText) view(add, R.id.desc_value)).setText("Menu & prices");
        click(add, R.id.submit);

        // Values are percent-encoded, a space as %20 and an ampersand as %26, so "Menu & prices"
        // cannot split the query.
        assertEquals("/macros/s/YOUR_SCRIPT_ID/exec?action=insert&vmId=12&versionName=2.3&description=Menu%20%26%20prices",
                backend.last(SHEET).path);
        assertEquals("Inserted", ShadowToast.getTextOfLatestToast());
        assertEquals(VersionNameList.class.getName(), nextStarted(add).getComponent().getClassName());
    }

    @Test
    public void anEmptyVersionShowsItsMessageAndSendsNothing() {
        // Started with no list or intent, and only the machine id filled.
        AddVersionActivity add = start(AddVersionActivity.class);
        ((EditText) view(add, R.id.vm_id_value)).setText("12");
        click(add, R.id.submit);

        assertEquals("Invalid version Number !!", ((EditText) view(add, R.id.version_value)).getError().toString());
        // A missing version puts an error on its field and sends nothing to the write script.
        assertNull(backend.last(SHEET));
    }

    @Test
    public void updatesAVersionFromItsDetails() {
        backend.answer("GET", SHEET, 200, "{\"result\":\"Updated\"}");
        DetailVersionActivity detail = openFirst();
        // The details screen shows record 1's description from the intent.
        assertTrue(screenText(detail).contains("New payments"));
        click(detail, R.id.update_version);
        UpdateVersionActivity update = start(UpdateVersionActivity.class, nextStarted(detail));
        ((EditText) view(update, R.id.version_value)).setText("2.4");
        ((EditText) view(update, R.id.desc_value)).setText("Cards & UPI");
        click(update, R.id.submit);

        // Update keeps vmId 12 from the record and sends the edited version and description.
        assertEquals("/macros/s/YOUR_SCRIPT_ID/exec?action=update&vmId=12&versionName=2.4&description=Cards%20%26%20UPI",
                backend.last(SHEET).path);
        assertEquals(VersionNameList.class.getName(), nextStarted(update).getComponent().getClassName());
    }

    @Test
    public void deletesAVersionFromItsDetails() {
        backend.answer("GET", SHEET, 200, "{\"result\":\"Deleted\"}");
        DetailVersionActivity detail = openFirst();
        click(detail, R.id.delete_version);

        // Delete sends only the action and the machine id.
        assertEquals("/macros/s/YOUR_SCRIPT_ID/exec?action=delete&vmId=12", backend.last(SHEET).path);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        Intent next = nextStarted(detail);
        assertEquals(VersionNameList.class.getName(), next.getComponent().getClassName());
    }
}
