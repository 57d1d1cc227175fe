/*
 * Drives the spare-part list and detail screens backed by a script endpoint. The list is fetched
 * with GET, while update and delete go out as POSTs whose parameters ride in the query string.
 * openFirstPart answers a one-record list, checks the token header and the item's name, taps the
 * row, and starts the detail screen from the queued intent. Every test signs in with "5" in
 * signedIn; onlyRoleFiveMayChangeAPart overrides that with "3" and finds the edit buttons hidden.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SparePartTest extends AppTestCase {

    /**
     * POST answers are registered under this path, which differs from the one the list GET is
     * answered under.
     */
    static final String SHEET = "script.google.com/macros/s/YOUR_SCRIPT_ID/exec";

    @Before
    public void signedIn() throws Exception {
        session("5");
    }

    private DetailSparePartActivity openFirstPart() {
        backend.answer("GET", "script.google.com/macros/s/SCRIPT_ID_PLACEHOLDER/exec", 200,
                "{\"records\":[{\"id\":1,\"Item\":\"Coin box\",\"Item_Id\":4,\"date\":\"01/12/2026\",\"Recommended\":5,\"In_stock\":2,\"Suggested\":3}]}");
        SparePartActivity list = start(SparePartActivity.class);
        assertEquals("test-token", backend.last("exec").headers.get("x-auth-token"));
        assertTrue(screenText(list).contains("Coin box"));
        row(view(list, R.id.recycler_view), 0).performClick();
        DetailSparePartActivity detail = start(DetailSparePartActivity.class, nextStarted(list));
        // In_stock 2 appears as "Stock-In: 2".
        assertTrue(screenText(detail).contains("Stock-In: 2"));
        return detail;
    }

    @Test
    public void updatesAPartFromTheList() {
        backend.answer("POST", SHEET, 200, "{\"result\":\"Updated\"}");
        DetailSparePartActivity detail = openFirstPart();
        click(detail, R.id.update_item);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.stokQuantity_value)).setText("7");
        // With stock typed as 7, the query carries Item_Id 4 as itemId, the name URL-encoded with
        // %20, Recommended 5, and the new stock. The server's result is toasted, and the list is
        // started again.
        dialog.findViewById(R.id.submit).performClick();
        settle();

        assertEquals("POST", backend.last(SHEET).method);
        assertEquals("/macros/s/YOUR_SCRIPT_ID/exec?action=update&itemId=4&itemName=Coin%20box&recommendedQuantity=5&stokQuantity=7",
                backend.last(SHEET).path);
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        assertEquals(SparePartActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void deletesAPartAndReturnsToTheList() {
        backend.answer("POST", SHEET, 200, "{\"result\":\"Deleted\"}");
        DetailSparePartActivity detail = openFirstPart();
        click(detail, R.id.delete_item);

        assertEquals("/macros/s/YOUR_SCRIPT_ID/exec?action=delete&itemId=4&itemName=Coin%20box", backend.last(SHEET).path);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        Intent back = nextStarted(detail);
        assertEquals(SparePartActivity.class.getName(), back.getComponent().getClassName());
        // Delete also returns to the list, with FLAG_ACTIVITY_CLEAR_TOP set on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void anEmptyStockQuantityShowsItsMessageAndSendsNothing() {
        DetailSparePartActivity detail = openFirstPart();
        click(detail, R.id.update_item);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText stock = dialog.findViewById(R.id.stokQuantity_value);
        stock.setText("");
        // An empty stock field gets the error text, trailing space included, and no POST is made.
        dialog.findViewById(R.id.submit).performClick();
        settle();

        assertEquals("Invalid stock Value ", stock.getError().toString());
        assertNull(backend.last(SHEET));
    }

    @Test
    public void onlyRoleFiveMayChangeAPart() throws Exception {
        // Runs after signedIn, so this session replaces the one with "5".
        session("3");
        DetailSparePartActivity detail = openFirstPart();

        assertEquals(View.GONE, view(detail, R.id.update_item).getVisibility());
        assertEquals(View.GONE, view(detail, R.id.delete_item).getVisibility());
    }

    @Test
    public void aFailedListAnswerShowsAnError() {
        // A 500 answer with a non-JSON body produces the generic error toast.
        backend.answer("GET", "script.google.com/macros/s/SCRIPT_ID_PLACEHOLDER/exec", 500, "Script error");
        start(SparePartActivity.class);

        assertEquals("Some Error Occur", ShadowToast.getTextOfLatestToast());
    }
}
