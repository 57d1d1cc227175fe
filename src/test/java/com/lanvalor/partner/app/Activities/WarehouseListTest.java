/*
 * Checks that the home drawer starts the vendor, user, warehouse and meals screens, and that the
 * warehouse screen lists what its GET returned, reusing the warehouse fixture from
 * VendorWarehouseTest.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.junit.Test;

public class WarehouseListTest extends AppTestCase {

    @Test
    public void theHomeDrawerOpensVendorsUsersWarehousesAndTheMealsMenu() {
        // Role 5 with these three permissions is the state under which the test expects all four
        // entries in the drawer.
        HomeTest.permitted(session("5"), "ViewVendor", "ViewUser", "MealsMenu");
        HomeActivity home = start(HomeActivity.class);
        String[] titles = {"Vendors", "Users", "Warehouses", "Meals Menu"};
        Class<?>[] screens = {AllVendorActivity.class, AllUsersActivity.class, AllWareHouseActivity.class, MealsMenuActivity.class};
        for (int i = 0; i < titles.length; i++) {
            // A null second argument picks a top-level entry with no sub-item. nextStarted
            // consumes each intent, so every pass checks only its own click.
            HomeTest.drawer(home, titles[i], null);
            assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
        }
    }

    @Test
    public void listsAllWarehouses() {
        session("1");
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v5/vendors/warehouses/all", 200, VendorWarehouseTest.ALL);
        AllWareHouseActivity activity = start(AllWareHouseActivity.class);
        assertEquals("test-token", backend.last("warehouses/all").headers.get("x-auth-token"));
        RecyclerView list = view(activity, R.id.all_warehouse_rv);
        // Lays the list out and fails if adapter position 1 has no row, that is, if fewer than two
        // warehouses are shown.
        row(list, 1);
        String text = screenText(activity);
        // Passing the text as the message prints the screen's text when the check fails.
        assertTrue(text, text.contains("Noida WH") && text.contains("Gurugram WH"));
    }
}
