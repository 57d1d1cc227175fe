/*
 * Exercises the parameter menu and the two lists it opens: parameters and parameter values. open()
 * registers a list answer and starts a screen, row() reads a laid-out row, and press() clicks a
 * dialog button and settles. Each edit test walks the add, edit and delete dialogs and checks them
 * through the bodies the backend recorded and the toast shown last. Calls are read by index, so
 * the tests depend on the exact order of requests, including the list reload that follows each
 * change.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class VmParameterTest extends AppTestCase {

    private static final String PARAMS = "api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/vm-params";
    /**
     * VALUES is PARAMS plus -values. last("/vm-params") would also match a values path, so the
     * tests use it only where no values request was made.
     */
    private static final String VALUES = PARAMS + "-values";
    /**
     * A generic success body, reused for every POST, PATCH and DELETE answer.
     */
    private static final String OK = "{\"status\":\"success\",\"message\":\"done\"}";

    /**
     * Wraps the given JSON items in a success list; an empty string yields an empty list. The GET
     * answer is set before start() settles.
     */
    private <T extends Activity> T open(Class<T> screen, String url, String list) {
        session("2");
        backend.answer("GET", url, 200, "{\"status\":\"success\",\"data\":{\"list\":[" + list + "]}}");
        return start(screen);
    }

    /**
     * Lays the list out before taking a child so the rows exist. The child index equals the
     * adapter position here because the freshly laid-out list is unscrolled.
     */
    private static View row(Activity activity, int list, int position) {
        return Screens.laidOut((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    /**
     * Settles after the click so that any request it sends, and the list reload after it, finish
     * before the assertions.
     */
    private void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    @Test
    public void theMenuOpensTheParameterAndTheValueScreens() {
        VMParameterActivity menu = start(VMParameterActivity.class);

        click(menu, R.id.btn_vm_parameter);
        // nextStarted consumes each started intent, so the second check sees only the screen from
        // the second click.
        assertEquals(VMParameterListActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
        click(menu, R.id.btn_vm_parameter_value);
        assertEquals(VMParameterValueActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
    }

    @Test
    public void addsAParameterButNotAnEmptyOne() {
        VMParameterListActivity activity = open(VMParameterListActivity.class, PARAMS, "{\"id\":3,\"parameter_name\":\"Cleanliness\"}");
        assertEquals("3 Cleanliness", text(row(activity, R.id.rv_parameter, 0), R.id.tv_id) + " "
                + text(row(activity, R.id.rv_parameter, 0), R.id.tv_parameter_name));
        assertEquals("test-token", backend.last("/vm-params").headers.get("x-auth-token"));

        click(activity, R.id.btn_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty name sets an error on the field and sends nothing, so the call count stays at
        // the initial GET.
        press(dialog, R.id.btn_vm_parameter_create);
        assertEquals("Please Fill This", ((EditText) dialog.findViewById(R.id.et_name)).getError().toString());
        assertEquals(1, backend.calls().size());

        backend.answer("POST", PARAMS, 200, OK);
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Noise");
        press(dialog, R.id.btn_vm_parameter_create);
        // Index 1 is the POST. After it, the last vm-params request is a GET, which shows the list
        // was reloaded.
        Backend.Call post = backend.calls().get(1);
        assertEquals("POST", post.method);
        assertEquals("{\"paramName\":\"Noise\"}", post.body);
        assertEquals("GET", backend.last("/vm-params").method);
        assertEquals("New parameter added!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void editsAndDeletesAParameter() {
        VMParameterListActivity activity = open(VMParameterListActivity.class, PARAMS, "{\"id\":3,\"parameter_name\":\"Cleanliness\"}");
        backend.answer("PATCH", PARAMS, 200, OK);
        backend.answer("DELETE", PARAMS, 200, OK);

        // Tapping a row opens a dialog with the row's name filled in and the edit label shown.
        row(activity, R.id.rv_parameter, 0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Edit Parameter Details", text(edit.getWindow().getDecorView(), R.id.tv_label));
        assertEquals("Cleanliness", text(edit.getWindow().getDecorView(), R.id.et_name));
        ((EditText) edit.findViewById(R.id.et_name)).setText("Hygiene");
        press(edit, R.id.btn_save);
        // The PATCH body carries the row's id 3 together with the new name.
        assertEquals("{\"paramId\":3,\"paramName\":\"Hygiene\"}", backend.calls().get(1).body);
        assertEquals("Changes saved!", ShadowToast.getTextOfLatestToast());

        // Deleting goes row tap, delete button, then a confirmation dialog; only yes sends the
        // request.
        row(activity, R.id.rv_parameter, 0).performClick();
        press(ShadowDialog.getLatestDialog(), R.id.btn_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        press(confirm, R.id.btn_yes);
        // Index 3 assumes exactly one request, the reload after the PATCH, sits between calls 1
        // and 3.
        Backend.Call delete = backend.calls().get(3);
        assertEquals("DELETE", delete.method);
        // The id is sent inside a collection, even for a single row.
        assertEquals("{\"paramIdColl\":[3]}", delete.body);
        assertEquals("Parameter DELETED!", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isShowing());
    }

    @Test
    public void aRefusedParameterShowsTheServersMessage() {
        // An empty list is enough, because the test needs only the add button.
        VMParameterListActivity activity = open(VMParameterListActivity.class, PARAMS, "");
        backend.answer("POST", PARAMS, 200, "{\"status\":\"failure\",\"message\":\"Parameter already exists\"}");

        click(activity, R.id.btn_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Noise");
        press(dialog, R.id.btn_vm_parameter_create);

        // A 200 reply with status failure is shown as an alert carrying the server's message, and
        // no success toast appears.
        assertEquals("Parameter already exists",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsEditsAndDeletesAParameterValue() {
        VMParameterValueActivity activity = open(VMParameterValueActivity.class, VALUES,
                "{\"id\":8,\"parameter_id\":3,\"parameter_value\":\"Clean\"}");
        View first = row(activity, R.id.rv_parameter_value, 0);
        // Each value row shows its own id, its parameter id and the value.
        assertEquals("8 3 Clean", text(first, R.id.tv_id) + " " + text(first, R.id.tv_pid) + " " + text(first, R.id.tv_parameter_name));
        backend.answer("POST", VALUES, 200, OK);
        backend.answer("PATCH", VALUES, 200, OK);
        backend.answer("DELETE", VALUES, 200, OK);

        click(activity, R.id.btn_add);
        Dialog add = ShadowDialog.getLatestDialog();
        press(add, R.id.btn_vm_parameter_create);
        assertEquals("Please Fill This", ((EditText) add.findViewById(R.id.et_name)).getError().toString());
        ((EditText) add.findViewById(R.id.et_name)).setText("Dusty");
        ((EditText) add.findViewById(R.id.et_p_id)).setText("3");
        press(add, R.id.btn_vm_parameter_create);
        // Each change is followed by one reload, which puts the POST, PATCH and DELETE at indexes
        // 1, 3 and 5.
        assertEquals("{\"paramId\":3,\"paramValue\":\"Dusty\"}", backend.calls().get(1).body);
        assertEquals("New parameter value added!!", ShadowToast.getTextOfLatestToast());

        row(activity, R.id.rv_parameter_value, 0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // The edit dialog fills in the parameter id from the row.
        assertEquals("3", text(edit.getWindow().getDecorView(), R.id.et_p_id));
        ((EditText) edit.findViewById(R.id.et_name)).setText("Spotless");
        press(edit, R.id.btn_save);
        assertEquals("PATCH", backend.calls().get(3).method);
        // The edit body adds paramValueId 8 to the fields of the add body.
        assertEquals("{\"paramId\":3,\"paramValue\":\"Spotless\",\"paramValueId\":8}", backend.calls().get(3).body);

        row(activity, R.id.rv_parameter_value, 0).performClick();
        press(ShadowDialog.getLatestDialog(), R.id.btn_delete);
        press(ShadowDialog.getLatestDialog(), R.id.btn_yes);
        assertEquals("DELETE", backend.calls().get(5).method);
        assertEquals("{\"paramValueIdColl\":[8]}", backend.calls().get(5).body);
        assertEquals("Parameter value DELETED!", ShadowToast.getTextOfLatestToast());
    }
}
