package com.lanvalor.partner.app.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.junit.Test;

public class WarehouseListTest extends AppTestCase {

    private Intent fromDrawer(HomeActivity home, String title) {
        ExpandableListView drawer = view(home, R.id.expandableListView);
        ExpandableListAdapter groups = drawer.getExpandableListAdapter();
        for (int i = 0; i < groups.getGroupCount(); i++) {
            if (title.equals(((com.lanvalor.partner.app.Model.MenuModel) groups.getGroup(i)).menuName)) {
                drawer.performItemClick(groups.getGroupView(i, false, null, drawer), i, groups.getGroupId(i));
                return nextStarted(home);
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    @Test
    public void theHomeDrawerOpensVendorsUsersWarehousesAndTheMealsMenu() {
        SaveDataManager data = session("5");
        data.setUserPermission("{\"vm_allowed\":1}");
        data.setViewVendor("1");
        data.setViewUser("1");
        data.setMealsMenu("1");
        HomeActivity home = start(HomeActivity.class);
        String[] titles = {"Vendors", "Users", "Warehouses", "Meals Menu"};
        Class<?>[] screens = {AllVendorActivity.class, AllUsersActivity.class, AllWareHouseActivity.class, MealsMenuActivity.class};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(screens[i].getName(), fromDrawer(home, titles[i]).getComponent().getClassName());
        }
    }

    @Test
    public void listsAllWarehouses() {
        session("1");
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v5/vendors/warehouses/all", 200, VendorWarehouseTest.ALL);
        AllWareHouseActivity activity = start(AllWareHouseActivity.class);
        assertEquals("test-token", backend.last("warehouses/all").headers.get("x-auth-token"));
        RecyclerView list = view(activity, R.id.all_warehouse_rv);
        VendorListTest.row(list, 1);
        String text = screenText(activity);
        assertTrue(text, text.contains("Noida WH") && text.contains("Gurugram WH"));
    }
}
