/*
 * Tests the cash-back screen, which is filled with a mobile number, an amount and a percentage
 * from a config list the backend serves. The tests check the add-funds request and the receipt
 * screen built from its answer, the rejection of a short mobile number, and the home drawer entry
 * that opens the screen.
 */
package com.lanvalor.partner.app.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.junit.Test;

public class WalletCashBackTest extends AppTestCase {

    @Test
    public void cashBackIsAddedAndItsReceiptShown() {
        // The answer's amount, order id and phone number are what the receipt must show.
        backend.answer("POST", "consumer.partner-service.example/Fund-Wallet/addFundsToSubWallet", 200,
                "{\"status\":\"success\",\"statusMessage\":\"\",\"response\":{\"amount\":\"550.0\",\"merchantOrderId\":\"M1\",\"phoneNo\":\"9876543210\"}}");
        // Position 2 of the config list is "10%", so the amount 500 becomes the 550.0 checked in
        // the body.
        CashBackActivity screen = fill("9876543210", "500", 2);
        click(screen, R.id.add_sign_in_button);

        // secure is true only for a request that arrived with a TLS handshake.
        assertTrue("sent over TLS", backend.last("addFundsToSubWallet").secure);
        String sent = backend.last("addFundsToSubWallet").body;
        assertTrue(sent, sent.contains("\"amount\":\"550.0\"") && sent.contains("\"payeePhoneNumber\":\"9876543210\""));
        Intent next = nextStarted(screen);
        assertEquals(SuccessDialogActivity.class.getName(), next.getComponent().getClassName());
        // The receipt intent carries the typed amount 500, not the amount with cash back.
        assertEquals("500", next.getStringExtra("amountCollection"));
        SuccessDialogActivity receipt = start(SuccessDialogActivity.class, next);
        String shown = screenText(receipt);
        assertTrue(shown, shown.contains("Cashback: 550.0") && shown.contains("Order Id: M1") && shown.contains("Mobile Number: 9876543210"));
    }

    @Test
    public void aWrongMobileNumberIsMarked() {
        // A five-digit number fails validation before any request is sent.
        CashBackActivity screen = fill("98765", "500", 2);
        click(screen, R.id.add_sign_in_button);
        assertEquals("Invalid Mobile Number", ((EditText) view(screen, R.id.mobile_number)).getError().toString());
        assertNull(backend.last("addFundsToSubWallet"));
    }

    @Test
    public void theShopMenuOpensCashBack() {
        // Sets up a permitted session and opens the drawer's e-Shop, Cash Back entry through
        // HomeTest's helpers.
        HomeTest.permitted(session("5"), "eLanvalor");
        HomeActivity home = start(HomeActivity.class);
        HomeTest.drawer(home, "e-Shop", "Cash Back");
        assertEquals(CashBackActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    private CashBackActivity fill(String mobile, String amount, int percentage) {
        session("3");
        // The percentage spinner's entries; position 0 is the "Select" prompt.
        backend.answer("GET", "config.example/partner_app_config/cashbackconfig.txt", 200, "{\"list\":[\"Select\",\"5%\",\"10%\"]}");
        CashBackActivity screen = start(CashBackActivity.class);
        ((EditText) view(screen, R.id.mobile_number)).setText(mobile);
        ((EditText) view(screen, R.id.amount)).setText(amount);
        ((Spinner) view(screen, R.id.cashback)).setSelection(percentage);
        return screen;
    }
}
