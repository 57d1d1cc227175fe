/*
 * Covers the vendor list and the create/update vendor form. vendors() signs in, grants the create,
 * view-products and map-vendor flags, scripts two vendors and opens the list. Tests then search
 * the list, follow row buttons, open the editor or delete through the manage menu. The editor is
 * started separately from the intent the list fired, since Robolectric only records the launch,
 * and its validation, request body and finishing are checked against the canned backend. A session
 * without the flags hides create, edit, warehouse and address controls while the products button
 * stays visible.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VendorObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class VendorListTest extends AppTestCase {

    /**
     * Vendor 11 active and vendor 12 inactive; package-visible so other tests can reuse it.
     */
    static final String VENDORS = "{\"status\":\"success\",\"message\":\"ok\",\"data\":["
            + "{\"id\":\"11\",\"name\":\"Ramesh Stores\",\"phoneNumber\":\"9876543210\",\"email\":\"r@x.in\",\"isActive\":\"1\"},"
            + "{\"id\":\"12\",\"name\":\"Fresh Foods\",\"phoneNumber\":\"9123456780\",\"email\":\"f@x.in\",\"isActive\":\"0\"}]}";
    /**
     * Listing and writing use different hosts, so each answer must be queued on the host the
     * activity actually calls.
     */
    private static final String LIST = "api-prod.partner-service.example/dashboard/api/v5/vendors/all";
    private static final String CREATE = "api-prod.partner-backend.example/dashboard/api/v5/vendors";

    /**
     * Vendor 11 as a parcel extra; VendorProductsTest and VendorWarehouseTest use it so their
     * vendor-specific paths contain 11.
     */
    static VendorObject vendor() {
        return new Gson().fromJson("{\"id\":\"11\",\"name\":\"Ramesh Stores\",\"phoneNumber\":\"9876543210\","
                + "\"email\":\"r@x.in\",\"isActive\":\"1\"}", VendorObject.class);
    }

    /**
     * The flags are set before the screen starts so they are in place when its rows first appear;
     * withoutPermissionsOnlyTheProductsButtonShows leaves them unset to see the hidden state.
     */
    private AllVendorActivity vendors() {
        SaveDataManager data = session("1");
        data.setCreateVendor("1");
        data.setViewProducts("1");
        data.setMapVendor("1");
        backend.answer("GET", LIST, 200, VENDORS);
        return start(AllVendorActivity.class);
    }

    /**
     * Takes either an intent captured from the list or one built with an "operation" extra.
     */
    private CreateUpdateVendorActivity editor(Intent intent) {
        return start(CreateUpdateVendorActivity.class, intent);
    }

    /**
     * Sets all three fields at once; each call overwrites the last, which the validation test uses
     * to correct one field at a time.
     */
    private void type(CreateUpdateVendorActivity editor, String name, String phone, String email) {
        ((EditText) view(editor, R.id.vendor_name)).setText(name);
        ((EditText) view(editor, R.id.vendor_phone)).setText(phone);
        ((EditText) view(editor, R.id.vendor_email)).setText(email);
    }

    @Test
    public void listsVendorsAndSearchFiltersThem() {
        AllVendorActivity activity = vendors();
        assertEquals("test-token", backend.last("vendors/all").headers.get("x-auth-token"));
        RecyclerView list = view(activity, R.id.list_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(screenText(activity).contains("Ramesh Stores"));

        // Opening the search item shows the search view, whose first child is the text field the
        // filter listens to.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        MaterialSearchView search = view(activity, R.id.editTextSearch);
        ((EditText) search.getChildAt(0)).setText("fresh");
        // settle lets the filter run; lowercase "fresh" still matches vendor 12, so 1 of 2 rows
        // remains.
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(screenText(activity).contains("Fresh Foods"));
    }

    @Test
    public void aRefusedListShowsTheServersMessage() {
        session("1");
        backend.answer("GET", LIST, 200, "{\"status\":\"fail\",\"message\":\"No access\"}");
        start(AllVendorActivity.class);
        assertEquals("No access", alertText());
    }

    @Test
    public void rowButtonsOpenTheVendorsProductsWarehousesAndAddresses() {
        AllVendorActivity activity = vendors();
        View row = row(view(activity, R.id.list_rv), 0);
        int[] buttons = {R.id.product_button, R.id.warehouse_button, R.id.address_button};
        Class<?>[] screens = {AllProductsActivity.class, VendorWarehouseActivity.class, AllVendorAddressesActivity.class};
        // buttons and screens are parallel arrays: each click must start the screen at the same
        // index, carrying vendor 11 as vendorObject.
        for (int i = 0; i < buttons.length; i++) {
            row.findViewById(buttons[i]).performClick();
            Intent next = nextStarted(activity);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("11", next.<VendorObject>getParcelableExtra("vendorObject").getId());
        }
    }

    @Test
    public void withoutPermissionsOnlyTheProductsButtonShows() {
        // Signed in without vendors(), so none of the permission flags are set.
        session("1");
        backend.answer("GET", LIST, 200, VENDORS);
        AllVendorActivity activity = start(AllVendorActivity.class);
        assertEquals(View.GONE, view(activity, R.id.create_vendor).getVisibility());
        View row = row(view(activity, R.id.list_rv), 0);
        for (int button : new int[]{R.id.edit_button, R.id.warehouse_button, R.id.address_button}) {
            assertEquals(View.GONE, row.findViewById(button).getVisibility());
        }
        assertEquals(View.VISIBLE, row.findViewById(R.id.product_button).getVisibility());
    }

    @Test
    public void createsAVendor() {
        AllVendorActivity list = vendors();
        click(list, R.id.create_vendor);
        CreateUpdateVendorActivity editor = editor(nextStarted(list));
        backend.answer("POST", CREATE, 200, "{\"status\":\"success\",\"message\":\"created\"}");
        type(editor, "Green Farms", "9000000001", "g@farm.in");
        ((Switch) view(editor, R.id.activeStatus)).setChecked(true);
        click(editor, R.id.create_button);

        // The only recorded call whose path contains this fragment is the create POST.
        Backend.Call call = backend.last("/api/v5/vendors");
        assertEquals("POST", call.method);
        assertEquals("test-token", call.headers.get("x-auth-token"));
        // The phone goes out under "mobile" and the switch as the string "1".
        assertEquals("{\"name\":\"Green Farms\",\"mobile\":\"9000000001\",\"email\":\"g@farm.in\",\"isActive\":\"1\"}", call.body);
        assertEquals("Vendor Created Successfully", ShadowToast.getTextOfLatestToast());
        // On success the editor finishes itself.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void formMistakesShowTheirMessagesAndSendNothing() {
        CreateUpdateVendorActivity editor = editor(new Intent(app, CreateUpdateVendorActivity.class).putExtra("operation", "create"));
        // Checks run in field order: an empty name fails first, and each later step fixes the
        // previous field so the next check is reached.
        click(editor, R.id.create_button);
        assertEquals("Field is Empty/Symbols Not Allowed ", String.valueOf(((EditText) view(editor, R.id.vendor_name)).getError()));

        // A five-digit phone gets the same message as an empty one, while the ten-digit 9000000001
        // passes.
        type(editor, "Green Farms", "90000", "g@farm.in");
        click(editor, R.id.create_button);
        assertEquals("Field is Empty/Symbols Not Allowed ", String.valueOf(((EditText) view(editor, R.id.vendor_phone)).getError()));

        type(editor, "Green Farms", "9000000001", "not-a-mail");
        click(editor, R.id.create_button);
        assertEquals("Symbols Not Allowed ", String.valueOf(((EditText) view(editor, R.id.vendor_email)).getError()));

        type(editor, "Green Farms", "9000000001", "g@farm.in");
        click(editor, R.id.create_button);
        // With all fields valid the unchecked switch still blocks creation, and no vendor request
        // is recorded.
        assertEquals("Activate Vendor", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/api/v5/vendors"));
    }

    @Test
    public void aRefusedCreateShowsTheServersMessageAndStays() throws Exception {
        CreateUpdateVendorActivity editor = editor(new Intent(app, CreateUpdateVendorActivity.class).putExtra("operation", "create"));
        session("1");
        backend.answer("POST", CREATE, 200, "{\"status\":\"error\",\"message\":\"Mobile already exists\"}");
        type(editor, "Green Farms", "9000000001", "g@farm.in");
        ((Switch) view(editor, R.id.activeStatus)).setChecked(true);
        ((Switch) view(editor, R.id.activeStatus)).setChecked(false);
        click(editor, R.id.create_button);

        assertEquals("0", new JSONObject(backend.last("/api/v5/vendors").body).getString("isActive"));
        assertEquals("Mobile already exists", alertText());
        // A refused create keeps the editor open so the entry can be corrected.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void updatesAVendorFromItsRow() throws Exception {
        AllVendorActivity list = vendors();
        row(view(list, R.id.list_rv), 0).findViewById(R.id.edit_button).performClick();
        Intent next = nextStarted(list);
        // The row's edit button opens the editor in update mode, prefilled from vendor 11.
        assertEquals("update", next.getStringExtra("operation"));
        CreateUpdateVendorActivity editor = editor(next);
        assertEquals("9876543210", ((EditText) view(editor, R.id.vendor_phone)).getText().toString());
        backend.answer("PATCH", CREATE + "/update", 200, "{\"status\":\"success\",\"message\":\"ok\"}");
        ((EditText) view(editor, R.id.vendor_name)).setText("Ramesh & Sons");
        click(editor, R.id.update_button);

        Backend.Call call = backend.last("/vendors/update");
        assertEquals("PATCH", call.method);
        JSONObject body = new JSONObject(call.body);
        assertEquals("11", body.getString("vendorId"));
        assertEquals("Ramesh & Sons", body.getString("name"));
        // The update body carries isActive as the number 1, while create sends the string "1", so
        // the check compares against a boxed int.
        assertEquals(1, body.get("isActive"));
        assertEquals("Vendor Updated Successfully", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Switches the list into manage mode, opens the option popup on row 1 (vendor 12), scripts the
     * delete answer, then fires the delete item through the popup listener; settle lets the
     * request and any reload finish.
     */
    private void deleteSecond(AllVendorActivity list, String answer) {
        shadowOf(list).clickMenuItem(R.id.manage_vendors);
        row(view(list, R.id.list_rv), 1).findViewById(R.id.vendor__option).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        backend.answer("DELETE", "api-prod.partner-backend.example/dashboard/api/v2/admin/vendors/delete/12", 200, answer);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.delete_vendor));
        settle();
    }

    @Test
    public void aRefusedDeleteShowsTheServersMessage() {
        deleteSecond(vendors(), "{\"status\":\"fail\",\"message\":\"Vendor has products\"}");
        assertEquals("Vendor has products", alertText());
    }

    @Test
    public void deletesAVendorFromTheManageRowsAndReloads() {
        AllVendorActivity list = vendors();
        deleteSecond(list, "{\"status\":\"success\",\"message\":\"Vendor deleted\"}");

        assertEquals("DELETE", backend.last("vendors/delete/12").method);
        assertEquals("Vendor deleted", ShadowToast.getTextOfLatestToast());
        // Two list loads: the first on opening and the reload after a successful delete.
        assertEquals(2, backend.calls().stream().filter(c -> c.path.endsWith("vendors/all")).count());
    }
}
