/*
 * Tests ProductCodeActivity's product list, loaded with a GET whose query differs between the
 * first load and a server search. What a row tap does depends on the comingFrom value saved in the
 * session. From Home it opens the product detail, from addProduct it returns a result, and after a
 * new intent from a slot it opens the slot screen. The rows and tapRow helpers lay the list out so
 * view holders exist before a row is clicked.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

public class ProductCodeActivityTest extends AppTestCase {

    /**
     * The first load requests 500 active products from offset 0. A submitted search requests 50
     * from offset 0 and adds the search text.
     */
    static final String LIST = "api-prod.partner-service.example/dashboard/api/v2/admin/mvs/all";
    /**
     * Two products: 101 with sku group [3] and 202 with sku group [4]. The slot tests read these
     * sku groups back.
     */
    static final String TWO = "{\"status\":\"success\",\"data\":{\"list\":["
            + "{\"id\":101,\"variant_name\":\"Paneer Wrap\",\"manufacturer_name\":\"Tasty Foods\",\"meal_type\":\"Lunch\","
            + "\"mrp\":80.0,\"offer_price\":70.0,\"image_id\":\"p.png\",\"skuGroupId\":[3]},"
            + "{\"id\":202,\"variant_name\":\"Veg Sandwich\",\"manufacturer_name\":\"Good Bakes\",\"meal_type\":\"Snack\","
            + "\"mrp\":50.0,\"offer_price\":45.0,\"image_id\":\"s.png\",\"skuGroupId\":[4]}]}}";

    /** Opens the list as Home's bottom bar does. */
    private ProductCodeActivity openFromHome(String body) {
        // comingFrom Home makes a tapped row open the product detail.
        session("1").setComingFrom("Home");
        backend.answer("GET", LIST, 200, body);
        return start(ProductCodeActivity.class, new Intent(app, ProductCodeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    static RecyclerView rows(ProductCodeActivity activity) {
        // Forces a layout pass. Without it findViewHolderForAdapterPosition returns null and
        // tapRow fails with a NullPointerException.
        return laidOut((RecyclerView) activity.findViewById(R.id.rv_product_code));
    }

    static void tapRow(ProductCodeActivity activity, int position) {
        rows(activity).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.all_channel_parent_view).performClick();
    }

    @Test
    public void homeListsProductsAndATapOpensTheDetail() {
        ProductCodeActivity activity = openFromHome(TWO);

        Backend.Call call = backend.last("/mvs/all");
        // Checks the exact query order of the first load, along with the auth token header.
        assertEquals("/dashboard/api/v2/admin/mvs/all?limit=500&isActive=1&offset=0", call.path);
        assertEquals("test-token", call.headers.get("x-auth-token"));
        assertEquals(2, rows(activity).getAdapter().getItemCount());
        assertTrue(screenText(activity).contains("Paneer Wrap"));

        // Tapping the second row passes product 202 and its maker to the detail screen, and the
        // list finishes itself.
        tapRow(activity, 1);
        Intent detail = nextStarted(activity);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202", detail.getStringExtra("productCode"));
        assertEquals("Good Bakes", detail.getStringExtra("manufacturerName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typingFiltersAndSubmittingSearchesTheServer() {
        ProductCodeActivity activity = openFromHome(TWO);
        MaterialSearchView search = activity.findViewById(R.id.editTextSearch);
        search.showSearch();
        EditText text = (EditText) search.getChildAt(0);

        // Typing filters locally without a request. "sandw" keeps only Veg Sandwich, and "10"
        // keeps one row because only product 101's fields contain it.
        text.setText("sandw");
        settle();
        assertEquals(1, rows(activity).getAdapter().getItemCount());
        text.setText("10");
        settle();
        assertEquals(1, rows(activity).getAdapter().getItemCount());

        // Submitting from the keyboard sends a server search. The empty list answer shows the
        // no-products message.
        backend.answer("GET", LIST, 200, "{\"status\":\"success\",\"data\":{\"list\":[]}}");
        text.setText("wrap");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("/dashboard/api/v2/admin/mvs/all?limit=50&offset=0&isActive=1&search=wrap", backend.last("/mvs/all").path);
        assertTrue(screenText(activity).contains("There are no Products"));
    }

    @Test
    public void aFailedListShowsTheServersMessage() {
        // A non-success status shows the server's message in an alert.
        openFromHome("{\"status\":\"error\",\"message\":\"No access\"}");

        assertEquals("No access", alertText());
    }

    @Test
    public void theSlotScreensSlotComesBackAsSlotId() {
        // Coming from addProduct, a tap returns result code 1. The result carries the slot from
        // the extras as slotId and the first sku group of product 101 as sku_group_id.
        session("1").setComingFrom("addProduct");
        backend.answer("GET", LIST, 200, TWO);
        ProductCodeActivity activity = start(ProductCodeActivity.class, new Intent(app, ProductCodeActivity.class)
                .putExtra("vmId", "9").putExtra("slot", "A4").putExtra("vmName", "Lobby"));

        tapRow(activity, 0);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("A4", result.getStringExtra("slotId"));
        assertEquals("3", result.getStringExtra("sku_group_id"));
    }

    @Test
    public void aListBroughtBackFromASlotOpensTheSlotWithItsSkuGroups() {
        // The controller is kept so the same instance can later receive a new intent, as when an
        // existing list is brought to the front from a slot. comingFrom is switched to slot just
        // before that intent. Tapping product 202 then opens the slot screen with slot B2,
        // capacity 8 and sku list [4].
        session("1").setComingFrom("Home");
        backend.answer("GET", LIST, 200, TWO);
        ActivityController<ProductCodeActivity> list = Robolectric.buildActivity(ProductCodeActivity.class,
                new Intent(app, ProductCodeActivity.class)).setup();
        settle();

        SaveDataManager.getInstance(app).setComingFrom("slot");
        list.newIntent(new Intent(app, ProductCodeActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra("vmId", "9").putExtra("slot", "B2").putExtra("position", "4").putExtra("vmName", "Lobby")
                .putExtra("slotCapacity", "8"));
        tapRow(list.get(), 1);
        Intent slot = nextStarted(list.get());
        assertEquals(VmIndividualItemActvity.class.getName(), slot.getComponent().getClassName());
        assertEquals("B2", slot.getStringExtra("slotId"));
        assertEquals("8", slot.getStringExtra("slotCapacity"));
        assertEquals("[4]", slot.getStringArrayListExtra("skuList").toString());
    }
}
