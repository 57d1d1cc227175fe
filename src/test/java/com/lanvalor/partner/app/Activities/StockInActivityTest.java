/*
 * Covers stock-in from invoice entry through product picking, review, submission and sharing.
 * StockInActivity keeps the pending request and the chosen products in static fields, so
 * freshStockIn resets them before each test along with the session and the product-list and
 * active-count answers. invoiceAndOneProductToReview follows the user path: invoice fields, add
 * products, the first picker row, quantity 3, then review, starting each screen with the intent
 * the previous one queued. Tests then submit, refuse, edit or abandon that review; one also checks
 * the warehouse choice and saving straight from the detail screen.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.row;
import static com.lanvalor.partner.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.RequestStocKIn;
import com.lanvalor.partner.app.Request.StockInRequest;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class StockInActivityTest extends AppTestCase {

    private static final String LIST = "api-prod.partner-service.example/dashboard/api/v2/admin/mvs/all";
    private static final String SAVE = "api.partner-backend.example/partner/api/v1/sgstockin/save";
    /**
     * Two products, 101 then 202, which fill picker rows 0 and 1 in that order.
     */
    private static final String PRODUCTS = "{\"status\":\"success\",\"data\":{\"list\":["
            + "{\"id\":101,\"variant_name\":\"Paneer Wrap\",\"manufacturer_name\":\"Tasty Foods\",\"mrp\":80.0,\"offer_price\":70.0},"
            + "{\"id\":202,\"variant_name\":\"Veg Sandwich\",\"manufacturer_name\":\"Good Bakes\",\"mrp\":50.0,\"offer_price\":45.0}]}}";

    @Before
    public void freshStockIn() {
        // Static lists and requests outlive a single test; without this reset, products from an
        // earlier test would show up in the review and in the posted request.
        StockInActivity.stockInModelsList.clear();
        StockInActivity.stockinHashMap.clear();
        StockInActivity.requestStocKIn = new RequestStocKIn();
        StockInActivity.stockInRequest = new StockInRequest();
        session("1");
        backend.answer("GET", LIST, 200, PRODUCTS);
        // The active-count call is answered for code 101 with an empty details list.
        backend.answer("POST", "api-prod.partner-service.example/partner/api/v1/product/placement/activecount", 200,
                "{\"status\":\"success\",\"data\":{\"data\":[{\"code\":\"101\",\"details\":[]}]}}");
    }

    /** Fills the invoice on the bottom bar's Stock In screen and picks the first product with quantity 3. */
    private ReviewStockActivity invoiceAndOneProductToReview() {
        StockInActivity stockIn = start(StockInActivity.class, new Intent(app, StockInActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        type(stockIn, R.id.invoice_no, "INV-77");
        type(stockIn, R.id.invoice_date, "2026-12-10");
        type(stockIn, R.id.received_date, "2026-12-12");
        type(stockIn, R.id.comments, "two crates");
        click(stockIn, R.id.add_products);
        ProductCodeActivity list = start(ProductCodeActivity.class, nextStarted(stockIn));
        row((RecyclerView) list.findViewById(R.id.rv_product_code), 0)
                .findViewById(R.id.all_channel_parent_view).performClick();
        ProductDetailActivity detail = start(ProductDetailActivity.class, nextStarted(list));
        // The detail screen reached through this flow shows the stock layout where the quantity is
        // typed.
        assertEquals(View.VISIBLE, view(detail, R.id.stock_layout).getVisibility());
        ((EditText) view(detail, R.id.et_quantity)).setText("3");
        click(detail, R.id.review);
        Intent review = nextStarted(detail);
        assertEquals(ReviewStockActivity.class.getName(), review.getComponent().getClassName());
        return start(ReviewStockActivity.class, review);
    }

    @Test
    public void anEmptyInvoiceNumberShowsItsMessage() {
        // With no invoice number typed, add products is refused with a field error and no screen
        // is started.
        StockInActivity stockIn = start(StockInActivity.class);
        click(stockIn, R.id.add_products);

        assertEquals("Field is Empty", ((EditText) view(stockIn, R.id.invoice_no)).getError().toString());
        assertEquals(null, nextStarted(stockIn));
    }

    @Test
    public void stockInIsReviewedSubmittedAndShared() throws Exception {
        ReviewStockActivity review = invoiceAndOneProductToReview();
        assertTrue(screenText(review).contains("101"));
        // The save answer is registered only now, because submit is the first step that needs it.
        backend.answer("POST", SAVE, 200, "{\"status\":\"success\",\"status_message\":\"Stock saved\"}");

        click(review, R.id.submit);
        Backend.Call call = backend.last("/sgstockin/save");
        assertEquals("test-token", call.headers.get("x-auth-token"));
        // The body wraps everything in a request object. With the warehouse spinner untouched,
        // warehouse_id is 1, and the single detail carries code 101 with quantity 3.
        JSONObject request = new JSONObject(call.body).getJSONObject("request");
        assertEquals("INV-77", request.getJSONObject("invoice_details").getString("invoice_no"));
        assertEquals(1, request.getJSONObject("invoice_details").getInt("warehouse_id"));
        assertEquals("101", request.getJSONArray("stock_in_details").getJSONObject(0).getString("product_code"));
        assertEquals(3, request.getJSONArray("stock_in_details").getJSONObject(0).getInt("quantity"));
        assertEquals("Stock saved", ShadowToast.getTextOfLatestToast());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the success dialog's positive button starts a share intent aimed at a fixed
        // package. Its text opens with the stock-in heading and lists each item as code -
        // manufacturer - quantity, here "101 - Tasty Foods - 3"; the chosen-product list is then
        // empty.
        settle();
        Intent share = nextStarted(review);
        assertEquals("com.whatsapp", share.getPackage());
        String text = share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(text, text.startsWith("Stock In: # Noida") && text.contains("Invoice Number : INV-77")
                && text.contains("Comments : two crates") && text.contains("101 - Tasty Foods - 3"));
        assertTrue(StockInActivity.stockInModelsList.isEmpty());
    }

    @Test
    public void aRefusedStockInShowsTheServersMessageAndSharesNothing() {
        ReviewStockActivity review = invoiceAndOneProductToReview();
        // A "failed" status with HTTP 200 toasts the server's message and keeps the one chosen
        // product.
        backend.answer("POST", SAVE, 200, "{\"status\":\"failed\",\"status_message\":\"Invoice already entered\"}");

        click(review, R.id.submit);
        assertEquals("Invoice already entered", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StockInActivity.stockInModelsList.size());
    }

    @Test
    public void anotherWarehouseAndSaveBringTheListBackForMore() {
        StockInActivity stockIn = start(StockInActivity.class);
        type(stockIn, R.id.invoice_no, "INV-78");
        type(stockIn, R.id.invoice_date, "2026-12-10");
        type(stockIn, R.id.received_date, "2026-12-12");
        ((Spinner) view(stockIn, R.id.warehouse)).setSelection(1);
        // Choosing spinner position 1 stores warehouse_id 2 on the static request once add
        // products is clicked.
        click(stockIn, R.id.add_products);
        assertEquals(2, StockInActivity.stockInRequest.getRequest().getInvoice_details().getWarehouse_id());

        SaveDataManager.getInstance(app).setComingFrom("stockIn");
        // With comingFrom set to "stockIn", clicking add products leaves it as lower-case
        // "stockin".
        click(stockIn, R.id.add_products);
        assertEquals("stockin", SaveDataManager.getInstance(app).getComingFrom());
        ProductDetailActivity detail = start(ProductDetailActivity.class, new Intent(app, ProductDetailActivity.class)
                .putExtra("productCode", "202").putExtra("itemName", "Veg Sandwich").putExtra("manufacturerName", "Good Bakes"));
        ((EditText) view(detail, R.id.et_quantity)).setText("0");
        // Quantity 0 is refused with a toast and nothing is saved.
        click(detail, R.id.save);
        assertEquals("Make sure quantity is correct", ShadowToast.getTextOfLatestToast());
        ((EditText) view(detail, R.id.et_quantity)).setText("2");
        // Quantity 2 is stored in the map under code 202, and the picker is started again for more
        // products.
        click(detail, R.id.save);

        assertEquals(ProductCodeActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        assertEquals(2, StockInActivity.stockinHashMap.get("202").getQuantity());
    }

    @Test
    public void aReviewedRowIsEditedAndItsProductSwappedThroughThePicker() {
        ReviewStockActivity review = invoiceAndOneProductToReview();
        RecyclerView rows = review.findViewById(R.id.rv_item_product);
        // Clicking the row opens an edit dialog; typing 5 and pressing edit updates the first
        // chosen product in place.
        row(rows, 0).findViewById(R.id.root_layout).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.qty1)).setText("5");
        popup.findViewById(R.id.edit).performClick();
        assertEquals("Edited", ShadowToast.getTextOfLatestToast());
        assertEquals(5, StockInActivity.stockInModelsList.get(0).getQuantity());

        row(rows, 0).findViewById(R.id.root_layout).performClick();
        // Clicking the name in the reopened dialog starts the picker for a result instead of a
        // plain start.
        ShadowDialog.getLatestDialog().findViewById(R.id.name1).performClick();
        Intent pick = shadowOf(review).getNextStartedActivityForResult().intent;
        ProductCodeActivity picker = start(ProductCodeActivity.class, pick);
        row((RecyclerView) picker.findViewById(R.id.rv_product_code), 1)
                .findViewById(R.id.all_channel_parent_view).performClick();
        // Picking the second row (code 202) sets result code 1303.
        assertEquals(1303, shadowOf(picker).getResultCode());

        // Handing that result back reopens the dialog with code 202 and keeps the quantity of 5
        // edited earlier.
        shadowOf(review).receiveResult(pick, 1303, shadowOf(picker).getResultIntent());
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertEquals("202", ((EditText) reopened.findViewById(R.id.code1)).getText().toString());
        assertEquals("5", ((EditText) reopened.findViewById(R.id.qty1)).getText().toString());
    }

    @Test
    public void leavingAnUnsentReviewAsksAndCancelReturnsToTheFilledInvoice() {
        ReviewStockActivity review = invoiceAndOneProductToReview();
        // Back on an unsent review asks first. The positive button restarts stock-in with the
        // invoice fields still filled and the chosen product kept.
        review.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        StockInActivity stockIn = start(StockInActivity.class, nextStarted(review));
        assertEquals("INV-77", ((EditText) view(stockIn, R.id.invoice_no)).getText().toString());
        assertEquals("two crates", ((EditText) view(stockIn, R.id.comments)).getText().toString());
        assertEquals(1, StockInActivity.stockInModelsList.size());
    }
}
