/*
 * Drives the vending-machine sales report screen against a scripted backend and checks both the
 * request it sends and the figures it shows. Most tests reach the screen the way a user does.
 * openFromTheMachineList registers the list and report answers, taps the only machine row, and
 * starts the report with the intent that tap queued. Expected date parameters are rebuilt from the
 * clock with day, so they match the run day. pick gets past a spinner callback quirk before
 * feeding a date straight to the picker dialog's listener.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import backend.Backend;

public class SalesReportTest extends AppTestCase {

    /**
     * Every report request, whatever its range, is answered with STATS under this host and path.
     */
    private static final String REPORT = "api.sales-backend.example/dashboard/api/v2/admin/vendingmachines/reporting";
    private static final String STATS = "{\"status\":\"success\",\"data\":{\"stats\":{\"vmName\":\"Lobby\","
            + "\"totalOrders\":42,\"totalOrderValue\":1500,\"avgTicketSize\":36,\"itemVariety\":9}}}";

    /**
     * Both answers are registered before the list screen starts, because it loads on start; the
     * single listed machine has id 12, which the report query is expected to carry as vmId.
     */
    private VmSalesReportActivity openFromTheMachineList() {
        session("2");
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/all", 200,
                "{\"status\":\"success\",\"data\":{\"list\":[{\"id\":12,\"name\":\"Lobby\",\"street\":\"MG Road\","
                        + "\"city\":\"Pune\",\"state\":\"MH\",\"remote_device_id\":\"DEV12\"}]}}");
        backend.answer("GET", REPORT, 200, STATS);
        Intent intent = new Intent(app, VmActivity.class).putExtra("from", "vm_sales");
        VmActivity list = start(VmActivity.class, intent);
        RecyclerView rows = laidOut(view(list, R.id.vm_list));
        rows.getChildAt(0).findViewById(R.id.all_channel_parent_view).performClick();
        // Starting the report with the exact intent the row click queued means whatever the row
        // put in it reaches the report screen as it would in the app.
        return start(VmSalesReportActivity.class, nextStarted(list));
    }

    /**
     * Moves today by amount units of field and formats it as yyyy-MM-dd with Locale.US digits. For
     * example, day(Calendar.DAY_OF_YEAR, -30) is the date thirty days back and day(Calendar.MONTH,
     * -6) is six months back.
     */
    private static String day(int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.add(field, amount);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    private static String text(VmSalesReportActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Robolectric's spinner reports a selection again even when it is unchanged; Android does not. */
    private void pick(VmSalesReportActivity activity, int field, int year, int month, int dayOfMonth) {
        // While position 7 is selected, the listener is taken off for the click so Robolectric's
        // repeated selection does not fire it; it is put back before settle runs the queued work.
        Spinner spinner = view(activity, R.id.spinner);
        AdapterView.OnItemSelectedListener listener = spinner.getOnItemSelectedListener();
        if (spinner.getSelectedItemPosition() == 7) {
            spinner.setOnItemSelectedListener(null);
        }
        activity.findViewById(field).performClick();
        spinner.setOnItemSelectedListener(listener);
        settle();
        // The click must have shown a DatePickerDialog. Its date-set callback is called directly
        // with a null picker, and month counts from zero as in DatePickerDialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).getOnDateSetListenerCallback().onDateSet(null, year, month, dayOfMonth);
        // Lets the screen check the picked date and send any request before the caller asserts.
        settle();
    }

    /**
     * The default range runs from thirty days back through today; money figures get a "Rs. "
     * prefix while counts are shown bare.
     */
    @Test
    public void aMachineRowOpensItsReportForTheLast30Days() {
        VmSalesReportActivity activity = openFromTheMachineList();

        Backend.Call call = backend.last("/vendingmachines/reporting");
        assertEquals("GET", call.method);
        assertEquals("/dashboard/api/v2/admin/vendingmachines/reporting?dateFrom=" + day(Calendar.DAY_OF_YEAR, -30)
                + "&dateTo=" + day(Calendar.DAY_OF_YEAR, 0) + "&vmId=12", call.path);
        assertEquals("test-token", call.headers.get("x-auth-token"));
        assertEquals("Lobby", text(activity, R.id.vm_name));
        // The address is street, city and state joined by ", ".
        assertEquals("MG Road, Pune, MH", text(activity, R.id.vm_address));
        assertEquals("Rs. 1500", text(activity, R.id.total_revenue));
        assertEquals("42", text(activity, R.id.total_order));
        assertEquals("Rs. 36", text(activity, R.id.avg_ticket_size));
        assertEquals("9", text(activity, R.id.varieties_sold));
    }

    @Test
    public void presetPeriodsAskForTheirOwnRange() {
        VmSalesReportActivity activity = openFromTheMachineList();
        Spinner spinner = view(activity, R.id.spinner);

        // Position 0 asks for today alone; the trailing "&" makes sure dateTo ends exactly at
        // today's date.
        spinner.setSelection(0);
        settle();
        assertTrue(backend.last("/reporting").path.contains("dateFrom=" + day(Calendar.DAY_OF_YEAR, 0)
                + "&dateTo=" + day(Calendar.DAY_OF_YEAR, 0) + "&"));
        // Position 6 moves only dateFrom six months back, and only that part is checked.
        spinner.setSelection(6);
        settle();
        assertTrue(backend.last("/reporting").path.contains("dateFrom=" + day(Calendar.MONTH, -6)));
    }

    @Test
    public void aCustomRangeNeedsBothDatesInOrder() {
        VmSalesReportActivity activity = openFromTheMachineList();
        // Counted after the initial load, so any request sent while the range is invalid would
        // raise the count.
        int before = backend.calls().size();

        // A month argument of 2 is shown as 03, since picker months count from zero; with no end
        // date yet, the screen shows an error instead of asking.
        pick(activity, R.id.start_date, 2026, 2, 5);
        assertEquals("2026-03-05", text(activity, R.id.start_date));
        assertEquals("end date is required", text(activity, R.id.error_message));
        // An end earlier than the start gives its own error, and neither invalid state sends a
        // request.
        pick(activity, R.id.end_date, 2026, 2, 1);
        assertEquals("end date can not be less than start date", text(activity, R.id.error_message));
        assertEquals(before, backend.calls().size());

        // A valid end clears the error, and the request then uses both picked dates plus the
        // machine id.
        pick(activity, R.id.end_date, 2026, 2, 20);
        assertEquals("", text(activity, R.id.error_message));
        assertTrue(backend.last("/reporting").path.endsWith("dateFrom=2026-03-05&dateTo=2026-03-20&vmId=12"));
    }

    @Test
    public void aLostSessionShowsAnError() {
        // Started directly with vmId "12"; a 401 report answer yields the generic error toast.
        session("2");
        backend.answer("GET", REPORT, 401, "{}");
        start(VmSalesReportActivity.class, new Intent(app, VmSalesReportActivity.class).putExtra("vmId", "12"));

        assertEquals("Some Error Occur", ShadowToast.getTextOfLatestToast());
    }
}
