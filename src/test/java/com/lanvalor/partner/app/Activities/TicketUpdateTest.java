/*
 * Tests open a ticket from the "my tickets" list on the ticketing home screen, view it, update its
 * assignee, status and files, and open its attachments, all through stubbed Asana endpoints.
 * openTicket stubs the task list and the single task, taps the first row and starts
 * ViewTicketActivity with the intent that was launched. Because GET and PUT share the path
 * tasks/T1, the local last helper matches on the method and the exact path.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.AsanaConstantUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TicketUpdateTest extends AppTestCase {

    static final String ASANA = "app.asana.com/api/1.0/";
    /**
     * An open ticket (completed false) with one assignee and one project, shown as "Open" with
     * those names.
     */
    static final String TICKET = "{\"data\":{\"gid\":\"T1\",\"completed\":false,\"created_at\":\"2026-12-01T10:00:00.000Z\","
            + "\"name\":\"Machine warm\",\"notes\":\"Since morning\",\"assignee\":{\"gid\":\"U1\",\"name\":\"Asha\"},"
            + "\"projects\":[{\"gid\":\"P1\",\"name\":\"Vending Machine\"}]}}";

    @Before
    public void connected() throws Exception {
        // Same setup as ticket raising: role "5", an Asana token and an empty shared file list.
        session("5").setAsanaAccessToken("asana-token");
        AsanaConstantUtils.fileNameUri.clear();
    }

    private backend.Backend.Call last(String method, String path) {
        // Keeps the latest matching call. get() throws if none was made.
        return backend.calls().stream().filter(c -> c.method.equals(method) && c.path.equals(path)).reduce((a, b) -> b).get();
    }

    private ViewTicketActivity openTicket() {
        return openTicket(TICKET);
    }

    private ViewTicketActivity openTicket(String ticketJson) {
        backend.answer("GET", ASANA + "tasks", 200, "{\"data\":[{\"gid\":\"T1\",\"name\":\"Machine warm\"}]}");
        backend.answer("GET", ASANA + "tasks/T1", 200, ticketJson);
        TicketingSystemActivity home = start(TicketingSystemActivity.class);
        assertTrue(screenText(home).contains("Machine warm"));
        TicketRaiseTest.tapRow(home, R.id.my_ticket_list, 0);
        return start(ViewTicketActivity.class, nextStarted(home));
    }

    @Test
    public void opensMyTicketAndSendsTheAssigneePickedInTheSpinnerWithANewFile() throws Exception {
        backend.answer("GET", ASANA + "workspaces/1176687751574471/users", 200,
                "{\"data\":[{\"gid\":\"U1\",\"name\":\"Asha\"},{\"gid\":\"U2\",\"name\":\"Ravi\"}]}");
        backend.answer("PUT", ASANA + "tasks/T1", 200, "{\"data\":{\"gid\":\"T1\"}}");
        backend.answer("POST", ASANA + "tasks/T1/attachments", 200, "{\"data\":{\"gid\":\"A2\"}}");
        ViewTicketActivity ticket = openTicket();
        String shown = screenText(ticket);
        assertTrue(shown, shown.contains("Open") && shown.contains("Asha") && shown.contains("Vending Machine"));

        click(ticket, R.id.update_button);
        UpdateTicketActivity update = start(UpdateTicketActivity.class, nextStarted(ticket));
        ((Spinner) view(update, R.id.assignee_value)).setSelection(1);
        ((Spinner) view(update, R.id.status_value)).setSelection(1);
        settle();
        click(update, R.id.add_file_button);
        Intent files = nextStarted(update);
        // The attachment screen learns the ticket id "T1", so a file picked there is uploaded to
        // that task on save.
        assertEquals("T1", files.getStringExtra("ticketId"));
        TicketRaiseTest.pickFile(start(AttachmentDetailActivity.class, files), "bill.pdf");
        click(update, R.id.save_button);

        // Save sends the PUT, then uploads "bill.pdf" to tasks/T1/attachments and returns to the
        // ticketing home screen.
        assertEquals("{\"data\":{\"assignee\":\"U2\",\"completed\":true}}", last("PUT", "/api/1.0/tasks/T1").body);
        assertTrue(backend.last("tasks/T1/attachments").body.contains("filename=\"bill.pdf\""));
        assertEquals("Ticket Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(TicketingSystemActivity.class.getName(), nextStarted(update).getComponent().getClassName());
    }

    @Test
    public void aTicketWithNoAssigneeOrProjectOpensForUpdate() {
        backend.answer("GET", ASANA + "workspaces/1176687751574471/users", 200, "{\"data\":[{\"gid\":\"U1\",\"name\":\"Asha\"}]}");
        ViewTicketActivity ticket = openTicket(TICKET.replace(",\"assignee\":{\"gid\":\"U1\",\"name\":\"Asha\"}", "")
                .replace("[{\"gid\":\"P1\",\"name\":\"Vending Machine\"}]", "[]"));
        assertTrue(screenText(ticket).contains("Since morning"));

        click(ticket, R.id.update_button);
        UpdateTicketActivity update = start(UpdateTicketActivity.class, nextStarted(ticket));
        assertTrue(screenText(update).contains("Machine warm"));
    }

    @Test
    public void updateDoesNothingWhileTheTicketHasNotLoaded() {
        ViewTicketActivity ticket = openTicket("{\"errors\":[{\"message\":\"Not found\"}]}");

        click(ticket, R.id.update_button);
        assertNull(nextStarted(ticket));
    }

    @Test
    public void seesTheAttachmentsOfATicketAndOpensOne() {
        backend.answer("GET", ASANA + "tasks/T1/attachments", 200, "{\"data\":[{\"gid\":\"A1\",\"name\":\"bill.pdf\"}]}");
        backend.answer("GET", ASANA + "attachments/A1", 200, "{\"data\":{\"download_url\":\"https://files.example/bill.pdf\"}}");
        ViewTicketActivity ticket = openTicket();
        click(ticket, R.id.attachment_button);
        AttachmentDetailActivity files = start(AttachmentDetailActivity.class, nextStarted(ticket));
        assertTrue(screenText(files).contains("bill.pdf"));

        row(view(files, R.id.recycler_view), 0).findViewById(R.id.layout).performClick();
        settle();

        Intent opened = nextStarted(files);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://files.example/bill.pdf", opened.getDataString());
    }
}
