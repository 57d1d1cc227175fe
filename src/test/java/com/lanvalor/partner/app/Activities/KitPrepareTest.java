/*
 * Tests kit preparation against scripted backend replies. The flow runs from choosing a machine in
 * VendingMachineNewActivity and posting a new kit, to the kit's tray grid in SampleActivity, to
 * one slot in IndividualSlotActivity where items are picked and saved. Each test sets up a session
 * and registers a reply with backend.answer before the screen or click that sends that request. It
 * then checks both what the screen shows and what backend.last recorded as sent. Intents taken
 * with nextStarted are passed to the next start call, so the screens are chained through the
 * extras they actually produce.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class KitPrepareTest extends AppTestCase {

    /**
     * These are full request targets for the scripted replies. Later lookups through backend.last
     * pass only a path fragment, such as /kits/new, or a bare path.
     */
    private static final String KIT_NEW = "api.vendhub.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/new";
    private static final String KIT_GRID = "api.vendhub.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/details";
    private static final String KIT_SLOT = "api.vendingservice.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/slots";
    /**
     * This slot record is left without its closing brace so callers can append fields, as trays
     * adds kit_item_count, or close it with a plain brace, as the slot reply does. Its numbers
     * drive the checks: active_count 3 over slot_capacity 8 shows as 3/8, and on save
     * manufacturer_variant_id 501 and vmMvMapId 71 are sent as mvId and vmMvMapId.
     */
    private static final String SLOT_11 = "{\"vending_machine_id\":12,\"slot_identifier\":\"11\",\"manufacturer_variant_id\":501,"
            + "\"sku_group_id\":501,\"vmMvMapId\":71,\"vmSkuMapId\":81,\"active_count\":3,\"hold_count\":0,\"slot_capacity\":8,"
            + "\"variant_name\":\"Chips\",\"offer_price\":20.0,\"sequence\":1";

    /**
     * Builds the grid reply with trays tray-1 to tray-9 under data.list. Only tray-1 holds a slot;
     * the other eight are empty arrays.
     */
    private static String trays() {
        StringBuilder json = new StringBuilder("{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"list\":{");
        for (int tray = 1; tray <= 9; tray++) {
            // A comma goes only before trays 2 to 9, which keeps the object valid JSON.
            json.append(tray > 1 ? "," : "").append("\"tray-").append(tray).append("\":[");
            if (tray == 1) {
                // In the grid reply the name key becomes itemName, while the slot reply keeps
                // variant_name. The appended kit_item_count 3 plus the brace completes the open
                // SLOT_11 object.
                json.append(SLOT_11.replace("\"variant_name\":\"Chips\"", "\"itemName\":\"Chips\"")).append(",\"kit_item_count\":3}");
            }
            json.append("]");
        }
        // The three braces close list, data and the outer object.
        return json.append("}}}").toString();
    }

    @Test
    public void picksAMachineAndCreatesItsKit() throws Exception {
        session("4");
        // The picker loads this list on start. Its imageId reappears below as vmImage in the kit
        // request.
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/all", 200,
                "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"list\":[{\"id\":12,\"name\":\"Lobby\",\"city\":\"Pune\",\"imageId\":\"vm.png\"}]}}");
        VendingMachineNewActivity picker = start(VendingMachineNewActivity.class);
        // row finds the list row whose name_tv reads Lobby, and the click on that row selects
        // machine 12 and reveals the kit bottom bar.
        row(view(picker, R.id.vm_list), R.id.name_tv, "Lobby").findViewById(R.id.all_channel_parent_view).performClick();
        assertEquals(View.VISIBLE, view(picker, R.id.kit_bottombar).getVisibility());
        assertEquals("vmId-12", ((TextView) view(picker, R.id.vm_id_bottom_tv)).getText().toString());

        // The reply must exist before prepare_kit_tv is clicked, because the click sends the POST.
        backend.answer("POST", KIT_NEW, 200, "{\"status\":\"success\",\"message\":\"Kit created\",\"data\":{\"kitId\":55}}");
        click(picker, R.id.prepare_kit_tv);
        // The body carries the id and image of the chosen list entry, and the header carries the
        // session's token.
        JSONObject sent = new JSONObject(backend.last("/kits/new").body);
        assertEquals(12, sent.getInt("vmId"));
        assertEquals("vm.png", sent.getString("vmImage"));
        assertEquals("test-token", backend.last("/kits/new").headers.get("x-auth-token"));
        // On success the picker opens SampleActivity with string extras, where kitId 55 comes from
        // data.kitId of the reply.
        Intent grid = nextStarted(picker);
        assertEquals(SampleActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("12", grid.getStringExtra("vmId"));
        assertEquals("55", grid.getStringExtra("kitId"));
        assertEquals("Lobby", grid.getStringExtra("vmName"));
    }

    @Test
    public void aRefusedKitShowsTheServersMessage() {
        session("4");
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/all", 200,
                "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"list\":[{\"id\":12,\"name\":\"Lobby\"}]}}");
        VendingMachineNewActivity picker = start(VendingMachineNewActivity.class);
        row(view(picker, R.id.vm_list), R.id.name_tv, "Lobby").findViewById(R.id.all_channel_parent_view).performClick();
        // A failure status under HTTP 200 still counts as a refusal: the server's message goes to
        // an alert and no screen is started.
        backend.answer("POST", KIT_NEW, 200, "{\"status\":\"failure\",\"message\":\"A kit is already open for this machine\"}");
        click(picker, R.id.prepare_kit_tv);

        assertEquals("A kit is already open for this machine", alertText());
        assertEquals(null, nextStarted(picker));
    }

    @Test
    public void fillsASlotOfTheKitAndSavesIt() throws Exception {
        session("4");
        // The grid is fetched when the activity starts, so its reply is registered first.
        backend.answer("GET", KIT_GRID, 200, trays());
        SampleActivity grid = start(SampleActivity.class, new Intent(app, SampleActivity.class)
                .putExtra("vmId", "12").putExtra("kitId", "55").putExtra("vmName", "Lobby"));
        // The query string is built from the vmId and kitId extras.
        assertEquals("/dashboard/api/v2/admin/kitpreparation/vendingmachines/details?vmId=12&kitId=55",
                backend.last("/vendingmachines/details").path);
        assertEquals("3 Items", ((TextView) view(grid, R.id.items_quantity)).getText().toString());
        View cell = row(view(grid, R.id.recycler), R.id.slot_name_tv, "slot - 11");
        // The cell reads active_count over slot_capacity, 3 of 8.
        assertEquals("3/8", ((TextView) cell.findViewById(R.id.slot_no_tv)).getText().toString());
        // Clicking the cell opens IndividualSlotActivity, which receives the ids as int extras,
        // unlike the string extras SampleActivity got.
        cell.findViewById(R.id.linear_layout).performClick();
        Intent slotIntent = nextStarted(grid);
        assertEquals(IndividualSlotActivity.class.getName(), slotIntent.getComponent().getClassName());
        assertEquals(12, slotIntent.getIntExtra("vmId", 0));
        assertEquals(55, slotIntent.getIntExtra("kitId", 0));

        // The slot reply groups records under keys 1 to 3, each with vm and kit arrays. Only group
        // 1 has a record, SLOT_11 closed with a brace, and slotCapacity is 8.
        backend.answer("GET", KIT_SLOT, 200, "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"slotCapacity\":8,\"result\":{"
                + "\"1\":{\"vm\":[" + SLOT_11 + "}],\"kit\":[]},\"2\":{\"vm\":[],\"kit\":[]},\"3\":{\"vm\":[],\"kit\":[]}}}}");
        IndividualSlotActivity slot = start(IndividualSlotActivity.class, slotIntent);
        // slotId=11 comes from the cell's slot_identifier.
        assertEquals("/dashboard/api/v2/admin/kitpreparation/vendingmachines/slots?vmId=12&slotId=11&kitId=55",
                backend.last("/kitpreparation/vendingmachines/slots").path);
        RecyclerView products = view(slot, R.id.slot_rv);
        View product = row(products, R.id.product_name_tv, "Chips");
        // The label offers +5, which matches the room left in the slot: 8 capacity minus 3 active.
        assertEquals("PICK(+5)", ((TextView) product.findViewById(R.id.pick_button)).getText().toString());
        product.findViewById(R.id.pick_button).performClick();
        // The row is looked up again after the click so the count is read from the row as it is
        // now bound.
        product = row(products, R.id.product_name_tv, "Chips");
        assertEquals("5", ((TextView) product.findViewById(R.id.itemselected_count)).getText().toString());
        // 3 active plus 5 selected already fill capacity 8, so one more is refused with a toast
        // and the quantity stays 5 for the save.
        product.findViewById(R.id.item_selector_add).performClick();
        assertEquals("you can not add more than slot capacity", ShadowToast.getTextOfLatestToast());

        // The save posts to the items endpoint of kit 55, with the kit id in the path.
        backend.answer("POST", "api.partner-backend.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/55/items", 200,
                "{\"status\":\"success\",\"message\":\" to kit\"}");
        click(slot, R.id.save_kit_tv);
        JSONObject sent = new JSONObject(backend.last("/kits/55/items").body);
        assertEquals("add", sent.getString("operation"));
        // The first collection line carries slot 11, variant 501 as mvId, map id 71 and the picked
        // quantity 5.
        JSONObject line = sent.getJSONArray("collection").getJSONObject(0);
        assertEquals(11, line.getInt("slotId"));
        assertEquals(501, line.getInt("mvId"));
        assertEquals(71, line.getInt("vmMvMapId"));
        assertEquals(5, line.getInt("itemQuantity"));
        // The toast ends with the server's message " to kit", and the slot screen then finishes.
        assertEquals("Item Added to kit", ShadowToast.getTextOfLatestToast());
        assertTrue(slot.isFinishing());
    }
}
