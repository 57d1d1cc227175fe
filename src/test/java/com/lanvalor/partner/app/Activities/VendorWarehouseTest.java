/*
 * Tests assigning warehouses to vendor 11 and removing them, and provides answerWarehouses and tap
 * for UserWarehouseTest. The full list holds warehouses 1 and 2 and the mapped list only 1, so the
 * unmapped list still shows both and refuses to select the mapped one. Assignment is a tap in the
 * unmapped list followed by the save bar. Removal is a tap on a mapped row's select control
 * followed by the unassign bar, and each success is toasted.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VendorWarehouseTest extends AppTestCase {

    /**
     * Every warehouse, 1 and 2.
     */
    static final String ALL = "{\"status\":\"success\",\"message\":\"ok\",\"data\":"
            + "[{\"id\":\"1\",\"name\":\"Noida WH\"},{\"id\":\"2\",\"name\":\"Gurugram WH\"}]}";
    /**
     * The already-mapped set: warehouse 1 only.
     */
    static final String MAPPED = "{\"status\":\"success\",\"message\":\"ok\",\"data\":[{\"id\":\"1\",\"name\":\"Noida WH\"}]}";

    /**
     * Queues the shared all-warehouses reply plus the owner's mapped reply at the path the caller
     * gives, so each screen finds both lists.
     */
    static void answerWarehouses(backend.Backend backend, String mappedPath) {
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v5/vendors/warehouses/all", 200, ALL);
        backend.answer("GET", mappedPath, 200, MAPPED);
    }

    /**
     * list and target are view ids: clicks target inside the row at position of that list.
     */
    static void tap(Activity activity, int list, int position, int target) {
        row(activity.findViewById(list), position).findViewById(target).performClick();
    }

    @Test
    public void assignsAndRemovesTheVendorsWarehouses() throws Exception {
        session("1");
        answerWarehouses(backend, "api-prod.partner-service.example/dashboard/api/v5/vendors/11/warehouses");
        VendorWarehouseActivity activity = start(VendorWarehouseActivity.class,
                new Intent(app, VendorWarehouseActivity.class).putExtra("vendorObject", VendorListTest.vendor()));

        tap(activity, R.id.unmapped_rv, 0, R.id.card_view);
        // Warehouse 1 is already mapped, so the tap is refused with a toast and the save bar stays
        // hidden.
        assertEquals("Warehouse is already mapped", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(activity, R.id.save_bottombar).getVisibility());
        tap(activity, R.id.unmapped_rv, 0, R.id.card_view);

        // Row 1 is warehouse 2, which is unmapped, so it becomes the selection the save bar posts.
        tap(activity, R.id.unmapped_rv, 1, R.id.card_view);
        backend.answer("POST", "api-prod.partner-backend.example/dashboard/api/v5/vendors/warehouse", 200,
                "{\"status\":\"success\",\"message\":\"ok\"}");
        click(activity, R.id.save_bottombar);
        JSONObject body = new JSONObject(backend.last("v5/vendors/warehouse").body);
        assertEquals("2", body.getString("warehouseId"));
        assertEquals("11", body.getString("vendorId"));
        assertEquals("Assigned WareHouse Successfully", ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.mapped_rv, 0, R.id.select);
        backend.answer("POST", "api-prod.partner-backend.example/dashboard/api/v5/vendors/warehouse/remove", 200,
                "{\"status\":\"success\",\"message\":\"ok\"}");
        click(activity, R.id.unassign_bottombar);
        // The removal names warehouse 1, row 0 of the mapped list, and vendor 11.
        assertEquals("{\"warehouseId\":\"1\",\"vendorId\":\"11\"}", backend.last("vendors/warehouse/remove").body);
        assertEquals("Unassigned Vendor Successfully", ShadowToast.getTextOfLatestToast());
    }
}
