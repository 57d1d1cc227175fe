/*
 * Tests assigning warehouses to a user and removing them, reusing the canned warehouse lists and
 * row tap helper of VendorWarehouseTest. warehouses() signs in, scripts the full and the user's
 * mapped lists, then opens the screen with a user parcel carrying id 21. A tap in the unmapped
 * list followed by the save bar posts an assignment, and a tap in the mapped list followed by the
 * unassign bar posts a removal; each success is toasted and a refused envelope shows the server
 * message in an alert.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.UserObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UserWarehouseTest extends AppTestCase {

    private UserWarehouseActivity warehouses() {
        session("1");
        // The mapped reply holds only warehouse 1, so row 1 of the unmapped list is warehouse 2
        // and row 0 of the mapped list is warehouse 1.
        VendorWarehouseTest.answerWarehouses(backend, "api.backend.example/dashboard/api/v5//users/21/warehouses");
        // Built with Gson from JSON so the extra has the shape the app parses; only the id feeds
        // the requests checked below.
        UserObject user = new Gson().fromJson("{\"id\":\"21\",\"full_name\":\"Asha Rao\"}", UserObject.class);
        return start(UserWarehouseActivity.class, new Intent(app, UserWarehouseActivity.class).putExtra("userObject", user));
    }

    @Test
    public void assignsAndRemovesTheUsersWarehouses() {
        UserWarehouseActivity activity = warehouses();
        // The list request authenticates with the raw token in x-auth-token, not a bearer header.
        assertEquals("test-token", backend.last("users/21/warehouses").headers.get("x-auth-token"));

        VendorWarehouseTest.tap(activity, R.id.unmapped_rv, 1, R.id.card_view);
        backend.answer("POST", "api-prod.partner-backend.example/dashboard/api/v5/users/warehouse", 200,
                "{\"status\":\"success\",\"message\":\"ok\"}");
        click(activity, R.id.save_bottombar);
        // Exact body: warehouse 2 from the tapped row and user 21 from the extra, in that key
        // order.
        assertEquals("{\"warehouseId\":\"2\",\"userId\":\"21\"}", backend.last("v5/users/warehouse").body);
        assertEquals("Assigned User Successfully", ShadowToast.getTextOfLatestToast());

        VendorWarehouseTest.tap(activity, R.id.mapped_rv, 0, R.id.select);
        backend.answer("POST", "api-prod.partner-backend.example/dashboard/api/v5/users/warehouse/remove", 200,
                "{\"status\":\"success\",\"message\":\"ok\"}");
        click(activity, R.id.unassign_bottombar);
        assertEquals("{\"warehouseId\":\"1\",\"userId\":\"21\"}", backend.last("users/warehouse/remove").body);
        assertEquals("Unassigned User Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedAssignmentShowsTheServersMessage() {
        UserWarehouseActivity activity = warehouses();
        VendorWarehouseTest.tap(activity, R.id.unmapped_rv, 1, R.id.card_view);
        backend.answer("POST", "api-prod.partner-backend.example/dashboard/api/v5/users/warehouse", 200,
                "{\"status\":\"fail\",\"message\":\"User is inactive\"}");
        click(activity, R.id.save_bottombar);
        assertEquals("User is inactive", alertText());
    }
}
