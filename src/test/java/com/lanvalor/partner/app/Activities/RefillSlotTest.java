/*
 * Drives the kit-refill screens in Robolectric against a scripted backend. It covers the machine
 * overview, refilling one slot, swapping a slot's product, refusing an empty extra, finishing with
 * the device's location, and reporting or unblocking a blocked slot. Each test seeds a session,
 * queues the replies the screens will request, taps through, then checks recorded paths, headers,
 * JSON bodies, toasts and the next started activity. Refill state lives in static fields of
 * ConstantsUrl and the refill activities, so it is reset before every test.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.PendingKit;
import com.lanvalor.partner.app.Response.RefillsStartedKit;
import com.lanvalor.partner.app.Service.GetMyLocationService;
import com.lanvalor.partner.app.Utils.ConstantsUrl;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RefillSlotTest extends AppTestCase {

    /**
     * The endpoints sit on separate hosts, and tests match recorded calls by path fragments.
     */
    private static final String KIT = "api.vendpartner.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/";
    private static final String SLOT = "api.vendingservice.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/slots";
    private static final String REPORTED = "api.vendingservice.example/partner/api/v1/slot/check/reported";
    private static final String UNBLOCK = "api.vendingservice.example/partner/api/v1/unblock/slot";
    /**
     * Slot 11's fields without a closing brace, so each use can append more fields before closing
     * it.
     */
    private static final String SLOT_11 = "{\"vending_machine_id\":12,\"slot_identifier\":\"11\",\"manufacturer_variant_id\":501,"
            + "\"sku_group_id\":501,\"vmMvMapId\":71,\"vmSkuMapId\":81,\"active_count\":3,\"hold_count\":0,\"slot_capacity\":8,"
            + "\"variant_name\":\"Chips\",\"offer_price\":20.0,\"sequence\":1";

    /**
     * Static refill flags and the last known coordinates survive between tests and are cleared
     * here.
     */
    @Before
    public void noRefillUnderWay() {
        ConstantsUrl.REFILL_STATUS.OK = false;
        ConstantsUrl.REFILL_STATUS.EXTRA = false;
        ConstantsUrl.REFILL_STATUS.EXPIRED = false;
        ConstantsUrl.REFILL_STATUS.LOSS = false;
        ConstantsUrl.REFILLING_BUTTON_STATUS.ADD = false;
        ConstantsUrl.REFILLING_BUTTON_STATUS.REMOVE = false;
        ConstantsUrl.isProductChanged = false;
        ConstantsUrl.existingProduct = false;
        IndividualSlotRefillingActivity.slotReportStatus = false;
        IndividualSlotRefillingActivity.slotBlockingResponseReason = "";
        VMRefillingActivity.latitude = null;
        VMRefillingActivity.longitude = null;
    }

    private static void tap(View view) {
        view.performClick();
    }

    /**
     * Nine trays where only tray-1 holds slot 11. variant_name becomes itemName for this reply,
     * and slotActive fills is_slot_active: 1 for the refill tests, 0 for the blocked-slot tests.
     */
    private static String trays(int slotActive) {
        StringBuilder trays = new StringBuilder("{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"list\":{");
        for (int tray = 1; tray <= 9; tray++) {
            trays.append(tray > 1 ? "," : "").append("\"tray-").append(tray).append("\":[")
                    .append(tray == 1 ? SLOT_11.replace("variant_name", "itemName") + ",\"kit_item_count\":3,\"is_slot_active\":"
                            + slotActive + "}" : "").append("]");
        }
        return trays.append("}}}").toString();
    }

    /** The refilling screen as Home's "Start Refilling" opens it for kit 55 of machine 12. */
    private VMRefillingActivity refilling(int slotActive) {
        // Queued before start because the overview asks for the kit's trays as it opens.
        backend.answer("GET", KIT + "details", 200, trays(slotActive));
        PendingKit kit = new PendingKit();
        kit.setId(55);
        kit.setVending_machine_id(12);
        kit.setVending_machine_name("Lobby");
        return start(VMRefillingActivity.class, new Intent(app, VMRefillingActivity.class)
                .putExtra("kitRefillId", 90).putExtra("KitObject", kit));
    }

    /**
     * Opens the overview, taps slot 11's cell and queues the slot detail, whose kit entry has
     * item_quantity 3 and kitDetailId 301. It queues the reported-state reply only when report is
     * given, then starts the slot screen with the intent the tap sent.
     */
    private IndividualSlotRefillingActivity slot(int slotActive, String report) {
        VMRefillingActivity refilling = refilling(slotActive);
        View cell = row(view(refilling, R.id.recycler), R.id.slot_name_tv, "slot - 11");
        tap(cell.findViewById(R.id.linear_layout));
        backend.answer("GET", SLOT, 200, "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"slotCapacity\":8,\"result\":{"
                + "\"1\":{\"vm\":[" + SLOT_11 + "}],\"kit\":[" + SLOT_11 + ",\"item_quantity\":3,\"kitDetailId\":301}]},"
                + "\"2\":{\"vm\":[],\"kit\":[]},\"3\":{\"vm\":[],\"kit\":[]}}}}");
        if (report != null) {
            backend.answer("GET", REPORTED, 200, "{\"status\":\"success\",\"message\":\"ok\",\"data\":" + report + "}");
        }
        return start(IndividualSlotRefillingActivity.class, nextStarted(refilling));
    }

    @Test
    public void refillsASlotWithTheKitsItems() throws Exception {
        session("4");
        VMRefillingActivity refilling = refilling(1);
        // vmId and kitId come from the PendingKit built in refilling().
        assertEquals("/dashboard/api/v2/admin/kitpreparation/vendingmachines/details?vmId=12&kitId=55",
                backend.last("/vendingmachines/details").path);
        assertEquals("3 Items", ((TextView) view(refilling, R.id.items_quantity)).getText().toString());
        IndividualSlotRefillingActivity slot = slot(1, null);
        assertEquals("SLOT-11", ((TextView) view(slot, R.id.slot_no_tv)).getText().toString());
        assertEquals("3/8", ((TextView) view(slot, R.id.kit_value_tv)).getText().toString());

        // OK sets REFILL_STATUS.OK before the add tap.
        click(slot, R.id.ok_button);
        RecyclerView products = view(slot, R.id.slot_rv);
        tap(row(products, R.id.name_tv, "Chips").findViewById(R.id.add_button));
        // The machine count rises from 3 to 6 once the kit's 3 are added.
        assertEquals("6", ((TextView) row(products, R.id.name_tv, "Chips").findViewById(R.id.machine_value_tv)).getText().toString());
        // The save goes to yet another host; its message is appended to the toast's prefix.
        backend.answer("POST", "api.vending-ops.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/refills/items",
                200, "{\"status\":\"success\",\"message\":\" into slot 11\"}");
        click(slot, R.id.save_kit_tv);

        // The save body names the slot, the kit detail, the kit and the refill run, with the kit's
        // 3 items as a fresh refill.
        JSONObject sent = new JSONObject(backend.last("/kits/refills/items").body);
        assertEquals("fresh", sent.getString("operationType"));
        assertEquals(1, sent.getInt("operationCode"));
        assertEquals(3, sent.getInt("itemQuantity"));
        assertEquals(11, sent.getInt("slotId"));
        assertEquals(301, sent.getInt("kitDetailId"));
        assertEquals(55, sent.getInt("kitId"));
        assertEquals(90, sent.getInt("refillKitId"));
        // The server's " into slot 11" follows the fixed "Item Refilled" prefix.
        assertEquals("Item Refilled into slot 11", ShadowToast.getTextOfLatestToast());
        assertTrue(slot.isFinishing());
    }

    @Test
    public void okOnASlotOpenedWithoutAKitGreysTheButton() {
        session("4");
        // A slot opened with no kit is simulated by setting the statics directly, since no earlier
        // screen ran to fill them.
        IndividualSlotRefillingActivity.kitId = 0;
        IndividualSlotRefillingActivity.individualSlotRefillingAdapter = null;
        IndividualSlotRefillingActivity slot = start(IndividualSlotRefillingActivity.class,
                new Intent(app, IndividualSlotRefillingActivity.class).putExtra("slotNamber", "11").putExtra("vmId", 12)
                        .putExtra("slotCapacity", "8").putExtra("slotQuantity", "3").putExtra("is_slot_active", 1));

        click(slot, R.id.ok_button);
        assertTrue(ConstantsUrl.REFILL_STATUS.OK);
        // After OK is pressed, the button stops taking clicks.
        assertFalse(view(slot, R.id.ok_button).isClickable());
    }

    @Test
    public void aStartedRefillResumesOnItsOwnKit() {
        session("4");
        backend.answer("GET", KIT + "details", 200, trays(1));
        // A resumed refill asks for its trays with dashboard_user_kit_id 56 as kitId, not the run
        // id 90.
        RefillsStartedKit started = new Gson().fromJson("{\"id\":90,\"vending_machine_id\":12,\"vending_machine_name\":\"Lobby\","
                + "\"dashboard_user_kit_id\":56}", RefillsStartedKit.class);
        VMRefillingActivity refilling = start(VMRefillingActivity.class, new Intent(app, VMRefillingActivity.class)
                .putExtra("kitRefillId", 90).putExtra("KitObjectStarted", started));

        assertEquals("/dashboard/api/v2/admin/kitpreparation/vendingmachines/details?vmId=12&kitId=56",
                backend.last("/vendingmachines/details").path);
        assertEquals("Lobby", ((TextView) view(refilling, R.id.vm_name)).getText().toString());
        assertEquals("3 Items", ((TextView) view(refilling, R.id.items_quantity)).getText().toString());
    }

    @Test
    public void theKitMenusAddProductOpensTheKitsToChooseFrom() {
        session("4");
        IndividualSlotRefillingActivity slot = slot(1, null);
        // The menu item is invoked directly, without opening the popup.
        slot.onMenuItemClick(new RoboMenuItem(R.id.add_product));
        assertEquals(ChooseKitActivity.class.getName(), nextStarted(slot).getComponent().getClassName());
        // ChooseKitActivity is started, but nothing is asserted on it.
        start(ChooseKitActivity.class, new Intent(app, ChooseKitActivity.class));
    }

    @Test
    public void aSlotEmptiedForAnotherProductShowsThatProduct() throws Exception {
        session("4");
        IndividualSlotRefillingActivity slot = slot(1, null);
        click(slot, R.id.ok_button);
        // The row's more icon opens the change-product dialog.
        tap(row(view(slot, R.id.slot_rv), R.id.name_tv, "Chips").findViewById(R.id.more_icon));
        Dialog change = ShadowDialog.getLatestDialog();
        backend.answer("POST", "api.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/refills/items",
                200, "{\"status\":\"success\",\"message\":\"Removed\"}");
        // Removing the current product sends operationType "remove" before another product is
        // chosen.
        change.findViewById(R.id.red_remove_button).performClick();
        settle();
        assertEquals("remove", new JSONObject(backend.last("/kits/refills/items").body).getString("operationType"));

        change.findViewById(R.id.product_list).performClick();
        Intent pick = nextStarted(slot);
        // The product list reply uses ProductCodeActivityTest's endpoint constant.
        backend.answer("GET", ProductCodeActivityTest.LIST, 200, "{\"status\":\"success\",\"data\":{\"list\":[{\"id\":303,"
                + "\"variant_name\":\"Lemonade\",\"manufacturer_name\":\"Fizz Co\",\"mrp\":40.0,\"offer_price\":35.0,"
                + "\"image_id\":\"l.png\",\"meal_type\":\"Drink\",\"skuGroupId\":[6]}]}}");
        ProductCodeActivity products = start(ProductCodeActivity.class, pick);
        ProductCodeActivityTest.tapRow(products, 0);
        // Hands ProductCodeActivity's result back to the slot screen as if it had returned.
        shadowOf(slot).receiveResult(pick, shadowOf(products).getResultCode(), shadowOf(products).getResultIntent());

        assertEquals("Lemonade", ((TextView) row(view(slot, R.id.slot_rv), 0).findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void anExtraOfNothingIsRefused() {
        session("4");
        IndividualSlotRefillingActivity slot = slot(1, null);
        // Opening Extra and saving without a count is refused with a toast, and no save request is
        // made.
        click(slot, R.id.extra_button);
        Dialog extra = ShadowDialog.getLatestDialog();
        assertEquals("   Extra", ((TextView) extra.findViewById(R.id.dialog_heading)).getText().toString());
        extra.findViewById(R.id.save_button).performClick();

        assertEquals("Item cannot be 0", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.last("/kits/refills/items"));
    }

    @Test
    public void finishesTheRefillWhereTheDeviceIs() throws Exception {
        session("4");
        VMRefillingActivity refilling = refilling(1);
        // Location permission, an enabled GPS provider, a simulated fix and a started location
        // service supply the coordinates before finishing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        shadowOf(locations).simulateLocation(here);
        Robolectric.buildService(GetMyLocationService.class).create().startCommand(0, 1);
        settle();

        tap(view(refilling, R.id.toolbar_overflow_menu_button));
        Dialog left = ShadowDialog.getLatestDialog();
        // The finish dialog reports the kit's 3 remaining items.
        assertTrue(((TextView) left.findViewById(R.id.kit_value_text)).getText().toString().startsWith("You have 3 items left in the kit."));
        backend.answer("POST", KIT + "kits/refills/finish", 200, "{\"status\":\"success\",\"message\":\"Refill finished\"}");
        left.findViewById(R.id.finish_now).performClick();
        settle();

        // The location is posted for machine 12 with the simulated coordinates.
        JSONObject where = new JSONObject(backend.last("/location-details-vm/12").body);
        assertEquals(18.52, where.getDouble("df_lat"), 1e-9);
        assertEquals(73.85, where.getDouble("df_lng"), 1e-9);
        assertEquals(4, where.getInt("location_type"));
        assertEquals(7, where.getInt("dashboard_user_id"));
        // The finish request carries the refill run id from the intent.
        assertEquals(90, new JSONObject(backend.last("/kits/refills/finish").body).getInt("kitRefillId"));
        assertEquals("Refill finished", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), nextStarted(refilling).getComponent().getClassName());
    }

    @Test
    public void reportsABlockedSlotOnceAnIssueIsChosen() throws Exception {
        session("4");
        // An active count of 0 with no report on file shows the report button.
        IndividualSlotRefillingActivity slot = slot(0, "{\"isSlotReported\":false,\"reason\":\"\"}");
        assertEquals("/partner/api/v1/slot/check/reported?vmId=12&slotId=11", backend.last("/slot/check/reported").path);
        View chips = row(view(slot, R.id.slot_rv), R.id.name_tv, "Chips");
        assertEquals(View.VISIBLE, chips.findViewById(R.id.btn_report).getVisibility());

        tap(chips.findViewById(R.id.btn_report));
        // Submitting without an issue is refused.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select the issue", ShadowToast.getTextOfLatestToast());

        tap(chips.findViewById(R.id.btn_report));
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.rb_physical_damage).performClick();
        backend.answer("POST", UNBLOCK, 200, "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"statusMessage\":\"Reported\"}}");
        // After the report succeeds the screen asks for the reported state again; the true reply
        // swaps the report button for unblock.
        backend.answer("GET", REPORTED, 200, "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"isSlotReported\":true,\"reason\":\"Physical Damage\"}}");
        report.findViewById(R.id.btn_submit).performClick();
        settle();

        JSONObject sent = new JSONObject(backend.last("/unblock/slot").body);
        assertEquals(12, sent.getInt("vmId"));
        assertEquals(11, sent.getInt("slotId"));
        assertEquals("Physical Damage", sent.getString("reason"));
        // A report only records the issue, so shouldUnblock is false.
        assertEquals(false, sent.getBoolean("shouldUnblock"));
        // The unblock endpoint takes the token as a Bearer authorization header, unlike the
        // x-auth-token header the menu calls use.
        assertEquals("Bearer test-token", backend.last("/unblock/slot").headers.get("authorization"));
        chips = row(view(slot, R.id.slot_rv), R.id.name_tv, "Chips");
        assertEquals(View.GONE, chips.findViewById(R.id.btn_report).getVisibility());
        assertEquals(View.VISIBLE, chips.findViewById(R.id.btn_unblock).getVisibility());
    }

    @Test
    public void unblocksAReportedSlotWithTheReasonFixed() throws Exception {
        session("5");
        IndividualSlotRefillingActivity slot = slot(0, "{\"isSlotReported\":true,\"reason\":\"Physical Damage\"}");
        View chips = row(view(slot, R.id.slot_rv), R.id.name_tv, "Chips");
        assertEquals(View.GONE, chips.findViewById(R.id.btn_report).getVisibility());

        tap(chips.findViewById(R.id.btn_unblock));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        // Unblocking also needs a chosen reason.
        assertEquals("Please select the reason !", ShadowToast.getTextOfLatestToast());

        tap(chips.findViewById(R.id.btn_unblock));
        Dialog unblock = ShadowDialog.getLatestDialog();
        unblock.findViewById(R.id.rb_motor_damage).performClick();
        backend.answer("POST", UNBLOCK, 200, "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"statusMessage\":\"Slot unblocked\"}}");
        unblock.findViewById(R.id.btn_submit).performClick();
        settle();

        JSONObject sent = new JSONObject(backend.last("/unblock/slot").body);
        assertEquals("Motor damage", sent.getString("reason"));
        // An unblock sends shouldUnblock true and closes the slot screen.
        assertEquals(true, sent.getBoolean("shouldUnblock"));
        assertTrue(slot.isFinishing());
    }

    @Test
    public void unblocksASlotReportedEmptyWithThatReason() throws Exception {
        session("5");
        // A slot reported as empty is unblocked straight from the row tap, with no dialog; the
        // reported reason is sent as it stands.
        IndividualSlotRefillingActivity slot = slot(0, "{\"isSlotReported\":true,\"reason\":\"Empty Slot\"}");
        backend.answer("POST", UNBLOCK, 200, "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"statusMessage\":\"Slot unblocked\"}}");
        tap(row(view(slot, R.id.slot_rv), R.id.name_tv, "Chips").findViewById(R.id.btn_unblock));
        settle();

        assertEquals("Empty Slot", new JSONObject(backend.last("/unblock/slot").body).getString("reason"));
    }
}
