/*
 * Robolectric tests drive the selling flow from a vending machine's item list through checkout to
 * the payment screen, against a fake backend whose answers are registered per URL. openItems stubs
 * the inventory and cart endpoints and starts VmItemsActivity for machine "7". checkout builds on
 * it: it adds the one item, taps proceed-to-pay and stubs the inventory check, payment options,
 * cart and order endpoints. It then starts CheckOutActivity with the intent the item screen
 * launched. Assertions read the request bodies and headers the backend recorded, the next started
 * intent, the latest toast and view text.
 */
package com.lanvalor.partner.app.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Screens;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SellTest extends AppTestCase {

    /**
     * One inventory variant, id 11, with an activeQuantity of 5 and an offerPrice of 20. The stock
     * of 5 is the cap the typed-quantity test checks: 6 is refused and 3 is accepted.
     */
    private static final String ITEMS = "{\"status\":\"success\",\"response\":{\"variants\":[{\"activeQuantity\":5,"
            + "\"slotIdentifier\":\"A1\",\"variant\":{\"id\":11,\"productId\":3,\"productName\":\"Water\","
            + "\"name\":\"Water 500ml\",\"title\":\"Chilled\",\"images\":[{\"images\":\"water.png\"}],"
            + "\"offerPrice\":20,\"mrp\":25,\"mealType\":\"Drinks\"}}]}}";

    /**
     * Three payment options. The place-order test taps no option, yet it expects the id-4 entry to
     * be sent and passed on.
     */
    private static final String OPTIONS = "{\"status\":\"success\",\"response\":[{\"paymentId\":\"4\",\"paymentName\":\"QR_PAYTM\"},"
            + "{\"paymentId\":\"6\",\"paymentName\":\"BHARAT_QR\"},{\"paymentId\":\"3\",\"paymentName\":\"CORPORATE_OTP\"}]}";

    @Test
    public void itemsAreAddedToTheCartAndCheckedOut() {
        VmItemsActivity items = openItems();
        View row = row(items, 0);
        assertTrue(screenText(items).contains("Water 500ml"));
        row.findViewById(R.id.addview).performClick();
        // Lets pending work finish, so the cart answer has been handled before the stored count is
        // read.
        settle();

        assertEquals("1", SaveDataManager.getInstance(app).getCART_Quantity());
        String sent = backend.last("kiosk/api/cart").body;
        assertTrue(sent, sent.contains("\"manufacturer_variant_id\":\"11\"") && sent.contains("\"item_quantity\":1"));
        // Both the inventory and the cart requests must carry, as headers, the machine id and key
        // that openItems stored.
        for (String kiosk : new String[]{"inventory/item", "kiosk/api/cart"}) {
            assertEquals("7", backend.last(kiosk).headers.get("vmId"));
            assertEquals("QzpC", backend.last(kiosk).headers.get("vmKey"));
        }
        // Proceed-to-pay must open CheckOutActivity with the cart count passed as the string extra
        // "1".
        click(items, R.id.proccedtopay_bottom_root_layout);
        Intent next = nextStarted(items);
        assertEquals(CheckOutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("totalQuantity"));
    }

    @Test
    public void checkoutPlacesTheOrderAndOpensPayment() {
        CheckOutActivity checkout = checkout(OPTIONS);
        assertTrue(screenText(checkout), screenText(checkout).contains("Water"));
        assertTrue(backend.last("check/kiosk/inventory").body.contains("\"manufacturerVariantId\":\"11\""));
        ((EditText) view(checkout, R.id.cb_mobile)).setText("9876543210");
        click(checkout, R.id.cb_btn_continue);

        String order = backend.last("order/place/order").body;
        assertTrue(order, order.contains("\"mobileNo\":\"9876543210\"") && order.contains("\"paymentName\":\"QR_PAYTM\""));
        Intent next = nextStarted(checkout);
        assertEquals(PaymentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ORD1", next.getStringExtra("orderId"));
        // The payable amount "40" is the amount in the order answer, not the item's offer price of
        // 20.
        assertEquals("40", next.getStringExtra("payableAmount"));
        assertEquals("4", next.getStringExtra("paymentId"));
        assertEquals("QR_PAYTM", next.getStringExtra("paymentName"));
        assertEquals("1", next.getStringExtra("itemsSize"));
        assertEquals("Water", next.getStringExtra("productName"));
        assertEquals("9876543210", next.getStringExtra("enteredMobile"));
    }

    @Test
    public void anItemTakenOutAtCheckoutIsNotOrdered() {
        CheckOutActivity checkout = checkout(OPTIONS);
        View line = Screens.row(view(checkout, R.id.checkout_recycler_view), 0);
        line.findViewById(R.id.item_selector_subtract).performClick();
        assertEquals("ADD", ((TextView) line.findViewById(R.id.itemselected_count)).getText().toString());
        // Skip places the order without any mobile number typed.
        click(checkout, R.id.cb_btn_skip);

        String order = backend.last("order/place/order").body;
        assertFalse(order, order.contains("\"manufacturerVariantId\":\"11\""));
    }

    @Test
    public void anItemTheMachineHasNoneOfIsNotOrdered() {
        CheckOutActivity checkout = checkout(OPTIONS, "0");
        View line = Screens.row(view(checkout, R.id.checkout_recycler_view), 0);
        assertEquals("ADD", ((TextView) line.findViewById(R.id.itemselected_count)).getText().toString());
        click(checkout, R.id.cb_btn_skip);

        String order = backend.last("order/place/order").body;
        assertFalse(order, order.contains("\"manufacturerVariantId\":\"11\""));
    }

    @Test
    public void aChangedCountAndTotalStayWhenTheRowsAreDrawnAgain() {
        CheckOutActivity checkout = checkout(OPTIONS);
        RecyclerView lines = view(checkout, R.id.checkout_recycler_view);
        Screens.row(lines, 0).findViewById(R.id.item_selector_add).performClick();
        lines.getAdapter().notifyDataSetChanged();

        View line = Screens.row(lines, 0);
        assertEquals("2", ((TextView) line.findViewById(R.id.itemselected_count)).getText().toString());
        assertEquals("₹ 40.0", ((TextView) view(checkout, R.id.checkout_total_tv)).getText().toString());
    }

    @Test
    public void aWrongMobileNumberShowsItsMessage() {
        CheckOutActivity checkout = checkout(OPTIONS);
        ((EditText) view(checkout, R.id.cb_mobile)).setText("98765");
        click(checkout, R.id.cb_btn_continue);

        TextView error = view(checkout, R.id.txt_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Please enter a valid 10 digit phone number", error.getText().toString());
        assertNull(backend.last("order/place/order"));
    }

    @Test
    public void corporateOtpIsSentFromCheckoutBeforePayment() {
        CheckOutActivity checkout = checkout("{\"status\":\"success\",\"response\":[{\"paymentId\":\"3\",\"paymentName\":\"CORPORATE_OTP\"}]}");
        backend.answer("POST", "api.partner-backend.example/payment/vm/payment/capture", 200,
                "{\"status\":\"success\",\"response\":{\"paymentId\":\"3\",\"orderId\":\"ORD1\",\"requestId\":\"R3\",\"corporateId\":\"C9\"}}");
        ((EditText) view(checkout, R.id.cb_mobile)).setText("9876543210");
        click(checkout, R.id.cb_btn_continue);

        String capture = backend.last("payment/capture").body;
        assertTrue(capture, capture.contains("\"mobileNo\":\"9876543210\"") && capture.contains("CORPORATE_OTP"));
        Intent next = nextStarted(checkout);
        assertEquals("CORPORATE_OTP", next.getStringExtra("paymentName"));
        assertEquals("C9", next.getStringExtra("corporateId"));
        assertTrue(com.lanvalor.partner.app.Utils.ConstantsUrl.otpSent);
    }

    @Test
    public void aTypedQuantityAboveTheStockIsRefused() {
        View row = row(openItems(), 0);
        ((EditText) row.findViewById(R.id.enter_quantity)).setText("6");
        row.findViewById(R.id.enter_quantity_ok).performClick();
        assertEquals("Please check available quantity", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("kiosk/api/cart"));

        ((EditText) row.findViewById(R.id.enter_quantity)).setText("3");
        row.findViewById(R.id.enter_quantity_ok).performClick();
        settle();
        assertEquals("3", SaveDataManager.getInstance(app).getCART_Quantity());
        assertEquals("3", VmItemsActivity.stringVariantsHashMap.get("11").getQuantity());
    }

    /**
     * By default the machine reports 5 available, more than the 1 in the cart.
     */
    private CheckOutActivity checkout(String options) {
        return checkout(options, "5");
    }

    /** The cart's one Water at checkout, with that many in the machine. */
    private CheckOutActivity checkout(String options, String available) {
        // Puts exactly one Water in the cart and launches checkout, whose intent is reused below.
        VmItemsActivity items = openItems();
        row(items, 0).findViewById(R.id.addview).performClick();
        click(items, R.id.proccedtopay_bottom_root_layout);
        // The inventory check answer echoes the requested quantity of 1 with the given
        // availableQuantity, so callers can set how many the machine has.
        backend.answer("POST", "api.partner-service.example/payment/check/kiosk/inventory", 200,
                "{\"status\":\"success\",\"response\":{\"vendingMachineList\":[{\"vendingMachineId\":\"7\",\"variants\":"
                        + "[{\"manufacturerVariantId\":\"11\",\"productId\":\"3\",\"productName\":\"Water\",\"quantity\":\"1\","
                        + "\"availableQuantity\":\"" + available + "\",\"amount\":\"20\",\"skuGroupId\":\"11\",\"slotIdentifier\":\"A1\"}]}]}}");
        backend.answer("POST", "api.partner-backend.example/payment/vm/payment/options", 200, options);
        backend.answer("GET", "api-prod.partner-backend.example/kiosk/api/cart", 200, "{}");
        // The order answer gives the orderId and amount that the payment intent is expected to
        // carry.
        backend.answer("POST", "api.partner-backend.example/order/place/order", 200,
                "{\"status\":\"success\",\"response\":{\"orderId\":\"ORD1\",\"amount\":\"40\"}}");
        // Starts checkout from the intent the item screen really launched, so its extras match the
        // live flow.
        return start(CheckOutActivity.class, nextStarted(items));
    }

    private VmItemsActivity openItems() {
        // The machine id "7" and key stored here are the values the header assertions expect.
        session("3").setKioskVm("7");
        SaveDataManager.getInstance(app).setKioskVmKey("QzpC");
        backend.answer("POST", "api.vendingservice.example/order/inventory/item", 200, ITEMS);
        backend.answer("POST", "api-prod.partner-app.example/kiosk/api/cart", 200, "{\"id\":1}");
        return start(VmItemsActivity.class, new Intent(app, VmItemsActivity.class).putExtra("vmId", "7"));
    }

    /**
     * Returns the item row at the given position in the product list.
     */
    private View row(VmItemsActivity items, int position) {
        return Screens.row(view(items, R.id.pl_recycler_view), position);
    }
}
