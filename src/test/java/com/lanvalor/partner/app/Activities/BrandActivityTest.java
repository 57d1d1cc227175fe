/*
 * Robolectric tests of the brand list and the brand form. openBrands stubs a two-brand list and
 * starts AllBrandActivity. The tests check the auth header, search filtering, the extras each row
 * button puts in its intent and the server message on a failed list. They also cover field
 * validation and the create and update bodies, including a refused update followed by a successful
 * retry.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.BrandObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class BrandActivityTest extends AppTestCase {

    /**
     * Path of the brand list request the screen makes when it starts.
     */
    private static final String BRANDS = "api-prod.partner-app.example/dashboard/api/v5/brands/all";
    private static final String SAVED = "{\"status\":\"success\",\"message\":\"done\"}";

    /**
     * Each test starts from a session holding these four rights.
     */
    @Before
    public void brandManager() {
        SaveDataManager data = session("1");
        data.setViewBrands("1");
        data.setCreateBrand("1");
        data.setViewBase("1");
        data.setViewVarients("1");
    }

    private AllBrandActivity openBrands() {
        backend.answer("GET", BRANDS, 200, "{\"status\":\"success\",\"data\":["
                + "{\"id\":\"12\",\"name\":\"tasty\",\"displayName\":\"Tasty Foods\",\"isActive\":\"1\"},"
                + "{\"id\":\"31\",\"name\":\"bakes\",\"displayName\":\"Good Bakes\",\"isActive\":\"0\"}]}");
        return start(AllBrandActivity.class);
    }

    @Test
    public void brandsAreListedSearchedAndOpenTheirScreens() {
        AllBrandActivity activity = openBrands();
        // The list request carries the session's token in x-auth-token.
        assertEquals("test-token", backend.last("/brands/all").headers.get("x-auth-token"));
        RecyclerView list = view(activity, R.id.list_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(screenText(activity).contains("Good Bakes"));

        MaterialSearchView search = view(activity, R.id.editTextSearch);
        // Typing bakes into the search box narrows the adapter to the one matching brand, so row 0
        // below is Good Bakes (id 31).
        search.showSearch();
        ((EditText) search.getChildAt(0)).setText("bakes");
        settle();
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.edit_button).performClick();
        Intent edit = nextStarted(activity);
        assertEquals(CreateUpdateBrandActivity.class.getName(), edit.getComponent().getClassName());
        // The edit button opens the form in update mode, with the whole brand parcelled.
        assertEquals("update", edit.getStringExtra("operation"));
        assertEquals("31", ((BrandObject) edit.getParcelableExtra("brand")).getId());
        row(list, 0).findViewById(R.id.base_button).performClick();
        assertEquals(AllBaseActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        row(list, 0).findViewById(R.id.variant_button).performClick();
        // The variant button passes the brand under the key brandObject, not brand.
        assertEquals("bakes", ((BrandObject) nextStarted(activity).getParcelableExtra("brandObject")).getName());
    }

    @Test
    public void aFailedListShowsTheServersMessage() {
        // A 200 answer with status error shows its message in an alert.
        backend.answer("GET", BRANDS, 200, "{\"status\":\"error\",\"message\":\"Not allowed\"}");
        start(AllBrandActivity.class);

        assertEquals("Not allowed", alertText());
    }

    @Test
    public void aBrandIsCreatedAndAnEmptyNameShowsItsMessage() throws Exception {
        AllBrandActivity list = openBrands();
        click(list, R.id.create_brand);
        CreateUpdateBrandActivity form = start(CreateUpdateBrandActivity.class, nextStarted(list));
        EditText name = view(form, R.id.name_value);

        click(form, R.id.create_button);
        assertEquals("Field is Empty/Symbols Not Allowed ", name.getError().toString());
        // The empty name stops the form before any request is sent.
        assertNull(backend.last("api.partner-service.example/dashboard/api/v5/brands"));

        name.setText("Fresh Farms");
        ((Switch) view(form, R.id.activeStatus)).setChecked(true);
        // The create path carries no id. The name goes out as displayName and the switch as
        // isActive "1".
        backend.answer("POST", "api.partner-service.example/dashboard/api/v5/brands", 200, SAVED);
        click(form, R.id.create_button);
        Backend.Call call = backend.last("api.partner-service.example/dashboard/api/v5/brands");
        JSONObject body = new JSONObject(call.body);
        assertEquals("Fresh Farms", body.getString("displayName"));
        assertEquals("1", body.getString("isActive"));
        assertEquals("Brand Created Successfully", ShadowToast.getTextOfLatestToast());
        // A successful create shows a toast and closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aBrandIsUpdatedAndARefusalShowsItsMessage() throws Exception {
        AllBrandActivity list = openBrands();
        row((RecyclerView) view(list, R.id.list_rv), 0).findViewById(R.id.edit_button).performClick();
        CreateUpdateBrandActivity form = start(CreateUpdateBrandActivity.class, nextStarted(list));
        // The form is prefilled from the parcelled brand's displayName.
        assertEquals("Tasty Foods", ((EditText) view(form, R.id.name_value)).getText().toString());
        ((EditText) view(form, R.id.name_value)).setText("Tasty Foods & Co");
        ((Switch) view(form, R.id.activeStatus)).setChecked(false);

        String update = "api.partner-service.example/dashboard/api/v5/brands/update/12";
        // The first PATCH is refused and its message is shown in an alert. The same path is then
        // answered with success for the retry.
        backend.answer("PATCH", update, 200, "{\"status\":\"error\",\"message\":\"Name taken\"}");
        click(form, R.id.update_button);
        assertEquals("Name taken", alertText());

        backend.answer("PATCH", update, 200, SAVED);
        click(form, R.id.update_button);
        JSONObject body = new JSONObject(backend.last("/brands/update/12").body);
        // On update the name goes out under name, not displayName, and the cleared switch goes out
        // as isActive "0".
        assertEquals("Tasty Foods & Co", body.getString("name"));
        assertEquals("0", body.getString("isActive"));
        assertEquals("Brand Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }
}
