/*
 * Robolectric tests of the base-product screens reached from the brand list. openBases stubs the
 * brand list and the first brand's products, taps that brand's base button and starts the screen
 * it asked for. The tests check the listed bases, the variant form's extras, the empty message and
 * the bodies sent to create and update a base.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.BrandObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BaseProductActivityTest extends AppTestCase {

    private static final String SAVED = "{\"status\":\"success\",\"message\":\"done\"}";

    /**
     * Each test starts from a session holding these six rights set to "1".
     */
    @Before
    public void baseManager() {
        SaveDataManager data = session("1");
        data.setViewBrands("1");
        data.setCreateBrand("1");
        data.setViewBase("1");
        data.setViewVarients("1");
        data.setCreateBase("1");
        data.setCreateVarient("1");
    }

    /** Brands → the first brand's base button → its base products. */
    private AllBaseActivity openBases(String basesBody) {
        // Brand id 12 here must match the products path and the brand extra checked later.
        backend.answer("GET", "api-prod.partner-app.example/dashboard/api/v5/brands/all", 200,
                "{\"status\":\"success\",\"data\":[{\"id\":\"12\",\"name\":\"tasty\",\"displayName\":\"Tasty Foods\",\"isActive\":\"1\"}]}");
        backend.answer("GET", "api-prod.partner-app.example/dashboard/api/v5/brands/12/products", 200, basesBody);
        AllBrandActivity brands = start(AllBrandActivity.class);
        row((RecyclerView) view(brands, R.id.list_rv), 0).findViewById(R.id.base_button).performClick();
        // Robolectric does not launch the intent, so the recorded one is started by hand.
        return start(AllBaseActivity.class, nextStarted(brands));
    }

    private AllBaseActivity openTwoBases() {
        return openBases("{\"status\":\"success\",\"data\":{\"list\":["
                + "{\"id\":\"40\",\"name\":\"Wrap\",\"isActive\":\"1\"},{\"id\":\"41\",\"name\":\"Sandwich\",\"isActive\":\"0\"}]}}");
    }

    @Test
    public void aBrandsBaseProductsAreListedAndOpenTheVariantForm() {
        AllBaseActivity bases = openTwoBases();
        RecyclerView list = view(bases, R.id.list_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(screenText(bases).contains("Sandwich"));

        // The second row is Sandwich (id 41), so the variant form gets productId 41, operation
        // create and brand 12.
        row(list, 1).findViewById(R.id.variant_button).performClick();
        Intent variant = nextStarted(bases);
        assertEquals(CreateUpdateVariantActivity.class.getName(), variant.getComponent().getClassName());
        assertEquals("create", variant.getStringExtra("operation"));
        assertEquals("41", variant.getStringExtra("productId"));
        assertEquals("12", ((BrandObject) variant.getParcelableExtra("brand")).getId());
    }

    @Test
    public void noBaseProductsSaySo() {
        AllBaseActivity bases = openBases("{\"status\":\"success\",\"data\":{\"list\":[]}}");

        // An empty list shows this message instead of rows.
        assertTrue(screenText(bases).contains("There are no Bases"));
    }

    @Test
    public void aBaseProductIsCreatedAndAnEmptyNameShowsItsMessage() throws Exception {
        AllBaseActivity bases = openTwoBases();
        click(bases, R.id.create_brand);
        CreateUpdateBaseActivity form = start(CreateUpdateBaseActivity.class, nextStarted(bases));
        EditText name = view(form, R.id.name_value);

        // Clicking create with an empty name sets an error on the field; the expected text ends
        // with a space.
        click(form, R.id.create_button);
        assertEquals("Field is Empty/Symbols Not Allowed ", name.getError().toString());

        name.setText("Salad Bowl");
        ((Switch) view(form, R.id.activeStatus)).setChecked(true);
        backend.answer("POST", "api.partner-service.example/dashboard/api/v5/brands/12/products/new", 200, SAVED);
        click(form, R.id.create_button);
        // The sent body is found by a path fragment and parsed as JSON. The name goes out as
        // productName, and the switch that was turned on goes out as status "1".
        JSONObject body = new JSONObject(backend.last("/brands/12/products/new").body);
        assertEquals("Salad Bowl", body.getString("productName"));
        assertEquals("1", body.getString("status"));
        assertEquals("Base Product Created Successfully", ShadowToast.getTextOfLatestToast());
        // A successful create shows a toast and finishes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aBaseProductIsUpdated() throws Exception {
        AllBaseActivity bases = openTwoBases();
        // Row 0 is Wrap (id 40), so the form opens prefilled with Wrap and sends the update as a
        // PATCH to products/40/update.
        row((RecyclerView) view(bases, R.id.list_rv), 0).findViewById(R.id.edit_button).performClick();
        CreateUpdateBaseActivity form = start(CreateUpdateBaseActivity.class, nextStarted(bases));
        EditText name = view(form, R.id.name_value);
        assertEquals("Wrap", name.getText().toString());
        name.setText("Wrap Large");

        backend.answer("PATCH", "api.partner-service.example/dashboard/api/v5/brands/12/products/40/update", 200, SAVED);
        click(form, R.id.update_button);
        JSONObject body = new JSONObject(backend.last("/products/40/update").body);
        assertEquals("Wrap Large", body.getString("productName"));
        // The switch is not touched here, and status still goes out as "1".
        assertEquals("1", body.getString("status"));
        assertEquals("Base Product Updated Successfully", ShadowToast.getTextOfLatestToast());
    }
}
