/*
 * Tests the wallet actions on the home screen: adding money to one number, adding money to many
 * numbers from a CSV file, and issuing a refund for an order. home() sets the session flags that
 * enable add-money or refund, then starts HomeActivity. Each test stubs the recharge or refund
 * endpoint and types into the form. It then checks the request body, the headers, the button state
 * and the message shown.
 */
package com.lanvalor.partner.app.Fragments;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.partner.app.Activities.HomeActivity;
import com.lanvalor.partner.app.Activities.HomeTest;
import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class WalletTest extends AppTestCase {

    /**
     * Success reply shared by recharge and refund; its message is what the toast shows.
     */
    private static final String DONE = "{\"success\":true,\"message\":\"Done\",\"data\":{\"transactionId\":\"T1\",\"balance\":\"150\"}}";

    @Test
    public void moneyIsAddedToOneNumber() {
        backend.answer("POST", "api-prod.partner-app.example/dashboard/api/v4/recharge", 200, DONE);
        HomeActivity home = home("1", "0");
        type(home, R.id.number_edit_text, "9876543210");
        type(home, R.id.amount_edit_text, "50");
        view(home, R.id.add_button).performClick();
        // The button is disabled as soon as the request starts, before settle lets the reply
        // arrive. It is enabled again once the reply is handled.
        assertFalse(view(home, R.id.add_button).isEnabled());
        settle();

        assertTrue(view(home, R.id.add_button).isEnabled());
        String sent = backend.last("api/v4/recharge").body;
        // paymentGatewayId is a fixed value the screen adds, and the amount is sent as a string.
        assertTrue(sent, sent.contains("\"paymentGatewayId\":9") && sent.contains("\"phoneNumber\":\"9876543210\"")
                && sent.contains("\"amount\":\"50\""));
        // Recharge uses a Bearer authorization header, not the x-auth-token header used by the
        // vendor screens.
        assertEquals("Bearer test-token", backend.last("api/v4/recharge").headers.get("authorization"));
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongNumberIsMarkedAndNothingIsSent() {
        HomeActivity home = home("1", "0");
        // Five digits is too short, so validation marks the field and no request is made.
        type(home, R.id.number_edit_text, "98765");
        type(home, R.id.amount_edit_text, "50");
        click(home, R.id.add_button);

        // The expected error includes its trailing space.
        assertEquals("Invalid phone number ", ((EditText) view(home, R.id.number_edit_text)).getError().toString());
        assertNull(backend.last("recharge"));
    }

    @Test
    public void moneyIsAddedToManyNumbersFromACsvFile() throws Exception {
        backend.answer("POST", "api-prod.partner-app.example/dashboard/api/v4/recharge/batch", 200,
                "{\"success\":true,\"message\":\"ok\",\"data\":{\"successes\":[{\"phoneNumber\":\"9876543210\"}],"
                        + "\"failures\":[{\"phoneNumber\":\"9123456780\"}]}}");
        HomeActivity home = home("1", "0");
        File csv = File.createTempFile("numbers", ".csv");
        // A header row plus two rows, with amounts 100 and 50.5.
        Files.write(csv.toPath(), "phone,amount\n9876543210,100\n9123456780,50.5\n".getBytes());
        click(home, R.id.csv_file);
        // The CSV button launches a content picker for a result, and the temp file's URI is
        // returned as the picked item.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Two numbers and a total of 100 + 50.5 = 150.5 are reported before anything is sent.
        assertEquals("Found: 2 phone number and Rs.150.5 total refund amount",
                ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        // Only the dialog's save button sends the batch.
        dialog.findViewById(R.id.save_button).performClick();
        settle();

        String sent = backend.last("recharge/batch").body;
        assertTrue(sent, sent.contains("9123456780") && sent.contains("50.5"));
        // The dialog reuses its message views for the result counts: one success and one failure
        // in the stubbed reply.
        assertEquals("1 success. 1 failed", ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        assertEquals("Copy failed entries", ((TextView) dialog.findViewById(R.id.msg_text)).getText().toString());
    }

    @Test
    public void aRefundIsIssuedForAnOrder() {
        backend.answer("POST", "api-prod.partner-service.example/dashboard/api/v4/refund", 200, DONE);
        HomeActivity home = home("0", "1");
        // Refund is reached through the drawer entry; settle lets the refund form appear before
        // typing.
        HomeTest.drawer(home, "Issue Refund", null);
        settle();
        // On the refund form, the same number field takes the order id.
        type(home, R.id.number_edit_text, "ORD-1");
        type(home, R.id.amount_edit_text, "20");
        view(home, R.id.refund_button).performClick();
        assertFalse(view(home, R.id.refund_button).isEnabled());
        settle();

        assertTrue(view(home, R.id.refund_button).isEnabled());
        String sent = backend.last("api/v4/refund").body;
        assertTrue(sent, sent.contains("\"orderId\":\"ORD-1\"") && sent.contains("\"amount\":\"20\""));
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedRefundShowsTheServersMessage() {
        backend.answer("POST", "api-prod.partner-service.example/dashboard/api/v4/refund", 200,
                "{\"success\":false,\"message\":\"Order already refunded\"}");
        HomeActivity home = home("0", "1");
        HomeTest.drawer(home, "Issue Refund", null);
        settle();
        type(home, R.id.number_edit_text, "ORD-1");
        type(home, R.id.amount_edit_text, "20");
        click(home, R.id.refund_button);

        // success false with HTTP 200 is shown as an alert carrying the server's message.
        assertEquals("Order already refunded", alertText());
    }

    private HomeActivity home(String addMoney, String refund) {
        // Storage read permission is granted before start, so HomeActivity already holds it when
        // the CSV file is read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SaveDataManager data = session("5");
        // The addMoney and refund flags decide which wallet action each test can use; the stored
        // permission JSON sets vm_allowed to 1.
        data.setUserPermission("{\"vm_allowed\":1}");
        data.setAddMoney(addMoney);
        data.setIssueRefund(refund);
        return start(HomeActivity.class);
    }
}
