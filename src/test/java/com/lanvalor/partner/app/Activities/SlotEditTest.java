/*
 * Robolectric tests of slot editing, covering two screens. The VmIndividualItemActvity pager holds
 * one page per slot, and the AddSlotActivity form adds or deletes a slot. Before each test, the
 * static slot list that VmDetailsActivity normally loads is seeded with two slots, and the
 * adapter's static flags and the stored secondary data are cleared. Pages are found by their slot
 * label, and every click is followed by settle so the replies arrive. Saves are checked through
 * the last request body sent and through the static list the pager updates. The product picker
 * never runs: its launch intent is checked, and its return is played by starting the screen again
 * with the extras a pick would bring.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.text;
import static com.lanvalor.partner.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvalor.partner.app.Adapter.VmItemDetailsAdapter;
import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VmItemsDetailResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class SlotEditTest extends AppTestCase {

    /**
     * Endpoint the slot saves and deletes are answered under; requests are found again by a path
     * fragment.
     */
    private static final String SLOT_URL = "api.partner-backend.example/dashboard/api/v2/admin/vendingmachines/slots";
    /**
     * Two slots of machine 12. Slot 11 holds Chips with 3 active, 1 on hold and a capacity of 8.
     * Slot 12 holds Cola, full at 8 of 8 with nothing on hold.
     */
    private static final String SLOTS = "{\"list\":["
            + slot(11, "Chips", 501, 3, 1, 8) + "," + slot(12, "Cola", 502, 8, 0, 8) + "]}";

    private static String slot(int id, String name, int mv, int active, int hold, int capacity) {
        // The same name fills itemName and productName, and the variant id doubles as the sku
        // group id, so mvId and skuGroup always match in these tests.
        return "{\"vending_machine_id\":12,\"slot_identifier\":\"" + id + "\",\"itemName\":\"" + name + "\",\"productName\":\""
                + name + "\",\"manufacturer_variant_id\":" + mv + ",\"sku_group_id\":" + mv + ",\"active_count\":" + active
                + ",\"hold_count\":" + hold + ",\"slot_capacity\":" + capacity + ",\"offer_price\":20.0,\"image_id\":\"p.png\"}";
    }

    @Before
    public void slotsAsTheMachineScreenLeftThem() {
        session("2");
        // No secondary item is pending, and the adapter starts as on a first, unchanged load.
        SaveDataManager.getInstance(app).setTempSecondaryActiveData(null);
        VmItemDetailsAdapter.isFirst = true;
        VmItemDetailsAdapter.isSomeChange = false;
        // Seeds the list the pager reads, in the shape the machine screen's response parses to.
        VmDetailsActivity.vmItemDetailListsStatic = new Gson()
                .fromJson("{\"status\":\"success\",\"data\":" + SLOTS + "}", VmItemsDetailResponse.class).getData().getList();
    }

    /** The pager as a card tap on VmDetailsActivity opens it. */
    private VmIndividualItemActvity pager(String position) {
        // position is a string index into that list: "0" opens on slot 11 and "1" opens on slot
        // 12.
        return start(VmIndividualItemActvity.class, new Intent(app, VmIndividualItemActvity.class)
                .putExtra("position", position).putExtra("vmId", "12").putExtra("vmName", "Lobby").putExtra("comingFrom", "normal"));
    }

    private static View page(VmIndividualItemActvity activity, String slot) {
        android.view.ViewGroup pager = activity.findViewById(R.id.pager);
        // Searches the pages the pager currently holds as children, and fails the test when no
        // page shows the slot.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (slot.equals(((TextView) page.findViewById(R.id.tv_slot)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page for slot " + slot);
    }

    private void tap(View page, int id) {
        page.findViewById(id).performClick();
        // settle runs any posted work and the network replies the click started.
        settle();
    }

    @Test
    public void addsStockToASlotAndSavesIt() throws Exception {
        VmIndividualItemActvity activity = pager("0");
        View page = page(activity, "11");
        // The product code shown is the variant id 501.
        assertEquals("Product Code : 501", text(page, R.id.code));
        // 4 matches the 3 active items plus the 1 held item.
        assertEquals("4", text(page, R.id.circlewhite));

        tap(page, R.id.increase);
        assertEquals("Item Added : 1", text(page, R.id.status));
        // The counter starts at 4, and one increase makes it 5.
        assertEquals("5", text(page, R.id.integer_number));
        backend.answer("POST", SLOT_URL, 200, "{\"status\":\"success\",\"message\":\"Slot updated\"}");
        tap(page, R.id.save);

        JSONObject sent = new JSONObject(backend.last("/vendingmachines/slots").body);
        assertEquals("POST", backend.last("/vendingmachines/slots").method);
        assertEquals(12, sent.getInt("vmId"));
        assertEquals(501, sent.getInt("mvId"));
        assertEquals(11, sent.getInt("slotIdentifier"));
        assertEquals(501, sent.getInt("skuGroup"));
        assertEquals(8, sent.getInt("slotCapacity"));
        // productQuantity 4 is the 3 active items plus the 1 added; the held item is not counted.
        assertEquals(4, sent.getInt("productQuantity"));
        assertTrue(screenText(activity).contains("Slot updated"));
        // The saved count is written back into the shared static list.
        assertEquals(4, VmDetailsActivity.vmItemDetailListsStatic.get(0).getActive_count());
        assertEquals("4", text(page, R.id.circlegreen));
    }

    @Test
    public void anAdditionTakenBackLeavesTheSlotsCountAsItWas() {
        VmIndividualItemActvity activity = pager("0");
        View page = page(activity, "11");
        tap(page, R.id.increase);
        // An increase and a decrease cancel out, so the list still holds 3 after saving.
        tap(page, R.id.decrease);
        backend.answer("POST", SLOT_URL, 200, "{\"status\":\"success\",\"message\":\"Slot updated\"}");
        tap(page, R.id.save);

        assertEquals(3, VmDetailsActivity.vmItemDetailListsStatic.get(0).getActive_count());
    }

    @Test
    public void aFullSlotOrHeldStockShowsWhyNothingChanged() {
        VmIndividualItemActvity activity = pager("1");
        tap(page(activity, "12"), R.id.increase);
        // Cola is already at its capacity of 8, so the increase is refused and the counter stays
        // at 8. The double space is part of the message the screen shows.
        assertTrue(screenText(activity).contains("Capacity limit is  8"));
        assertEquals("8", text(page(activity, "12"), R.id.integer_number));

        // Slot 11's page is also present as the neighbour of 12. Its 1 held item blocks the
        // product change, so no picker starts.
        tap(page(activity, "11"), R.id.edit);
        assertTrue(screenText(activity).contains("Can not be added due to Hold Qunatity present."));
        assertNull(nextStarted(activity));
    }

    @Test
    public void aRefusedSaveShowsTheServersMessage() {
        VmIndividualItemActvity activity = pager("0");
        View page = page(activity, "11");
        tap(page, R.id.decrease);
        // A decrease reports one item removed.
        assertEquals("Item Removed : 1", text(page, R.id.status));
        backend.answer("POST", SLOT_URL, 200, "{\"status\":\"failure\",\"message\":\"Slot is locked\"}");
        tap(page, R.id.save);

        // A failure status shows the server's message and leaves the list's count at 3.
        assertTrue(screenText(activity).contains("Slot is locked"));
        assertEquals(3, VmDetailsActivity.vmItemDetailListsStatic.get(0).getActive_count());
    }

    @Test
    public void movesAnItemBackAndSavesTheNewProductWithTheSecondaryItem() throws Exception {
        VmIndividualItemActvity activity = pager("1");
        View page = page(activity, "12");
        // The scroll-down control asks for confirmation. Its neutral button moves all 8 Cola items
        // aside as a pending secondary item kept in SaveDataManager.
        tap(page, R.id.scrolldown);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        JSONObject pending = new JSONObject(SaveDataManager.getInstance(app).getSecondaryActive());
        assertEquals(502, pending.getInt("mvId"));
        assertEquals(8, pending.getInt("productQuantity"));

        // The edit button opens the picker with the slot and position, and records that the pick
        // started from a slot.
        tap(page, R.id.edit);
        Intent picker = nextStarted(activity);
        assertEquals(ProductCodeActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("12", picker.getStringExtra("slot"));
        assertEquals("1", picker.getStringExtra("position"));
        assertEquals("slot", SaveDataManager.getInstance(app).getComingFrom());

        // The pick's return is played by restarting the pager with the extras a picked product,
        // 777 Lemonade, would bring.
        Intent chosen = new Intent(app, VmIndividualItemActvity.class).putExtra("comingFrom", "slot").putExtra("vmId", "12")
                .putExtra("slotId", "12").putExtra("itemName", "Lemonade").putExtra("productCode", "777")
                .putExtra("orignalPrice", "30.0").putExtra("sellingPrice", "25.0").putExtra("imageName", "l.png")
                .putExtra("mealType", "Beverages").putExtra("mfId", "777").putExtra("vmName", "Lobby")
                .putExtra("slotCapacity", picker.getStringExtra("slotCapacity")).putExtra("position", "1")
                .putStringArrayListExtra("skuList", new ArrayList<>(Arrays.asList("777")));
        VmIndividualItemActvity edited = start(VmIndividualItemActvity.class, chosen);
        View newPage = page(edited, "12");
        // The pending Cola stays on the page as the secondary product.
        assertEquals("Cola", text(newPage, R.id.name1));
        tap(newPage, R.id.increase);
        // One increase takes one item from the secondary count, from 8 down to 7.
        assertEquals("7", text(newPage, R.id.circlegreen1));

        backend.answer("POST", SLOT_URL, 200, "{\"status\":\"success\",\"message\":\"Slot updated\"}");
        backend.answer("POST", "api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/secondary/items", 200,
                "{\"status\":\"success\",\"message\":\"Secondary saved\"}");
        // Saving sends two posts: the slot with the new product 777 and a quantity of 1, and the
        // secondary Cola with the remaining 7 at sequence 2, so 1 plus 7 keeps the original 8.
        tap(newPage, R.id.save);
        JSONObject slot = new JSONObject(backend.last("/vendingmachines/slots").body);
        assertEquals(777, slot.getInt("mvId"));
        assertEquals(777, slot.getInt("skuGroup"));
        assertEquals(1, slot.getInt("productQuantity"));
        JSONObject secondary = new JSONObject(backend.last("/secondary/items").body);
        assertEquals(502, secondary.getInt("mvId"));
        assertEquals(12, secondary.getInt("slotIdentifier"));
        assertEquals(7, secondary.getInt("productQuantity"));
        assertEquals(2, secondary.getInt("sequence"));
    }

    private AddSlotActivity addSlot(Intent intent) {
        return start(AddSlotActivity.class, intent);
    }

    @Test
    public void addsASlotWithTheChosenProduct() throws Exception {
        AddSlotActivity form = addSlot(new Intent(app, AddSlotActivity.class)
                .putExtra("vmId", "12").putExtra("vmName", "Lobby").putExtra("comingFrom", "normal"));
        type(form, R.id.slot_et, "13");
        type(form, R.id.slot_capacity_et, "6");
        // The picker gets the typed slot and capacity, and the form records that the pick started
        // from adding a slot.
        click(form, R.id.select_product_tv);
        Intent picker = nextStarted(form);
        assertEquals(ProductCodeActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("13", picker.getStringExtra("slot"));
        assertEquals("6", picker.getStringExtra("slotCapacity"));
        assertEquals("addSlot", SaveDataManager.getInstance(app).getComingFrom());

        // The pick's return is played by restarting the form with the chosen product and the slot
        // values typed before.
        AddSlotActivity filled = addSlot(new Intent(app, AddSlotActivity.class).putExtra("comingFrom", "addSlot")
                .putExtra("vmId", "12").putExtra("vmName", "Lobby").putExtra("slotId", "13").putExtra("slotCapacity", "6")
                .putExtra("itemName", "Lemonade").putExtra("productCode", "777").putExtra("mfId", "777"));
        // The chosen product appears as its name over its code.
        assertTrue(screenText(filled).contains("Lemonade\nCode : 777"));
        type(filled, R.id.product_quantity_et, "4");
        backend.answer("POST", SLOT_URL, 200, "{\"status\":\"success\",\"message\":\"Slot saved\"}");
        click(filled, R.id.save_slot_tv);

        JSONObject sent = new JSONObject(backend.last("/vendingmachines/slots").body);
        assertEquals(13, sent.getInt("slotIdentifier"));
        assertEquals(6, sent.getInt("slotCapacity"));
        assertEquals(4, sent.getInt("productQuantity"));
        assertEquals(777, sent.getInt("mvId"));
        assertEquals("Slot saved", ShadowToast.getTextOfLatestToast());
        // After the slot is saved, the form goes back to the machine screen for machine 12.
        Intent back = nextStarted(filled);
        assertEquals(VmDetailsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("12", back.getStringExtra("vmId"));
    }

    @Test
    public void deletesASlotAndSaveWithoutAProductIsRefused() throws Exception {
        AddSlotActivity form = addSlot(new Intent(app, AddSlotActivity.class)
                .putExtra("vmId", "12").putExtra("vmName", "Lobby").putExtra("comingFrom", "normal"));
        type(form, R.id.slot_et, "13");
        type(form, R.id.slot_capacity_et, "6");
        // Saving with no product chosen is stopped by an alert before any request is sent.
        click(form, R.id.save_slot_tv);
        assertEquals("Please select a product", alertText());
        assertNull(backend.last("/vendingmachines/slots"));

        backend.answer("DELETE", SLOT_URL, 200, "{\"status\":\"success\",\"message\":\"Slot deleted\"}");
        // Delete needs no product; it sends the slot identifier in the body of a DELETE request.
        click(form, R.id.delete_slot_tv);
        assertEquals("DELETE", backend.last("/vendingmachines/slots").method);
        assertEquals(13, new JSONObject(backend.last("/vendingmachines/slots").body).getInt("slotIdentifier"));
        assertEquals("Slot deleted", ShadowToast.getTextOfLatestToast());
    }
}
