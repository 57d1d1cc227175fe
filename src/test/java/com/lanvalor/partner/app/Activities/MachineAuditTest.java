/*
 * Tests the machine audit flow. The machine list, opened with from=audit, leads to
 * MachineAuditActivity, which lists audit parameters with a search filter; PageActivity shows a
 * ViewPager of parameter pages and records the value chosen on the open one. names reads the
 * laid-out parameter rows. openFromTheMachineList and openPage register the replies each screen
 * fetches before starting it. shownPage finds the current page's fragment by the tag
 * FragmentPagerAdapter gives it, "android:switcher:" plus pager id and position.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

public class MachineAuditTest extends AppTestCase {

    /**
     * There are two parameters, ids 3 and 4. Temperature, id 4, is the second one.
     */
    private static final String PARAM_LIST = "{\"status\":\"success\",\"data\":{\"list\":["
            + "{\"id\":3,\"parameter_name\":\"Cleanliness\"},{\"id\":4,\"parameter_name\":\"Temperature\"}]}}";
    /**
     * Parameter paths are appended to this prefix.
     */
    private static final String RECORDS = "api.vending.example/dashboard/api/v2/admin/vendingmachines/";

    /**
     * Lays the list out first, then collects the name_tv text of every child row in order.
     */
    private static List<String> names(MachineAuditActivity activity) {
        RecyclerView list = laidOut(activity.findViewById(R.id.rv_vm_parameter));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name_tv)).getText().toString());
        }
        return names;
    }

    /**
     * Clicking the first machine of the audit-mode list yields the intent that is started as
     * MachineAuditActivity, so its vmId and name come from that list entry.
     */
    private MachineAuditActivity openFromTheMachineList() {
        session("2");
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/all", 200,
                "{\"status\":\"success\",\"data\":{\"list\":[{\"id\":12,\"name\":\"Lobby\",\"remote_device_id\":\"DEV12\"}]}}");
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/vm-params", 200, PARAM_LIST);
        VmActivity machines = start(VmActivity.class, new Intent(app, VmActivity.class).putExtra("from", "audit"));
        laidOut((RecyclerView) machines.findViewById(R.id.vm_list)).getChildAt(0).findViewById(R.id.all_channel_parent_view).performClick();
        return start(MachineAuditActivity.class, nextStarted(machines));
    }

    /**
     * Values for parameter 3 are fixed and values for parameter 4 come from the caller. The decor
     * view is laid out and then settled before the page is returned.
     */
    private PageActivity openPage(String values) {
        session("2");
        backend.answer("GET", RECORDS + "vm-params", 200, PARAM_LIST);
        backend.answer("GET", RECORDS + "vm-params-values/3", 200,
                "{\"status\":\"success\",\"data\":{\"list\":[{\"id\":31,\"parameter_value\":\"Spotless\"}]}}");
        backend.answer("GET", RECORDS + "vm-params-values/4", 200, values);
        // id and vmId are passed as strings, but the recorded body later holds them as numbers.
        Intent intent = new Intent(app, PageActivity.class).putExtra("id", "4").putExtra("name", "Temperature").putExtra("vmId", "12");
        PageActivity page = start(PageActivity.class, intent);
        laidOut(page.getWindow().getDecorView());
        settle();
        return page;
    }

    /**
     * If the current page's fragment does not exist, findFragmentByTag returns null and getView
     * throws.
     */
    private static View shownPage(PageActivity page) {
        ViewPager pager = page.findViewById(R.id.viewPager);
        return page.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem()).getView();
    }

    @Test
    public void anAuditListsTheParametersAndOpensOneForTheMachine() {
        MachineAuditActivity activity = openFromTheMachineList();

        assertEquals("Audit : Lobby", activity.getSupportActionBar().getTitle().toString());
        assertEquals("test-token", backend.last("/vm-params").headers.get("x-auth-token"));
        assertEquals("[Cleanliness, Temperature]", names(activity).toString());
        ((EditText) activity.findViewById(R.id.et_search)).setText("temp");
        settle();
        assertEquals("[Temperature]", names(activity).toString());

        // After filtering, child 0 is Temperature, so the click sends id 4.
        laidOut((RecyclerView) activity.findViewById(R.id.rv_vm_parameter)).getChildAt(0).findViewById(R.id.all_channel_parent_view).performClick();
        Intent next = nextStarted(activity);
        assertEquals(PageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("id"));
        assertEquals("Temperature", next.getStringExtra("name"));
        assertEquals("12", next.getStringExtra("vmId"));
    }

    @Test
    public void recordsTheChosenValueOfTheOpenedParameter() {
        PageActivity page = openPage("{\"status\":\"success\",\"data\":{\"list\":[{\"id\":21,\"parameter_value\":\"Cold\"},"
                + "{\"id\":22,\"parameter_value\":\"Warm\"}]}}");
        backend.answer("POST", RECORDS + "vm-params-records/", 200, "{\"status\":\"success\",\"message\":\"Value recorded\"}");

        // The pager opens on position 1, the place of parameter 4 among the two.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem());
        View shown = shownPage(page);
        // Each radio button's view id is its value id, so 22 finds Warm.
        RadioButton warm = shown.findViewById(22);
        assertEquals("Warm", warm.getText().toString());
        warm.performClick();
        shown.findViewById(R.id.btn_ok).performClick();
        settle();

        Backend.Call record = backend.last("/vm-params-records");
        assertEquals("POST", record.method);
        // The body holds numeric ids: paramId 4, the chosen value 22 and vmId 12.
        assertEquals("{\"paramId\":4,\"paramValueId\":22,\"vmId\":12}", record.body);
        assertTrue(screenText(page).contains("Value recorded"));
    }

    @Test
    public void aParameterWithNoValuesSaysSoAndHidesOk() {
        // An empty value list that comes with a message shows that message in an alert and hides
        // OK.
        PageActivity page = openPage("{\"status\":\"success\",\"message\":\"No values for this parameter\",\"data\":{\"list\":[]}}");

        assertEquals("No values for this parameter", alertText());
        assertEquals(View.GONE, shownPage(page).findViewById(R.id.btn_ok).getVisibility());
    }

    @Test
    public void aFailedParameterListShowsTheServersMessage() {
        session("2");
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/vm-params", 200,
                "{\"status\":\"failure\",\"message\":\"Audit not allowed\"}");
        // Started directly with only a vmId, so the failed parameter list is the first reply it
        // gets.
        start(MachineAuditActivity.class, new Intent(app, MachineAuditActivity.class).putExtra("vmId", "12"));

        assertEquals("Audit not allowed", alertText());
    }
}
