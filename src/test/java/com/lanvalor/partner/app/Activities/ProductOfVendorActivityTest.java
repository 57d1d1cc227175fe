/*
 * Tests the vendor product screens. Vendor 5's products are listed and can be edited. The edit
 * form sends a PATCH with new prices and active state, and a new product is built from a chosen
 * variant through the pricing and review screens, then POSTed. Each screen is started from the
 * intent the previous one started, so every extra has to survive the whole chain. Every test
 * begins with the create-products setting stored as "1".
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.row;
import static com.lanvalor.partner.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VendorObject;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProductOfVendorActivityTest extends AppTestCase {

    /**
     * Price and state changes for an existing product are sent here with PATCH.
     */
    private static final String UPDATE = "api-prod.partner-backend.example/dashboard/api/v5/mvs/update";
    /**
     * New products are POSTed here from the review screen.
     */
    private static final String CREATE = "api-prod.partner-backend.example/dashboard/api/v5/mvs/new";

    @Before
    public void productManager() {
        // Stores "1" as the create-products setting before each test.
        session("1").setCreateProducts("1");
    }

    /** The vendor list's product button: vendor 5's products. */
    private AllProductsActivity openVendorsProducts() {
        // One product, 300, of variant 88 with MRP 80 and offer 70. The update tests edit this
        // row.
        backend.answer("GET", "api-prod.partner-app.example/dashboard/api/v5/vendors/5/mvs", 200,
                "{\"status\":\"success\",\"data\":[{\"id\":\"300\",\"manufacturer_id\":\"5\",\"variant_id\":\"88\","
                        + "\"offer_price\":\"70\",\"mrp\":\"80\",\"vendor_price\":\"60\",\"is_active\":\"1\","
                        + "\"variantName\":\"Paneer Wrap\",\"variantImage\":\"w.png\"}]}");
        // The vendor object travels in the "vendorObject" extra, and its id 5 comes back as
        // manufacturerId in both the update and the create bodies.
        VendorObject vendor = new Gson().fromJson("{\"id\":\"5\",\"name\":\"Tasty Foods\",\"isActive\":\"1\"}", VendorObject.class);
        return start(AllProductsActivity.class, new Intent(app, AllProductsActivity.class).putExtra("vendorObject", vendor));
    }

    private UpdateProductActivity openUpdate() {
        AllProductsActivity products = openVendorsProducts();
        assertTrue(screenText(products).contains("Paneer Wrap"));
        // The edit button on the first row starts the update form. openUpdate starts the form from
        // that intent.
        row((RecyclerView) view(products, R.id.list_rv), 0).findViewById(R.id.edit_button).performClick();
        return start(UpdateProductActivity.class, nextStarted(products));
    }

    @Test
    public void aVendorsProductGetsNewPricesAndAnEmptyMrpShowsItsMessage() throws Exception {
        UpdateProductActivity form = openUpdate();
        assertEquals("80", ((EditText) view(form, R.id.mrp_value)).getText().toString());
        // An emptied MRP is refused on the field itself with an error message.
        type(form, R.id.mrp_value, "");
        click(form, R.id.update_button);
        assertEquals("Field is Empty/Symbols Not Allowed ", ((EditText) view(form, R.id.mrp_value)).getError().toString());

        type(form, R.id.mrp_value, "85");
        type(form, R.id.offer_price_value, "75");
        ((Switch) view(form, R.id.activeStatus)).setChecked(false);
        backend.answer("PATCH", UPDATE, 200, "{\"status\":\"success\",\"message\":\"ok\"}");
        click(form, R.id.update_button);

        JSONObject body = new JSONObject(backend.last("/mvs/update").body);
        assertEquals("300", body.getString("mvId"));
        assertEquals(5, body.getInt("manufacturerId"));
        assertEquals("85", body.getString("mrp"));
        assertEquals("75", body.getString("offerPrice"));
        assertEquals("0", body.getString("isActive"));
        assertEquals("Product Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aRefusedPriceUpdateShowsTheServersMessage() {
        UpdateProductActivity form = openUpdate();
        // The form's prices are left unchanged here. A non-success answer shows its message in an
        // alert and leaves the form open.
        backend.answer("PATCH", UPDATE, 200, "{\"status\":\"error\",\"message\":\"Offer above MRP\"}");
        click(form, R.id.update_button);

        assertEquals("Offer above MRP", alertText());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aProductIsCreatedFromAVariantThroughPricingAndReview() throws Exception {
        AllProductsActivity products = openVendorsProducts();
        // The variant list is loaded with limit 10 from offset 0 when create_product is pressed.
        // Row 1 is Veg Roll, variant 89.
        backend.answer("GET", "api.backend.example/dashboard/api/v5/brands/variants", 200,
                "{\"status\":\"success\",\"data\":[{\"variantId\":\"88\",\"variantName\":\"Paneer Wrap\","
                        + "\"baseProductName\":\"Wrap\",\"brandName\":\"Tasty\"},{\"variantId\":\"89\",\"variantName\":\"Veg Roll\"}]}");
        click(products, R.id.create_product);
        SelectVariantsActivity select = start(SelectVariantsActivity.class, nextStarted(products));
        assertEquals("/dashboard/api/v5/brands/variants?limit=10&offset=0", backend.last("/brands/variants").path);

        row((RecyclerView) view(select, R.id.list_rv), 1).findViewById(R.id.card_view).performClick();
        // Choosing a variant reveals the set-price layout, which leads to pricing.
        assertEquals(View.VISIBLE, select.setPriceLayout.getVisibility());
        click(select, R.id.set_price_layout);
        SetPricingActivity pricing = start(SetPricingActivity.class, nextStarted(select));
        // Review with empty fields flags the MRP as empty and moves on only after all three prices
        // are filled.
        click(pricing, R.id.review_button);
        assertEquals("Field is Empty", ((EditText) view(pricing, R.id.mrp_value)).getError().toString());
        type(pricing, R.id.mrp_value, "60");
        type(pricing, R.id.price_value, "45");
        type(pricing, R.id.offer_price_value, "55");
        ((Switch) view(pricing, R.id.activeStatus)).setChecked(true);
        click(pricing, R.id.review_button);

        // The review shows the chosen variant. Saving POSTs variant 89 with offer price 55 and
        // isActive "1", then closes the review, pricing and select screens together.
        ReviewProductActivity review = start(ReviewProductActivity.class, nextStarted(pricing));
        assertTrue(screenText(review).contains("Veg Roll"));
        backend.answer("POST", CREATE, 200, "{\"status\":\"success\",\"message\":\"ok\"}");
        click(review, R.id.save_bottombar);

        JSONObject body = new JSONObject(backend.last("/mvs/new").body);
        assertEquals(5, body.getInt("manufacturerId"));
        assertEquals("89", body.getString("variantId"));
        assertEquals("55", body.getString("offerPrice"));
        assertEquals("1", body.getString("isActive"));
        assertEquals("Product Created Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing() && pricing.isFinishing() && select.isFinishing());
    }

    @Test
    public void variantsAreSearchedOnTheServerAndARefusalShowsItsMessage() {
        String variants = "api.backend.example/dashboard/api/v5/brands/variants";
        // Opens variant selection directly with a vendor object; the listing endpoint is answered
        // first because the screen loads it at start.
        backend.answer("GET", variants, 200, "{\"status\":\"success\",\"data\":[{\"variantId\":\"88\",\"variantName\":\"Paneer Wrap\"}]}");
        VendorObject vendor = new Gson().fromJson("{\"id\":\"5\",\"name\":\"Tasty Foods\"}", VendorObject.class);
        SelectVariantsActivity select = start(SelectVariantsActivity.class,
                new Intent(app, SelectVariantsActivity.class).putExtra("vendorObject", vendor));
        MaterialSearchView search = view(select, R.id.editTextSearch);
        search.showSearch();
        EditText text = (EditText) search.getChildAt(0);

        // A submitted search calls the /search endpoint with the text as the search parameter. An
        // empty answer shows the no-variants message.
        backend.answer("GET", variants + "/search", 200, "{\"status\":\"success\",\"data\":[]}");
        text.setText("roll");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("/dashboard/api/v5/brands/variants/search?search=roll", backend.last("/variants/search").path);
        assertTrue(screenText(select).contains("There are no Variants"));

        // Resubmitting the same text after the answer changes to an error shows the server's
        // message in an alert.
        backend.answer("GET", variants + "/search", 200, "{\"status\":\"error\",\"message\":\"Search is down\"}");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("Search is down", alertText());
    }
}
