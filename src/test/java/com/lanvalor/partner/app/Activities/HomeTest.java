/*
 * Robolectric tests of HomeActivity, plus helpers the attendance tests share. permitted stores a
 * permission JSON and turns on named flags through the matching SaveDataManager setters.
 * freshStatics resets static state, and drawer opens the side menu and clicks an entry by its
 * shown name. The tests check which sections, buttons and drawer groups each set of flags brings,
 * the requests Home makes and their paths, and the screens the bottom bar and drawer open. The
 * last test covers the e-Shop code check that stores the guest token and machine key.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.Model.MenuModel;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

public class HomeTest extends AppTestCase {

    /**
     * Path prefixes and answers are package-level so AttendanceTest can stub the same requests.
     */
    static final String ATTENDANCE = "api-prod.partner.example/partner/api/v1/attendence/user/";
    static final String KITS = "api-prod.partner.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/";
    static final String ORDERS = "api.vendingservice.example/dashboard/api/v2/admin/orders/all";
    static final String VMS = "api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/all";
    static final String REPORTING = "api-prod.partner.example/dashboard/api/v2/admin/vendingmachines/reporting";
    /**
     * One timeline entry; its warehouse name, Central Warehouse, must show on the home and history
     * screens.
     */
    static final String ACTIVITIES = "{\"status\":\"success\",\"data\":[{\"locationCaptureActivityId\":1,"
            + "\"createdAt\":\"2026-12-14T09:05:00.000+0000\",\"entityAttributesModel\":{\"warehouseId\":{\"name\":\"Central Warehouse\"}}}]}";

    /** Gives the stored session a permission JSON and turns the named flags (SaveDataManager setter names) on. */
    static SaveDataManager permitted(SaveDataManager data, String... flags) {
        // Home reads this stored JSON; without it the drawer stays empty, as a test below shows.
        data.setUserPermission("{\"vm_allowed\":1}");
        for (String flag : flags) {
            try {
                // Each flag names a setter, so "Attendance" calls setAttendance("1").
                SaveDataManager.class.getMethod("set" + flag, String.class).invoke(data, "1");
            } catch (ReflectiveOperationException e) {
                // A flag with no matching setter fails the test with the flag as its message
                // rather than being skipped.
                throw new AssertionError(flag, e);
            }
        }
        return data;
    }

    /** The statics a fresh process starts with (they outlive a test in Robolectric's class loader). */
    static void freshStatics() {
        // These statics hold check-in, logout and position state; left over, they would carry one
        // test's state into the next.
        ConstantsUrl.isCheckIn = false;
        ConstantsUrl.userCheckedIn = false;
        ConstantsUrl.isLogoutClicked = false;
        AttandenceBaseActivity.latitude = null;
        AttandenceBaseActivity.longitude = null;
        AttandenceBaseActivity.mylocation = null;
    }

    /** Clicks the drawer's group (and child, if given) by their shown names, with the drawer open. */
    public static void drawer(HomeActivity home, String group, String child) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ExpandableListView list = home.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // Groups are matched by MenuModel.menuName, the text the drawer shows.
            if (!((MenuModel) adapter.getGroup(g)).menuName.equals(group)) {
                continue;
            }
            if (child == null) {
                // A group with no child given is clicked at its flat position, with the group
                // index as the id.
                list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
                return;
            }
            // A child only gets a flat position once its group is expanded.
            list.expandGroup(g);
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (((MenuModel) adapter.getChild(g, c)).menuName.equals(child)) {
                    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), c);
                    return;
                }
            }
        }
        // Reached when no group matches, or when the matching group has no child of that name.
        throw new AssertionError("no drawer entry " + group + "/" + child);
    }

    /**
     * Lists the shown names of the drawer's groups in order.
     */
    static List<String> drawerGroups(HomeActivity home) {
        ExpandableListAdapter adapter = ((ExpandableListView) home.findViewById(R.id.expandableListView)).getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            names.add(((MenuModel) adapter.getGroup(g)).menuName);
        }
        return names;
    }

    @Before
    public void resetState() {
        freshStatics();
    }

    private String started(HomeActivity home) {
        Intent next = nextStarted(home);
        // Keeps only the class's simple name, or returns null when nothing was started.
        return next == null ? null : next.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    @Test
    public void homeShowsTimelineKitCardsOrdersAndSalesAsTheFlagsAllow() {
        // Four flags turn on the timeline, kit cards, orders and sales sections, each with its own
        // stubbed answer below.
        permitted(session("5"), "Attendance", "KittingRefilling", "MobilityOrders", "MobilitySales");
        backend.answer("GET", ATTENDANCE + "activities/7", 200, ACTIVITIES);
        // false leaves the user checked out, so Check In shows.
        backend.answer("GET", ATTENDANCE + "last-checkin/7", 200, "{\"status\":\"success\",\"data\":false}");
        backend.answer("GET", KITS + "pending", 200, "{\"status\":\"success\",\"data\":{\"kits\":[{\"id\":41,"
                + "\"kit_code\":\"KIT-41\",\"vending_machine_id\":12,\"vending_machine_name\":\"Tower A\"}]}}");
        backend.answer("GET", KITS + "refills/status/started", 200, "{\"status\":\"success\",\"message\":\"ok\","
                + "\"data\":{\"refillStartedKits\":[{\"id\":51,\"vending_machine_id\":13,\"vending_machine_name\":\"Gate 2\"}]}}");
        backend.answer("GET", KITS + "pendinginit", 200, "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"kits\":[]}}");
        backend.answer("GET", ORDERS, 200, "{\"status\":\"success\",\"data\":{\"list\":[{\"id\":\"9001\","
                + "\"created_at\":\"2026-12-14T08:15:00.000Z\",\"status\":\"DELIVERED\",\"dc_code\":\"DC-N\"}]}}");
        // Machines 12 and 13 become the chips, and the first one is used for the sales report
        // until another is picked.
        backend.answer("GET", VMS, 200, "{\"status\":\"success\",\"data\":{\"list\":[{\"id\":12},{\"id\":13}]}}");
        backend.answer("GET", REPORTING, 200, "{\"status\":\"success\",\"data\":{\"stats\":{\"totalOrderValue\":4800}}}");

        HomeActivity home = start(HomeActivity.class);
        // The chip list is laid out so its rows exist before the screen's text is read.
        laidOut(home.findViewById(R.id.list_of_vm_rv));
        settle();

        String screen = screenText(home);
        assertTrue(screen, screen.contains("Central Warehouse"));
        assertTrue(screen, screen.contains("Tower A"));
        assertTrue(screen, screen.contains("Gate 2"));
        // With these answers, this kit card is expected to stay hidden.
        assertFalse(home.findViewById(R.id.pending_kit_layout_started).isShown());
        assertTrue(screen, screen.contains("9001"));
        // Both the reported total 4800 and an amount the screen derives from it must appear.
        assertTrue(screen, screen.contains("Rs.  4800"));
        assertTrue(screen, screen.contains("Rs.  720.0"));
        // The first report asks for machine 12.
        assertTrue(backend.last(REPORTING).path.endsWith("&vmId=12"));
        assertEquals("test-token", backend.last(ORDERS).headers.get("x-auth-token"));
        // Home asks for 3 orders; View all asks again for 15.
        assertTrue(backend.last(ORDERS).path.endsWith("?limit=3&offset=0"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.check_in_button).getVisibility());

        click(home, R.id.view_all_tv);
        assertTrue(backend.last(ORDERS).path.endsWith("?limit=15&offset=0"));
        RecyclerView chips = home.findViewById(R.id.list_of_vm_rv);
        // Picking chip 13 reloads the report for vmId 13 and stores 13 as the last selected
        // machine.
        chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vm_name_tv).performClick();
        laidOut(chips);
        settle();
        assertTrue(backend.last(REPORTING).path.endsWith("&vmId=13"));
        assertEquals("13", SaveDataManager.getInstance(app).getLastSelectedVm());
    }

    /**
     * With no flags, only the asset, media and chart hosts may be called, Check In is hidden and
     * the drawer keeps just Warehouses and Logout.
     */
    @Test
    public void withoutFlagsHomeAsksForNoSectionAndHidesCheckIn() {
        permitted(session("5"));

        HomeActivity home = start(HomeActivity.class);

        for (Backend.Call call : backend.calls()) {
            assertTrue(call.toString(), call.host.startsWith("s3.") || call.host.startsWith("media.")
                    || call.host.equals("chart-mock.example"));
        }
        assertEquals(View.GONE, home.findViewById(R.id.check_in_button).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.pending_refills_layout).getVisibility());
        assertEquals("[Warehouses, Logout]", drawerGroups(home).toString());
    }

    /**
     * Without setUserPermission, Home shows its message in a toast and the drawer adapter has no
     * groups.
     */
    @Test
    public void withoutAStoredPermissionHomeShowsItsMessageAndNoDrawer() {
        session("5");
        HomeActivity home = start(HomeActivity.class);
        assertEquals("User Permission is Empty", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ExpandableListView) home.findViewById(R.id.expandableListView)).getExpandableListAdapter().getGroupCount());
    }

    /**
     * Each bottom-bar tab starts a screen. The audit tab sends from=audit, and Home records itself
     * as where the user came from.
     */
    @Test
    public void theBottomBarOpensItsFourScreens() {
        permitted(session("5"));
        HomeActivity home = start(HomeActivity.class);

        click(home, R.id.nav_vm);
        assertEquals("VmActivity", started(home));
        click(home, R.id.nav_stock_in);
        assertEquals("StockInActivity", started(home));
        click(home, R.id.nav_machine_audit);
        Intent audit = nextStarted(home);
        assertEquals("audit", audit.getStringExtra("from"));
        click(home, R.id.nav_product_code);
        assertEquals("ProductCodeActivity", started(home));
        assertEquals("Home", SaveDataManager.getInstance(app).getComingFrom());
    }

    @Test
    public void drawerEntriesShowByFlagAndOpenTheirScreens() {
        // With these five flags the drawer shows seven groups, and each entry clicked below opens
        // its screen or passes its from extra.
        permitted(session("5"), "ViewVendor", "VmSales", "SlotReport", "eLanvalor", "HealthAlert");
        HomeActivity home = start(HomeActivity.class);
        assertEquals("[Vendors, Warehouses, Vending Machine, VM Slots, e-Shop, Report & Guide, Logout]",
                drawerGroups(home).toString());

        drawer(home, "Vendors", null);
        assertEquals("AllVendorActivity", started(home));
        drawer(home, "Vending Machine", "Sales");
        assertEquals("vm_sales", nextStarted(home).getStringExtra("from"));
        drawer(home, "Vending Machine", "Version");
        assertEquals("VersionNameList", started(home));
        drawer(home, "VM Slots", "Slot Report");
        Intent slots = nextStarted(home);
        assertEquals("slot report", slots.getStringExtra("from"));
        drawer(home, "e-Shop", null);
        assertEquals("PInVerificationActivity", started(home));
        drawer(home, "Report & Guide", "Health Alert");
        assertEquals("HealthAlertActivity", started(home));
        // None of these drawer entries finishes Home.
        assertFalse(home.isFinishing());
    }

    /**
     * The e-Shop PIN screen rejects an empty code with a toast and sends D12 as remote_device_id.
     * It then opens the items of the returned machine 12 and stores the guest token and a machine
     * key.
     */
    @Test
    public void eShopVerifiesTheMachineCodeAndOpensItsItems() throws Exception {
        permitted(session("5"), "eLanvalor");
        backend.answer("POST", "api.partner-backend.example/kiosk/api/vms/verify", 200,
                "{\"id\":3,\"vending_machine_id\":12,\"remote_com_id\":\"C\",\"remote_bluetooth_id\":\"B\"}");
        // Answers the guest-user request, whose token is stored as the kiosk token.
        backend.answer("POST", "api.vendingservice.example/kiosk/api/users/guest/", 200, "{\"token\":\"guest-1\"}");
        HomeActivity home = start(HomeActivity.class);
        drawer(home, "e-Shop", "Sales");
        PInVerificationActivity pin = start(PInVerificationActivity.class, nextStarted(home));

        click(pin, R.id.btn_ok);
        assertEquals("Please enter the code", ShadowToast.getTextOfLatestToast());
        ((EditText) view(pin, R.id.edt_code)).setText("D12");
        click(pin, R.id.btn_ok);

        assertEquals("D12", new JSONObject(backend.last("kiosk/api/vms/verify").body).getString("remote_device_id"));
        Intent items = nextStarted(pin);
        assertEquals(VmItemsActivity.class.getName(), items.getComponent().getClassName());
        assertEquals("12", items.getStringExtra("vmId"));
        SaveDataManager data = SaveDataManager.getInstance(app);
        assertEquals("guest-1", data.getKioskToken());
        assertEquals("QzpC", data.getKioskVmKey());
    }
}
