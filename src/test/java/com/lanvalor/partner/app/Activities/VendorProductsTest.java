/*
 * Tests the product list for one vendor: products() signs in, scripts the vendor 11 product reply
 * with the given body and opens the screen with the shared vendor parcel. The checks cover a
 * filled list, an empty data array and a refused envelope.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.junit.Test;

public class VendorProductsTest extends AppTestCase {

    private AllProductsActivity products(String answer) {
        session("1");
        // The path holds vendor 11's id, taken from the parcel extra.
        backend.answer("GET", "api-prod.partner-app.example/dashboard/api/v5/vendors/11/mvs", 200, answer);
        return start(AllProductsActivity.class,
                new Intent(app, AllProductsActivity.class).putExtra("vendorObject", VendorListTest.vendor()));
    }

    @Test
    public void listsTheVendorsProducts() {
        AllProductsActivity activity = products("{\"status\":\"success\",\"message\":\"ok\",\"data\":[{\"id\":\"501\","
                + "\"variantName\":\"Veg Sandwich\",\"mrp\":\"60\",\"offer_price\":\"55\",\"vendor_price\":\"40\",\"is_active\":\"1\"}]}");
        assertEquals("test-token", backend.last("vendors/11/mvs").headers.get("x-auth-token"));
        RecyclerView list = view(activity, R.id.list_rv);
        row(list, 0);
        String text = screenText(activity);
        // The offer price is shown with a rupee sign, and the vendor name comes from the parcel
        // rather than the reply.
        assertTrue(text, text.contains("Ramesh Stores") && text.contains("Veg Sandwich") && text.contains("₹55"));
    }

    @Test
    public void anEmptyOrRefusedListSaysSo() {
        AllProductsActivity activity = products("{\"status\":\"success\",\"message\":\"ok\",\"data\":[]}");
        // An empty data array shows a placeholder message instead of rows.
        assertTrue(screenText(activity).contains("There are no Products"));

        // A second screen opens in the same test; alertText reads the latest alert, which comes
        // from this refused load.
        products("{\"status\":\"fail\",\"message\":\"Vendor inactive\"}");
        assertEquals("Vendor inactive", alertText());
    }
}
