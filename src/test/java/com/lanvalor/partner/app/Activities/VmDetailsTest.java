/*
 * Covers the vending machine detail screen and the suggested refill list built from its slots.
 * open() stubs the slot list and starts the detail screen with machine extras. The helpers find
 * views by exact text and read one TextView column from a RecyclerView's laid-out rows. The detail
 * tests check tray grouping, the WhatsApp status text, the machine info dialog and the intents
 * sent by the buttons and slot cards. The refill tests share slot data through the static
 * VmDetailsActivity.vmItemDetailListsStatic, filter it by meal type through MainActivity's result,
 * and check the refill request.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VmItemsDetailResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class VmDetailsTest extends AppTestCase {

    private static final String ITEMS = "api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/items";
    /**
     * Three slots: 11 with 3 active and 1 on hold of 8, 12 full at 8 of 8, and 21 empty of 5. Each
     * has a distinct meal type, so the filter test can isolate one.
     */
    private static final String SLOTS = "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"list\":["
            + slot(11, "Chips", 501, 3, 1, 8, "Snacks") + "," + slot(12, "Cola", 502, 8, 0, 8, "Beverages") + ","
            + slot(21, "Cake", 503, 0, 0, 5, "Dessert") + "]}}";

    /**
     * Builds one slot entry for machine 12. mv is used as the variant id, the SKU group id and the
     * image name.
     */
    private static String slot(int id, String name, int mv, int active, int hold, int capacity, String meal) {
        return "{\"vending_machine_id\":12,\"slot_identifier\":\"" + id + "\",\"itemName\":\"" + name + "\",\"productName\":\""
                + name + "\",\"manufacturer_variant_id\":" + mv + ",\"sku_group_id\":" + mv + ",\"active_count\":" + active
                + ",\"hold_count\":" + hold + ",\"slot_capacity\":" + capacity + ",\"mealType\":\"" + meal
                + "\",\"offer_price\":20.0,\"image_id\":\"p" + mv + ".png\"}";
    }

    private VmDetailsActivity open() {
        return open(SLOTS);
    }

    private VmDetailsActivity open(String slots) {
        session("2");
        backend.answer("GET", ITEMS, 200, slots);
        // These extras are what the info dialog and the share text echo back.
        Intent intent = new Intent(app, VmDetailsActivity.class).putExtra("vmId", "12").putExtra("vmName", "Lobby")
                .putExtra("vmMachineCode", "DEV12").putExtra("vmKioskPassCode", "B12");
        return start(VmDetailsActivity.class, intent);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text. It returns null when
     * none matches; callers dereference the result directly, so a missing text fails with an
     * exception.
     */
    private static View textView(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> column(Activity activity, int listId, int textId) {
        // laidOut is applied first so the RecyclerView has child rows. Each laid-out row's textId
        // view is then read in order.
        RecyclerView list = laidOut(activity.findViewById(listId));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void showsTheTraysAndSharesTheStatusOnWhatsApp() {
        VmDetailsActivity activity = open();

        // The slot list is requested with the vmId extra as a query parameter.
        assertEquals("/dashboard/api/v2/admin/vendingmachines/items?vmId=12", backend.last("/vendingmachines/items").path);
        // Non-breaking spaces and runs of spaces are normalised, so the asserts don't depend on
        // the layout's spacing.
        String screen = screenText(activity).replace('\u00a0', ' ').replaceAll(" +", " ");
        assertTrue(screen, screen.contains("Tray 1") && screen.contains("Tray 2"));
        // Slot 11 shows 4 of 8, its 3 active plus 1 on hold; slot 21 below shows 0 of 5.
        assertTrue(screen, screen.contains("Slot : 11\n4\n/8 code : 501\nChips"));
        assertTrue(screen.contains("Slot : 21\n0\n/5 code : 503\nCake"));

        click(activity, R.id.share_current_status);
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the share dialog builds and sends the status message.
        share.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent sent = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The send intent is bound to the WhatsApp package, so it goes straight to that app.
        assertEquals("com.whatsapp", sent.getPackage());
        String text = sent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        // The message opens with machine id and name followed by a time, so only the prefix is
        // checked.
        assertTrue(text, text.startsWith("Opening: #12 : Lobby at "));
        assertTrue(text, text.contains("11 - Chips (4/8)") && text.contains("12 - Cola (8/8)"));

        // On this screen the filter menu item opens the machine info dialog, filled from the
        // extras passed by open().
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("VM ID = 12", ((TextView) info.findViewById(R.id.vm_id)).getText().toString());
        assertEquals("Pass Code = B12", ((TextView) info.findViewById(R.id.kiosk_pass_code)).getText().toString());
        assertEquals("DEV12", ((TextView) info.findViewById(R.id.machine_code)).getText().toString());
    }

    @Test
    public void theHighestTrayIsShownAndAnEmptyMachineOpens() {
        // Appends slot 81, so a tray well above the others must still be shown.
        VmDetailsActivity activity = open(SLOTS.replace("]}}", "," + slot(81, "Gum", 504, 2, 0, 6, "Snacks") + "]}}"));
        assertTrue(screenText(activity).contains("Slot : 81"));

        // An empty slot list must not close the screen.
        activity = open("{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"list\":[]}}");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSlotCardOpensItsPageAndTheButtonsOpenTheirScreens() {
        VmDetailsActivity activity = open();

        ((View) textView(activity.getWindow().getDecorView(), "Slot : 12").getParent()).performClick();
        // Clicking the card, which is the parent of its slot label, opens the item page. position
        // is the slot's index in vmItemDetailListsStatic, where index 1 is Cola.
        Intent page = nextStarted(activity);
        assertEquals(VmIndividualItemActvity.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("position"));
        assertEquals("normal", page.getStringExtra("comingFrom"));
        assertEquals("Cola", VmDetailsActivity.vmItemDetailListsStatic.get(1).getItemName());

        click(activity, R.id.add_update_slot);
        Intent addSlot = nextStarted(activity);
        assertEquals(AddSlotActivity.class.getName(), addSlot.getComponent().getClassName());
        assertEquals("12", addSlot.getStringExtra("vmId"));
        // The add-slot button records comingFrom in SaveDataManager as well as passing vmId.
        assertEquals("normal", SaveDataManager.getInstance(app).getComingFrom());

        click(activity, R.id.suggested_list);
        Intent suggested = nextStarted(activity);
        assertEquals(SuggestiveListActivity.class.getName(), suggested.getComponent().getClassName());
        assertEquals("Lobby", suggested.getStringExtra("vmName"));
    }

    /** The slots as VmDetailsActivity leaves them for the list, and the extras its button puts. */
    private SuggestiveListActivity suggestedList() {
        session("2");
        VmDetailsActivity.vmItemDetailListsStatic = new Gson().fromJson(SLOTS, VmItemsDetailResponse.class).getData().getList();
        return start(SuggestiveListActivity.class, new Intent(app, SuggestiveListActivity.class)
                .putExtra("vmId", "12").putExtra("vmName", "Lobby"));
    }

    @Test
    public void suggestedListFiltersByMealTypeAndSavesTheRefill() throws Exception {
        SuggestiveListActivity list = suggestedList();
        // Rows follow the slot order of SLOTS.
        assertEquals("[11, 12, 21]", column(list, R.id.suggestive_list, R.id.slot).toString());
        // The quantities to add match capacity minus active and hold: 8-(3+1)=4, 8-(8+0)=0, 5-0=5.
        assertEquals("[4, 0, 5]", column(list, R.id.suggestive_list, R.id.to_be_added).toString());

        shadowOf(list).clickMenuItem(R.id.action_filter);
        // The filter opens MainActivity for a result; the request intent is kept so the result can
        // be routed back.
        Intent filterRequest = nextStarted(list);
        MainActivity filter = start(MainActivity.class, filterRequest);
        // laidOut gives the expandable list its rows, so the Dessert entry and its checkbox can be
        // found.
        ExpandableListView groups = laidOut(view(filter, R.id.laptop_list));
        ((CheckBox) ((View) textView(groups, "Dessert").getParent()).findViewById(R.id.cb_child)).performClick();
        shadowOf(filter).clickMenuItem(R.id.done);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The filter's result is handed back to the list directly, as the activity system would do
        // after MainActivity finishes.
        shadowOf(list).receiveResult(filterRequest, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // Only the Dessert slot, 21, remains.
        assertEquals("[21]", column(list, R.id.suggestive_list, R.id.slot).toString());

        backend.answer("POST", "api-prod.partner-service.example/partner/api/v1/refill/save/", 200,
                "{\"status\":\"success\",\"message\":\"Refill saved\"}");
        click(list, R.id.refill_tv);
        // The refill body nests refill and refill_detail_list inside request.
        JSONObject request = new JSONObject(backend.last("/refill/save/").body).getJSONObject("request");
        assertEquals("12", request.getJSONObject("refill").getString("vending_machine_id"));
        JSONArray lines = request.getJSONArray("refill_detail_list");
        // Only the filtered rows are sent, and slot 21 is refilled to its full capacity of 5.
        assertEquals(1, lines.length());
        assertEquals(21, lines.getJSONObject(0).getInt("slot_identifier"));
        assertEquals(5, lines.getJSONObject(0).getInt("impacted_quantity"));
        assertEquals("Refill saved", ShadowToast.getTextOfLatestToast());
        // A saved refill shows the server's message and closes the list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void aFailedRefillKeepsTheListAndShowsTheMessage() {
        SuggestiveListActivity list = suggestedList();
        backend.answer("POST", "api-prod.partner-service.example/partner/api/v1/refill/save/", 200,
                "{\"status\":\"failure\",\"message\":\"Machine is offline\"}");
        click(list, R.id.refill_tv);

        // A failure status shows the server's message in an alert, and the list stays open.
        assertEquals("Machine is offline", alertText());
        assertFalse(list.isFinishing());
    }
}
