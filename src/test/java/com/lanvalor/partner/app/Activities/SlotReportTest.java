/*
 * Checks the blocked-slot report screen: which report type it asks for, how blocked and resolved
 * rows are laid out, and the unblock-all action. open stores the unblock-all setting, sets the
 * screen's static type to "blocked", answers the report call and starts the screen. The same SLOTS
 * answer serves both the blocked and resolved requests, since only the path is matched. rows
 * flattens each laid-out row into its visible texts, so a whole row is compared as one string.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.laidOut;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

public class SlotReportTest extends AppTestCase {

    private static final String REPORTS = "api.partner-backend.example/partner/api/v1/slots/blocked/reports";
    /**
     * One blocked entry and one resolved entry, used by the blocked and resolved lists
     * respectively.
     */
    private static final String SLOTS = "{\"status\":\"success\",\"data\":{"
            + "\"slotBlockedList\":[{\"vmId\":12,\"slotId\":104,\"failCount\":3,\"blockedAt\":\"2026-03-05 14:20:00\",\"timeSinceFailure\":95}],"
            + "\"slotResolvedList\":[{\"vmId\":34,\"slotId\":201,\"failCount\":1,\"blockedAt\":\"2026-03-04 09:05:00\","
            + "\"resolvedAt\":\"2026-03-04 11:30:00\",\"resolvedTimeMinutes\":145}]}}";

    private SlotReportActivity open(String unblockAll) {
        session("2").setUnblockAllSlot(unblockAll);
        // type is a static field, so it is set on every open; otherwise a value left by another
        // test would decide the first request.
        SlotReportActivity.type = "blocked";
        backend.answer("GET", REPORTS, 200, SLOTS);
        return start(SlotReportActivity.class);
    }

    /** Each shown row's texts, joined by spaces. */
    private static List<String> rows(SlotReportActivity activity, int list) {
        // Only VISIBLE children are joined, and every child is cast to TextView, so a row holding
        // another kind of view would throw ClassCastException.
        RecyclerView recycler = laidOut(activity.findViewById(list));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) recycler.getChildAt(i);
            StringBuilder text = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j).getVisibility() == View.VISIBLE) {
                    // A space goes before every text except the first.
                    text.append(text.length() == 0 ? "" : " ").append(((TextView) row.getChildAt(j)).getText());
                }
            }
            rows.add(text.toString());
        }
        return rows;
    }

    @Test
    public void showsBlockedSlotsThenTheResolvedOnes() {
        SlotReportActivity activity = open("0");

        Backend.Call call = backend.last("/slots/blocked/reports");
        assertEquals("/partner/api/v1/slots/blocked/reports?type=blocked", call.path);
        assertEquals("Bearer test-token", call.headers.get("authorization"));
        // The blocked time is shown as hour-day/month (HH-dd/MM) from blockedAt, followed by
        // timeSinceFailure unchanged; a setting of "0" keeps the unblock-all row hidden.
        assertEquals("[12 104 3 14-05/03 95]", rows(activity, R.id.rv_blocked_list).toString());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_layout_un_block_all).getVisibility());

        // Switching to resolved sends type=resolved and hides the blocked layout. Resolved rows
        // show both times in the same HH-dd/MM form, then resolvedTimeMinutes.
        click(activity, R.id.btn_resolved);
        assertEquals("/partner/api/v1/slots/blocked/reports?type=resolved", backend.last("/slots/blocked/reports").path);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_layout_blocked_slot).getVisibility());
        assertEquals("[34 201 1 09-04/03 11-04/03 145]", rows(activity, R.id.rv_resolved_list).toString());
    }

    @Test
    public void unblockAllSendsTheRequestAndReloadsTheReport() {
        // A setting of "1" shows the unblock-all row so it can be clicked.
        SlotReportActivity activity = open("1");
        backend.answer("POST", "api.partner-backend.example/partner/api/v1/unblock/slot/all", 200,
                "{\"status\":\"success\",\"data\":{\"statusMessage\":\"All slots unblocked\"}}");

        click(activity, R.id.linear_layout_un_block_all);

        Backend.Call unblock = backend.last("/unblock/slot/all");
        assertEquals("POST", unblock.method);
        // The unblock POST carries an empty body and a bearer token, and the server's
        // statusMessage is toasted.
        assertEquals("", unblock.body);
        assertEquals("Bearer test-token", unblock.headers.get("authorization"));
        assertEquals("All slots unblocked", ShadowToast.getTextOfLatestToast());
        // The newest call of all is a fresh blocked report, which shows the screen reloads after
        // unblocking.
        List<Backend.Call> calls = backend.calls();
        assertEquals("/partner/api/v1/slots/blocked/reports?type=blocked", calls.get(calls.size() - 1).path);
    }
}
