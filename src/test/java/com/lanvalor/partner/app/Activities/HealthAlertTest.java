/*
 * Robolectric tests of the health alert screen. open stores a session, answers the health status
 * request and starts the screen. The list shows only the not_working machines, and a row click
 * opens that machine's details and finishes the alert screen. A failure status shows
 * statusMessage.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.laidOut;
import static com.lanvalor.partner.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.junit.Test;

import backend.Backend;

public class HealthAlertTest extends AppTestCase {

    private static final String HEALTH = "api.vendingservice.example/partner/api/v1/vm/healthstatus";

    private HealthAlertActivity open(String answer) {
        session("2");
        backend.answer("GET", HEALTH, 200, answer);
        return start(HealthAlertActivity.class);
    }

    @Test
    public void listsTheMachinesThatAreNotWorkingAndOpensOne() {
        // The machines sit two levels down under data.data, split into working and not_working.
        HealthAlertActivity activity = open("{\"status\":\"success\",\"data\":{\"data\":{"
                + "\"working\":[{\"vm_id\":1,\"vm_name\":\"Fine\"}],"
                + "\"not_working\":[{\"vm_id\":5,\"vm_name\":\"Gate\",\"speed\":\"2G\",\"time_since_last_update\":\"45 min\"}]}}}");

        Backend.Call call = backend.last("/vm/healthstatus");
        assertEquals("GET", call.method);
        assertEquals("test-token", call.headers.get("x-auth-token"));
        RecyclerView list = laidOut(view(activity, R.id.rv_item_product));
        // There is one row for the one not_working machine; the working one is left out.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        // Id, name, time since last update and speed are joined into one string so all four fields
        // are checked at once.
        assertEquals("5 Gate 45 min 2G", text(row, R.id.vmid) + " " + text(row, R.id.vmname) + " "
                + text(row, R.id.time) + " " + text(row, R.id.speed));

        row.findViewById(R.id.vmname).performClick();
        Intent next = nextStarted(activity);
        assertEquals(VmDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("vmId"));
        assertEquals("Gate", next.getStringExtra("vmName"));
        // Opening the details finishes this screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedStatusShowsTheServersMessage() {
        // The alert text comes from statusMessage, not message.
        open("{\"status\":\"failure\",\"statusMessage\":\"Health service unavailable\"}");

        assertEquals("Health service unavailable", alertText());
    }
}
