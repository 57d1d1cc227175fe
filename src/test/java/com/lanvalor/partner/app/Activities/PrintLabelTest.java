/*
 * Tests two screens that render only from intent extras and static data. The first is the printed
 * label from PrintActivity when the maker is missing from HomeActivity's static FSSAI map. The
 * second is the cashback success screen and its done button.
 */
package com.lanvalor.partner.app.Activities;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.junit.After;
import org.junit.Test;

import java.util.HashMap;

/** The label with a known maker's FSSAI number is run from the product screen in ProductDetailActivityTest. */
public class PrintLabelTest extends AppTestCase {

    /**
     * Clears the static map so later tests don't start with this test's makers.
     */
    @After
    public void forgetFssai() {
        HomeActivity.hashMapMfgFSSAI = null;
    }

    @Test
    public void aMakerWithoutAnFssaiNumberIsPrintedWithADash() {
        // The map holds only "Good Foods", so the "Unknown" maker finds no number and the label
        // prints a dash instead.
        HomeActivity.hashMapMfgFSSAI = new HashMap<>();
        HomeActivity.hashMapMfgFSSAI.put("Good Foods", "10012345000123");
        String label = screenText(start(PrintActivity.class, new Intent(app, PrintActivity.class)
                .putExtra("itemName", "Dal Paratha").putExtra("productCode", "101")
                .putExtra("sellingPrice", "60").putExtra("mfgName", "Unknown")));

        assertTrue(label, label.contains("Dal Paratha") && label.contains("Mfd by: Unknown"));
        assertTrue(label, label.contains("FSSAI Lic. No: -"));
    }

    @Test
    public void theCashbackSuccessScreenShowsTheOrderAndCloses() {
        SuccessDialogActivity done = start(SuccessDialogActivity.class, new Intent(app, SuccessDialogActivity.class)
                .putExtra("mobileNumber", "9876543210").putExtra("amountCashback", "20")
                .putExtra("amountCollection", "200").putExtra("orderId", "OD-7"));
        String shown = screenText(done);
        assertTrue(shown, shown.contains("Mobile Number: 9876543210") && shown.contains("Cashback: 20")
                && shown.contains("Amount Collected: 200") && shown.contains("Order Id: OD-7"));

        // The done button finishes the screen without starting another.
        click(done, R.id.done_button);
        assertTrue(done.isFinishing());
    }
}
