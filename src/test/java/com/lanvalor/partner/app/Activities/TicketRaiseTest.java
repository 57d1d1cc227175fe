/*
 * Tests raise a support ticket through three list screens (type, sub-type, sub-sub-type), each
 * fetched from the ticket API with the id picked on the screen before. AddTicketActivity then
 * creates an Asana task and uploads the picked files to it. Picked file paths are kept in the
 * static AsanaConstantUtils.fileNameUri list, which the attachment screen fills and submit reads.
 * That list is cleared before each test. tapRow and pickFile are static, and TicketUpdateTest uses
 * them too.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.AsanaConstantUtils;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import backend.Backend;

public class TicketRaiseTest extends AppTestCase {

    /**
     * Base of the ticket type endpoints; each test appends type, sub-type or sub-sub-type.
     */
    static final String API = "api.backend.example/partner/api/v1/tickets/";

    @Before
    public void connected() throws Exception {
        session("5").setAsanaAccessToken("asana-token");
        SaveDataManager.getInstance(app).setAsanaUserGid("U1");
        AsanaConstantUtils.fileNameUri.clear();
    }

    /**
     * Clicks the relative_layout inside the row at that position, the view that carries the row's
     * click.
     */
    static void tapRow(Activity activity, int recyclerId, int position) {
        row(activity.findViewById(recyclerId), position).findViewById(R.id.relative_layout).performClick();
    }

    /** Picks a file on the attachment screen the way the system picker answers it. */
    static void pickFile(AttachmentDetailActivity screen, String name) {
        // Add file starts a picker for a result. The intent of that request is taken back so the
        // result can be matched to it.
        screen.findViewById(R.id.add_file_button).performClick();
        Intent picker = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Uri file = Uri.parse("content://files/" + name);
        // Registers content for the fake URI so reading the picked file succeeds.
        shadowOf(screen.getContentResolver()).registerInputStream(file, new ByteArrayInputStream("hello".getBytes()));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
    }

    @Test
    public void raisesATicketThroughTheThreeTypeScreensWithAnAttachment() throws Exception {
        backend.answer("GET", API + "type", 200, "{\"status\":\"success\",\"message\":\"\",\"data\":[{\"id\":\"1\",\"projectId\":\"P1\"}]}");
        backend.answer("GET", API + "sub-type", 200, "{\"status\":\"success\",\"data\":[{\"id\":11,\"subtypeName\":\"Cooling\",\"subTypeAnswer\":\"Not cold\",\"subTypeTagId\":\"T1\"}]}");
        backend.answer("GET", API + "sub-sub-type", 200, "{\"status\":\"success\",\"data\":[{\"subSubtypeName\":\"Compressor\",\"subSubTypeAnswer\":\"Noisy\",\"subSubTypeTagId\":\"T2\"}]}");
        backend.answer("POST", "app.asana.com/api/1.0/tasks", 200, "{\"data\":{\"gid\":\"900\"}}");
        backend.answer("POST", "app.asana.com/api/1.0/tasks/900/attachments", 200, "{\"data\":{\"gid\":\"A1\"}}");

        TicketingSystemActivity home = start(TicketingSystemActivity.class);
        assertEquals("/partner/api/v1/tickets/type?userType=1&roleId=5", backend.last(API + "type").path);
        tapRow(home, R.id.ticket_type_list, 0);
        TicketSubTypeActivity subType = start(TicketSubTypeActivity.class, nextStarted(home));
        assertEquals("/partner/api/v1/tickets/sub-type?type=1", backend.last("sub-type").path);
        assertTrue(screenText(subType).contains("Not cold"));
        tapRow(subType, R.id.recycler_view, 0);
        TicketSubSubTypeActivity subSubType = start(TicketSubSubTypeActivity.class, nextStarted(subType));
        assertEquals("/partner/api/v1/tickets/sub-sub-type?type=11", backend.last("sub-sub-type").path);
        tapRow(subSubType, R.id.recycler_view, 0);
        AddTicketActivity add = start(AddTicketActivity.class, nextStarted(subSubType));
        // The add screen shows the chosen sub-type and sub-sub-type names joined as a path.
        assertTrue(screenText(add).contains("Cooling / Compressor"));

        // The file picked on the attachment screen goes into the shared fileNameUri list, which
        // submit then reads.
        click(add, R.id.add_file_button);
        AttachmentDetailActivity files = start(AttachmentDetailActivity.class, nextStarted(add));
        pickFile(files, "photo.jpg");
        ((EditText) view(add, R.id.subject_value)).setText("Machine warm");
        ((EditText) view(add, R.id.description_value)).setText("Since morning");
        click(add, R.id.submit);

        // Filters on the exact path, because a fragment match would also hit the later
        // "/tasks/900/attachments" call.
        Backend.Call created = backend.calls().stream().filter(c -> c.path.equals("/api/1.0/tasks")).findFirst().get();
        assertEquals("Bearer asana-token", created.headers.get("Authorization"));
        JSONObject data = new JSONObject(created.body).getJSONObject("data");
        assertEquals("Machine warm", data.getString("name"));
        assertEquals("Since morning", data.getString("notes"));
        // The project comes from the type's projectId. The tags come from the sub-type tag and
        // then the sub-sub-type tag, in that order.
        assertEquals("[\"P1\"]", data.getJSONArray("projects").toString());
        assertEquals("[\"T1\",\"T2\"]", data.getJSONArray("tags").toString());
        assertEquals("U1", data.getString("assignee"));
        // The upload goes to gid 900, taken from the task-creation answer, as multipart with the
        // picked file's name.
        assertTrue(backend.last("tasks/900/attachments").body.contains("filename=\"photo.jpg\""));
        assertEquals("Ticket Raised Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(TicketingSystemActivity.class.getName(), nextStarted(add).getComponent().getClassName());
    }

    @Test
    public void anEmptySubjectShowsItsMessageAndSendsNothing() {
        AddTicketActivity add = start(AddTicketActivity.class);
        ((EditText) view(add, R.id.description_value)).setText("Since morning");
        click(add, R.id.submit);

        assertEquals("Please enter subject", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("app.asana.com"));
    }

    @Test
    public void aTicketAsanaRefusesShowsAnErrorAndUploadsNothing() {
        backend.answer("POST", "app.asana.com/api/1.0/tasks", 400, "{\"errors\":[{\"message\":\"project: Not a valid project\"}]}");
        AsanaConstantUtils.fileNameUri.add("/tmp/photo.jpg");
        // Builds the add screen's extras directly, with a Gson-parsed type holding projectId P1
        // and empty sub-type objects, so the list screens are skipped.
        Intent intent = new Intent(app, AddTicketActivity.class)
                .putExtra("TicketType", new com.google.gson.Gson().fromJson("{\"id\":\"1\",\"projectId\":\"P1\"}",
                        com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketType.class))
                .putExtra("TicketSubType", new com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubType())
                .putExtra("TicketSubSubType", new com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketSubSubType());
        AddTicketActivity add = start(AddTicketActivity.class, intent);
        ((EditText) view(add, R.id.subject_value)).setText("Machine warm");
        ((EditText) view(add, R.id.description_value)).setText("Since morning");
        click(add, R.id.submit);

        assertEquals("Some Error Occur", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("attachments"));
        assertNull(nextStarted(add));
    }

    @Test
    public void aPickedFileCanBeRemovedBeforeItIsSent() {
        AttachmentDetailActivity files = start(AttachmentDetailActivity.class,
                new Intent(app, AttachmentDetailActivity.class).putExtra("comingFrom", "edit"));
        pickFile(files, "a.jpg");
        pickFile(files, "b.pdf");
        row(view(files, R.id.recycler_view), 0).findViewById(R.id.delete_button).performClick();

        assertEquals(1, AsanaConstantUtils.fileNameUri.size());
        assertTrue(AsanaConstantUtils.fileNameUri.get(0).endsWith("/b.pdf"));
    }

    @Test
    public void aTicketTypeAnswerThatIsNotSuccessShowsItsMessage() {
        backend.answer("GET", API + "type", 200, "{\"status\":\"fail\",\"message\":\"No types for this role\"}");
        start(TicketingSystemActivity.class);

        assertEquals("No types for this role", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubTypeAnswerThatIsNotSuccessShowsItsMessage() {
        backend.answer("GET", API + "sub-type", 200, "{\"status\":\"fail\",\"message\":\"No sub-types for this type\"}");
        start(TicketSubTypeActivity.class, new Intent(app, TicketSubTypeActivity.class)
                .putExtra("TaskType", new com.google.gson.Gson().fromJson("{\"id\":\"1\"}",
                        com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketType.class)));

        assertEquals("No sub-types for this type", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubTypeSearchKeepsOnlyTheMatchingRows() {
        backend.answer("GET", API + "sub-type", 200, "{\"status\":\"success\",\"data\":["
                + "{\"id\":11,\"subtypeName\":\"Cooling\",\"subTypeAnswer\":\"Not cold\"},"
                + "{\"id\":12,\"subtypeName\":\"Payment\",\"subTypeAnswer\":\"Card refused\"}]}");
        Intent intent = new Intent(app, TicketSubTypeActivity.class)
                .putExtra("TaskType", new com.google.gson.Gson().fromJson("{\"id\":\"1\"}",
                        com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketType.class));
        TicketSubTypeActivity subType = start(TicketSubTypeActivity.class, intent);
        ((EditText) view(subType, R.id.search_value)).setText("card");
        settle();

        assertEquals(1, ((RecyclerView) view(subType, R.id.recycler_view)).getAdapter().getItemCount());
    }
}
