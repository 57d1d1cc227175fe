/*
 * Takes an order from the home screen's recent-orders list into the fulfillment screen and checks
 * what is posted to order/complete. open registers the order details, the completion answer and
 * the orders list, whose status field decides whether the order can be acted on. It then stores
 * the session settings, starts home, drains the intents home queued, taps the first order and
 * starts what that tap queued. The confirm and cancel paths are compared through the success and
 * failure counts in the posted body.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SellOrderTest extends AppTestCase {

    private static final String DONE = "{\"status\":\"success\",\"message\":\"\",\"data\":{\"orderId\":\"ORD5\"}}";

    /**
     * The only order line has quantity 2. One subtraction leaves 1 success and 1 failure; the pin
     * 9090 comes from the list's dc_code and the machine id 7 from the details.
     */
    @Test
    public void aPrePlacedOrderIsFulfilledWithTheCountsChosen() {
        FulfillOrderActivity screen = open("pre_placed");
        assertTrue(screenText(screen).contains("ORDER ID: ORD5"));
        assertEquals(View.VISIBLE, view(screen, R.id.confirm_button).getVisibility());
        line(screen).findViewById(R.id.item_selector_subtract).performClick();
        click(screen, R.id.confirm_button);

        String sent = backend.last("order/complete").body;
        assertTrue(sent, sent.contains("\"orderId\":\"ORD5\"") && sent.contains("\"pin\":\"9090\"") && sent.contains("\"vendingMachineId\":\"7\"")
                && sent.contains("\"successCount\":\"1\"") && sent.contains("\"failureCount\":\"1\""));
        // A completed order leads back to the home screen.
        assertEquals(HomeActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    /**
     * Cancelling asks for confirmation, and yes reports zero successes with both units of the
     * quantity-2 line as failures.
     */
    @Test
    public void aCancelledOrderReportsEveryItemAsFailed() {
        FulfillOrderActivity screen = open("pre_placed");
        click(screen, R.id.cancel_button);
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.tv_yes).performClick();
        settle();

        String sent = backend.last("order/complete").body;
        assertTrue(sent, sent.contains("\"successCount\":\"0\"") && sent.contains("\"failureCount\":\"2\""));
    }

    /**
     * With status "placed" the confirm button and the line's controls are hidden, and "processing"
     * is shown.
     */
    @Test
    public void anOrderAlreadyProcessingOnlyShowsItsStatus() {
        FulfillOrderActivity screen = open("placed");
        assertEquals(View.GONE, view(screen, R.id.confirm_button).getVisibility());
        assertEquals("processing", ((TextView) view(screen, R.id.message_tv)).getText().toString());
        assertEquals(View.GONE, line(screen).findViewById(R.id.addview).getVisibility());
    }

    private FulfillOrderActivity open(String status) {
        backend.answer("GET", "api.vendingservice.example/dashboard/api/v2/admin/orders/details/ORD5", 200,
                "{\"status\":\"success\",\"message\":\"\",\"data\":[{\"order_id\":\"ORD5\",\"vending_machine_id\":7,\"id\":\"L5\","
                        + "\"sku_group_id\":\"11\",\"manufacturer_variant_id\":\"11\",\"slot_identifier\":\"A1\",\"item_quantity\":2,"
                        + "\"name\":\"Water\",\"offer_price\":20.0}]}");
        backend.answer("POST", "api.backend.example/partner/api/v1/order/complete", 200, DONE);
        backend.answer("GET", "api.vendingservice.example/dashboard/api/v2/admin/orders/all", 200,
                "{\"status\":\"success\",\"message\":\"\",\"data\":{\"list\":[{\"id\":\"ORD5\","
                        + "\"created_at\":\"2026-12-14T10:00:00.000Z\",\"status\":\"" + status + "\",\"dc_code\":\"9090\"}]}}");
        // The permission JSON and the mobility-orders flag are stored in the session before home
        // starts.
        SaveDataManager data = session("9");
        data.setUserPermission("{\"vm_allowed\":1}");
        data.setMobilityOrders("1");
        HomeActivity home = start(HomeActivity.class);
        // Empties the intents home queued on start, so the next nextStarted returns only the one
        // the row tap made.
        while (nextStarted(home) != null) {
            continue;
        }
        row(view(home, R.id.recent_order_rv), 0).findViewById(R.id.order_layout).performClick();
        Intent next = nextStarted(home);
        return start(FulfillOrderActivity.class, next);
    }

    /**
     * First line of the order list; the details answer holds exactly one line.
     */
    private View line(FulfillOrderActivity screen) {
        return row(view(screen, R.id.order_line_item_rv), 0);
    }
}
