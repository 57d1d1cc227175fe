/*
 * Tests ProductDetailActivity as opened from a tapped list row. It posts the product code to the
 * placement-count endpoint and shows the machines holding the product and their total. It also
 * covers the FSSAI list that HomeActivity loads at start into a static maker-to-number map, which
 * the detail's print menu relies on when PrintActivity builds the label.
 */
package com.lanvalor.partner.app.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class ProductDetailActivityTest extends AppTestCase {

    private static final String PLACEMENT = "api-prod.partner-service.example/partner/api/v1/product/placement/activecount";
    private static final String FSSAI = "s3.ap-south-1.amazonaws.com/partner-assets/dcprod/config/partner_app_config/FSSAIList.txt";

    /** The extras ProductCodeAdapter puts for a tapped row. */
    private Intent tapped() {
        return new Intent(app, ProductDetailActivity.class).putExtra("itemName", "Paneer Wrap")
                .putExtra("productCode", "101").putExtra("orignalPrice", "80.0").putExtra("sellingPrice", "70.0")
                .putExtra("manufacturerName", "Tasty Foods").putExtra("imageName", "p.png")
                .putExtra("mealType", "Lunch").putExtra("mfId", "101").putExtra("comingFrom", "Home");
    }

    @Test
    public void showsTheMachinesItIsPlacedInAndTheirTotal() throws Exception {
        // Two machines holding 4 and 6 give "2 Machines" and "Total - 10". The product code "101"
        // from the extras is sent as the integer 101 with a Bearer token.
        session("1").setComingFrom("Home");
        backend.answer("POST", PLACEMENT, 200, "{\"status\":\"success\",\"data\":{\"data\":[{\"code\":\"101\",\"details\":["
                + "{\"vmId\":\"5\",\"vmName\":\"Lobby\",\"count\":4},{\"vmId\":\"6\",\"vmName\":\"Cafe\",\"count\":6}]}]}}");
        ProductDetailActivity activity = start(ProductDetailActivity.class, tapped());

        Backend.Call call = backend.last("/placement/activecount");
        assertEquals("Bearer test-token", call.headers.get("authorization"));
        assertEquals(101, new JSONObject(call.body).getJSONObject("request").getJSONArray("product_codes").getInt(0));
        String text = screenText(activity);
        assertTrue(text, text.contains("2 Machines") && text.contains("Total - 10") && text.contains("Lobby"));
        assertEquals(View.GONE, view(activity, R.id.stock_layout).getVisibility());
    }

    @Test
    public void aFailedLookupShowsTheProductsCode() {
        session("1").setComingFrom("Home");
        // On a non-success status the toast shows the code from the first data entry, here "404".
        backend.answer("POST", PLACEMENT, 200, "{\"status\":\"error\",\"data\":{\"data\":[{\"code\":\"404\"}]}}");
        start(ProductDetailActivity.class, tapped());

        assertEquals("404", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void printShowsTheMakersFssaiThatHomeLoadedAtStart() {
        session("1").setComingFrom("Home");
        // HomeActivity fetches the list with the auth token and maps each mfgName to its mfgFSSAI.
        // The print menu passes the product's maker, Tasty Foods, on to PrintActivity, which finds
        // its number in that map.
        backend.answer("GET", FSSAI, 200, "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"list\":["
                + "{\"mfId\":1,\"mfgName\":\"Tasty Foods\",\"mfgFSSAI\":\"10012345678901\"},"
                + "{\"mfId\":2,\"mfgName\":\"Good Bakes\",\"mfgFSSAI\":\"20098765432109\"}]}}");
        start(HomeActivity.class);
        assertEquals("test-token", backend.last("FSSAIList.txt").headers.get("x-auth-token"));
        assertEquals("20098765432109", HomeActivity.hashMapMfgFSSAI.get("Good Bakes"));

        ProductDetailActivity detail = start(ProductDetailActivity.class, tapped());
        shadowOf(detail).clickMenuItem(R.id.print);
        Intent print = nextStarted(detail);
        assertEquals("Tasty Foods", print.getStringExtra("mfgName"));
        PrintActivity label = start(PrintActivity.class, print);
        assertTrue(screenText(label).contains("FSSAI Lic. No: 10012345678901"));
    }

    @Test
    public void aFailedFssaiListShowsItsMessage() {
        session("1");
        // Even when the list fails, HomeActivity leaves an empty map rather than null and shows
        // the server's message.
        backend.answer("GET", FSSAI, 200, "{\"status\":\"error\",\"message\":\"List unavailable\",\"data\":{}}");
        start(HomeActivity.class);

        assertNotNull(HomeActivity.hashMapMfgFSSAI);
        assertTrue(HomeActivity.hashMapMfgFSSAI.isEmpty());
        assertEquals("List unavailable", ShadowToast.getTextOfLatestToast());
    }
}
