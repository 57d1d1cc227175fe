/*
 * Exercises the vendor address screens: listing a vendor's addresses, creating one with state and
 * city chosen from autocomplete dropdowns, editing one from its row, and adding one from the
 * vendor list's manage mode. Helpers stub the address, state and city replies and start the editor
 * from the intent the list screen launched. They drive the dropdowns through their item-click
 * listener. Assertions check the x-auth-token header, the JSON bodies sent on create and update,
 * the field errors that block saving, and that a saved editor finishes.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VendorObject;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class VendorAddressTest extends AppTestCase {

    /**
     * The trailing 11 matches the id of VendorListTest.vendor(), which the create body later
     * echoes as vendorId. The address list uses a different host from the state and city lookups,
     * and each is stubbed on the exact host it is called on.
     */
    private static final String ADDRESSES = "api.backend.example/dashboard/api/v5/vendors/vendor-details/11";
    private static final String STATES = "api-prod.partner-app.example/dashboard/api/v5/vendingmachines/location/states";
    /**
     * Only state id 4 has a city reply, so picking the other state loads no cities.
     */
    private static final String CITIES = "api-prod.partner-app.example/dashboard/api/v5/vendingmachines/location/4/cities";

    private AllVendorAddressesActivity addresses() {
        session("1").setCreateVendor("1");
        backend.answer("GET", ADDRESSES, 200, "{\"status\":\"success\",\"message\":\"ok\",\"data\":[{\"id\":\"31\","
                + "\"stateName\":\"Haryana\",\"cityName\":\"Gurugram\",\"street\":\"MG Road\",\"addressLine1\":\"Plot 9\","
                + "\"gstin\":\"06ABCDE1234F1Z5\",\"isActive\":\"1\"}]}");
        // The vendor parcelable is the screen's only input; its id chooses which address list is
        // requested.
        return start(AllVendorAddressesActivity.class,
                new Intent(app, AllVendorAddressesActivity.class).putExtra("vendorObject", VendorListTest.vendor()));
    }

    private <T extends Activity> T editor(Class<T> type, Intent intent) {
        // Both replies must be in place before start, since requests may go out as soon as the
        // editor opens. The cities request is only asserted after a state is picked.
        backend.answer("GET", STATES, 200, "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"list\":"
                + "[{\"id\":\"3\",\"name\":\"Delhi\"},{\"id\":\"4\",\"name\":\"Haryana\"}]}}");
        backend.answer("GET", CITIES, 200, "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"list\":"
                + "[{\"id\":\"40\",\"name\":\"Gurugram\"}]}}");
        return start(type, intent);
    }

    /**
     * Selects an entry the way a dropdown tap does: typing filters the adapter, then the listener
     * is called for position 0 of the filtered list.
     */
    private void pick(Activity activity, int field, String name) {
        AutoCompleteTextView picker = view(activity, field);
        picker.setText(name);
        // settle lets the adapter's filter finish, so item 0 is the typed name.
        settle();
        // onItemClick takes the parent AdapterView, so a ListView sharing the picker's adapter is
        // passed as that parent.
        ListView dropDown = new ListView(activity);
        dropDown.setAdapter(picker.getAdapter());
        // Fails early if the filter did not put the wanted name first, rather than selecting the
        // wrong entry.
        assertEquals(name, String.valueOf(picker.getAdapter().getItem(0)));
        picker.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        settle();
    }

    private void type(Activity activity, String address, String street, String gstin) {
        ((EditText) view(activity, R.id.address_value)).setText(address);
        ((EditText) view(activity, R.id.street_value)).setText(street);
        ((EditText) view(activity, R.id.gstin_value)).setText(gstin);
    }

    @Test
    public void listsTheVendorsAddresses() {
        AllVendorAddressesActivity activity = addresses();
        // The list request must carry the session token in the x-auth-token header.
        assertEquals("test-token", backend.last("vendor-details/11").headers.get("x-auth-token"));
        RecyclerView list = view(activity, R.id.list_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        // row is called so the first row exists before the screen text is read, and its address
        // texts are included.
        row(list, 0);
        String text = screenText(activity);
        // The vendor name comes from the parcelable; the address line and city come from the list
        // reply.
        assertTrue(text, text.contains("Ramesh Stores") && text.contains("Plot 9") && text.contains("Gurugram"));
    }

    @Test
    public void aRefusedListShowsTheServersMessage() {
        session("1");
        // An HTTP 200 with status fail must still be treated as a refusal, with its message shown.
        backend.answer("GET", ADDRESSES, 200, "{\"status\":\"fail\",\"message\":\"Vendor not found\"}");
        start(AllVendorAddressesActivity.class,
                new Intent(app, AllVendorAddressesActivity.class).putExtra("vendorObject", VendorListTest.vendor()));
        assertEquals("Vendor not found", alertText());
    }

    @Test
    public void createsAnAddressWithPickedStateAndCity() throws Exception {
        AllVendorAddressesActivity list = addresses();
        click(list, R.id.create_vendor_address);
        CreateUpdateVendorAddressActivity editor = editor(CreateUpdateVendorAddressActivity.class, nextStarted(list));
        type(editor, "Plot 12", "Sector 5", "");
        ((android.widget.Switch) view(editor, R.id.activeStatus)).setChecked(true);
        ((AutoCompleteTextView) view(editor, R.id.state_value)).setText("Haryana");
        // A state typed but not picked from the dropdown leaves no state id, so create is refused
        // with a field error and nothing is posted.
        click(editor, R.id.create_button);
        assertEquals("Select from dropdown", String.valueOf(((EditText) view(editor, R.id.state_value)).getError()));
        // backend.last returns null when no recorded call matches, which is how the missing POST
        // is checked.
        assertNull(backend.last("partner-backend.example/dashboard/api/v5/vendors/vendor-details"));

        pick(editor, R.id.state_value, "Haryana");
        // Picking Haryana (id 4) sends the cities request for state 4, with the token header.
        assertEquals("test-token", backend.last("location/4/cities").headers.get("x-auth-token"));
        pick(editor, R.id.city_value, "Gurugram");
        // The create reply is stubbed only after the refused click.
        backend.answer("POST", "api-prod.partner-backend.example/dashboard/api/v5/vendors/vendor-details", 200,
                "{\"status\":\"success\",\"message\":\"ok\"}");
        click(editor, R.id.create_button);

        JSONObject body = new JSONObject(backend.last("partner-backend.example/dashboard/api/v5/vendors/vendor-details").body);
        assertEquals("11", body.getString("vendorId"));
        // Ids are sent, not names: Haryana is 4 and Gurugram 40 in the stubbed lists. isActive is
        // 1 because the switch was checked.
        assertEquals("4", body.getString("stateId"));
        assertEquals("40", body.getString("cityId"));
        assertEquals("Plot 12", body.getString("addressLine1"));
        assertEquals("1", body.getString("isActive"));
        // A successful create closes the editor.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aStatePickedAfterItsCityNeedsACityOfItsOwn() {
        AllVendorAddressesActivity list = addresses();
        click(list, R.id.create_vendor_address);
        CreateUpdateVendorAddressActivity editor = editor(CreateUpdateVendorAddressActivity.class, nextStarted(list));
        type(editor, "Plot 12", "Sector 5", "");
        pick(editor, R.id.state_value, "Haryana");
        pick(editor, R.id.city_value, "Gurugram");
        // Picking a different state drops the city chosen for the old one, so the city field
        // errors and create is blocked.
        pick(editor, R.id.state_value, "Delhi");
        click(editor, R.id.create_button);

        assertEquals("Select from dropdown", String.valueOf(((EditText) view(editor, R.id.city_value)).getError()));
        assertNull(backend.last("partner-backend.example/dashboard/api/v5/vendors/vendor-details"));
    }

    @Test
    public void updatesAnAddressFromItsRow() throws Exception {
        AllVendorAddressesActivity list = addresses();
        // The row's edit button opens the editor on that address, so its address line is prefilled
        // from the list reply.
        row(view(list, R.id.list_rv), 0).findViewById(R.id.edit_button).performClick();
        CreateUpdateVendorAddressActivity editor = editor(CreateUpdateVendorAddressActivity.class, nextStarted(list));
        assertEquals("Plot 9", ((EditText) view(editor, R.id.address_value)).getText().toString());
        backend.answer("PATCH", "api-prod.partner-backend.example/dashboard/api/v5/vendors/vendor-details/update", 200,
                "{\"status\":\"success\",\"message\":\"ok\"}");
        ((EditText) view(editor, R.id.street_value)).setText("Golf Course Road");
        click(editor, R.id.update_button);

        // Update goes out as a PATCH to the update path, with the row's id 31 as vendorDetailId.
        Backend.Call call = backend.last("vendor-details/update");
        assertEquals("PATCH", call.method);
        JSONObject body = new JSONObject(call.body);
        assertEquals("31", body.getString("vendorDetailId"));
        assertEquals("Golf Course Road", body.getString("street"));
        // stateId is left out of the body when the state was not picked again.
        assertFalse(body.has("stateId"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aNewStatePickedOnUpdateNeedsItsCity() {
        AllVendorAddressesActivity list = addresses();
        row(view(list, R.id.list_rv), 0).findViewById(R.id.edit_button).performClick();
        CreateUpdateVendorAddressActivity editor = editor(CreateUpdateVendorAddressActivity.class, nextStarted(list));
        // Picking a new state on update means the city must be picked too; typed city text alone
        // is refused.
        pick(editor, R.id.state_value, "Haryana");
        ((EditText) view(editor, R.id.city_value)).setText("Gurugram");
        click(editor, R.id.update_button);
        // The expected message includes its trailing space.
        assertEquals("Update City ", String.valueOf(((EditText) view(editor, R.id.city_value)).getError()));
        assertNull(backend.last("vendor-details/update"));
    }

    @Test
    public void addsAnAddressFromTheManageRowsOfTheVendorList() throws Exception {
        session("1");
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v5/vendors/all", 200, VendorListTest.VENDORS);
        AllVendorActivity vendors = start(AllVendorActivity.class);
        // Manage mode gives each vendor row its add_address control.
        shadowOf(vendors).clickMenuItem(R.id.manage_vendors);
        row(view(vendors, R.id.list_rv), 0).findViewById(R.id.add_address).performClick();
        Intent next = nextStarted(vendors);
        // The add screen receives the whole vendor under the vendor extra, with id 11.
        assertEquals("11", next.<VendorObject>getParcelableExtra("vendor").getId());

        AddVendorAddressActivity add = editor(AddVendorAddressActivity.class, next);
        type(add, "Shop 4", "Main Bazar", "07ABCDE1234F1Z5");
        pick(add, R.id.state_value, "Haryana");
        pick(add, R.id.city_value, "Gurugram");
        backend.answer("POST", "api-prod.partner-app.example/dashboard/api/v5/vendors/vendor-details", 200,
                "{\"status\":\"success\",\"message\":\"ok\"}");
        click(add, R.id.create_button);

        // Only the add screen's POST is read here; its body must carry the vendor id and the
        // picked city id 40.
        JSONObject body = new JSONObject(backend.last("partner-app.example/dashboard/api/v5/vendors/vendor-details").body);
        assertEquals("11", body.getString("vendorId"));
        assertEquals("40", body.getString("cityId"));
        assertEquals("Address Addeed Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }
}
