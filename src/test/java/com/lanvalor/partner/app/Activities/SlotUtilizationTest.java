/*
 * Covers the slot-utilisation screen, which loads cohorts first and then asks for usage one cohort
 * at a time. The main test answers both calls and checks that the first cohort, c1, is used on
 * start. It then checks that tapping another cohort requests that cohort's usage, and that tapping
 * a machine opens its details and finishes the screen. A failed cohort answer is checked to stop
 * before any usage request.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class SlotUtilizationTest extends AppTestCase {

    private static final String HOST = "api.partner-backend.example/partner/api/";
    private static final String COHORTS = "{\"status\":\"success\",\"data\":[{\"cohortId\":\"c1\",\"name\":\"North\"},"
            + "{\"cohortId\":\"c2\",\"name\":\"South\"}]}";
    private static final String USAGE = "{\"status\":\"success\",\"data\":{\"overall_filled_count\":30,"
            + "\"overall_total_slot_count\":40,\"overall_slot_utilization\":75,\"vm_wise_count\":["
            + "{\"vm_id\":12,\"vm_name\":\"Lobby\",\"filled_count\":18,\"total_slot_count\":20,\"slot_utilization\":90}]}}";

    /**
     * Casts and lays out the list so its child rows exist to be read and clicked.
     */
    private static RecyclerView laidOut(SlotUtlizationActivity activity, int id) {
        return Screens.laidOut((RecyclerView) activity.findViewById(id));
    }

    @Test
    public void showsTheFirstCohortThenAnotherAndOpensAMachine() {
        session("2");
        backend.answer("GET", HOST + "v1/vm/cohorts", 200, COHORTS);
        backend.answer("GET", HOST + "v2/vm/slotutilization", 200, USAGE);
        SlotUtlizationActivity activity = start(SlotUtlizationActivity.class);

        Backend.Call call = backend.last("/vm/slotutilization");
        assertEquals("/partner/api/v2/vm/slotutilization?cohortId=c1", call.path);
        assertEquals("Bearer test-token", call.headers.get("authorization"));
        // Overall figures appear on separate lines, with utilisation followed by a percent sign.
        assertTrue(screenText(activity).contains("Filled : 30\nTotal : 40\nUtilisation : 75%"));
        View row = laidOut(activity, R.id.rv_slot_utilization).getChildAt(0);
        assertEquals("12 Lobby 18 20 90", text(row, R.id.vmid) + " " + text(row, R.id.vmname) + " "
                + text(row, R.id.filledslot) + " " + text(row, R.id.total) + " " + text(row, R.id.percentage));

        // The second cohort row is South (c2); tapping its name swaps the usage request to c2.
        View south = laidOut(activity, R.id.rv_cohort).getChildAt(1);
        assertEquals("South", text(south, R.id.tv_cohort_name));
        south.findViewById(R.id.tv_cohort_name).performClick();
        settle();
        assertEquals("/partner/api/v2/vm/slotutilization?cohortId=c2", backend.last("/vm/slotutilization").path);

        // Tapping a machine's name passes its id and name as String extras and finishes this
        // screen.
        laidOut(activity, R.id.rv_slot_utilization).getChildAt(0).findViewById(R.id.vmname).performClick();
        Intent next = nextStarted(activity);
        assertEquals(VmDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("vmId"));
        assertEquals("Lobby", next.getStringExtra("vmName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedCohortListShowsTheServersMessage() {
        session("2");
        // A "failure" status comes with HTTP 200. Its message is toasted, and last returning null
        // shows no usage request went out.
        backend.answer("GET", HOST + "v1/vm/cohorts", 200, "{\"status\":\"failure\",\"message\":\"No cohorts assigned\"}");
        start(SlotUtlizationActivity.class);

        assertEquals("No cohorts assigned", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.last("/vm/slotutilization"));
    }
}
