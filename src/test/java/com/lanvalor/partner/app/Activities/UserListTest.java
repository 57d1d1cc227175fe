/*
 * Exercises the users screen against a recording HTTP backend that serves canned JSON. Each test
 * registers answers, starts AllUsersActivity and then checks two things: the requests the backend
 * recorded, whose paths include their query strings, and what the screen shows. The tests cover
 * the first page, a search, opening a user's warehouses, two quick searches, loading the next page
 * on scroll, and the empty-list message.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.UserObject;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class UserListTest extends AppTestCase {

    /**
     * Answers are keyed on host and path without the query string, so this one key answers every
     * offset of the list request.
     */
    private static final String LIST = "api-prod.partner-service.example/dashboard/api/v5/users/list";

    /**
     * The session flag and the list answer are set before start, so the load the activity makes
     * when it starts finds its answer.
     */
    private AllUsersActivity users(String answer) {
        session("1").setMapUser("1");
        backend.answer("GET", LIST, 200, answer);
        return start(AllUsersActivity.class);
    }

    @Test
    public void listsUsersSearchesThemAndOpensTheirWarehouses() {
        AllUsersActivity activity = users("{\"status\":\"success\",\"data\":[{\"id\":\"21\",\"full_name\":\"Asha Rao\","
                + "\"mobile\":\"9000000021\",\"email\":\"asha@x.in\"},{\"id\":\"22\",\"mobile\":\"9000000022\"}]}");
        // The first page asks for 10 rows from offset 0; backend.last matches on host plus path
        // with its query, so the query is compared too.
        assertEquals("/dashboard/api/v5/users/list?limit=10&offset=0", backend.last("users/list").path);
        RecyclerView list = view(activity, R.id.list_rv);
        // Reaches the second row, whose user has no full_name, before the screen text is read.
        row(list, 1);
        String text = screenText(activity);
        // The second user has only a mobile number, so that number is what identifies it on
        // screen.
        assertTrue(text, text.contains("Asha Rao") && text.contains("9000000022"));

        // The search answer must be in place before typing, because the query request goes out
        // when the screen settles.
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v5/users/search", 200,
                "{\"status\":\"success\",\"data\":[{\"id\":\"22\",\"full_name\":\"Ravi Kumar\"}]}");
        shadowOf(activity).clickMenuItem(R.id.action_search);
        MaterialSearchView search = view(activity, R.id.editTextSearch);
        ((EditText) search.getChildAt(0)).setText("ravi");
        settle();
        assertEquals("/dashboard/api/v5/users/search?search=ravi", backend.last("users/search").path);
        // The single search result replaces both listed users.
        assertEquals(1, list.getAdapter().getItemCount());

        // The result's warehouse button must start UserWarehouseActivity with the parceled user
        // under "userObject"; the name checked is the search result's, not a listed user's.
        row(list, 0).findViewById(R.id.warehouse_button).performClick();
        Intent next = nextStarted(activity);
        assertEquals(UserWarehouseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ravi Kumar", next.<UserObject>getParcelableExtra("userObject").getFull_name());
    }

    @Test
    public void aSecondSearchSentBeforeTheFirstAnswersReplacesItsResults() {
        // Both queries are typed before anything settles; backend.last returns only the latest
        // search call, so an earlier "r" request is allowed but only "ra" must be the last one.
        AllUsersActivity activity = users("{\"status\":\"success\",\"data\":[{\"id\":\"21\",\"full_name\":\"Asha Rao\"}]}");
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v5/users/search", 200,
                "{\"status\":\"success\",\"data\":[{\"id\":\"22\",\"full_name\":\"Ravi Kumar\"}]}");
        shadowOf(activity).clickMenuItem(R.id.action_search);
        EditText query = (EditText) ((MaterialSearchView) view(activity, R.id.editTextSearch)).getChildAt(0);
        query.setText("r");
        query.setText("ra");
        settle();

        assertEquals("/dashboard/api/v5/users/search?search=ra", backend.last("users/search").path);
        // One row means the list shows the answer for the last query.
        assertEquals(1, ((RecyclerView) view(activity, R.id.list_rv)).getAdapter().getItemCount());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Builds exactly ten users, a full page for limit 10, so the screen has reason to ask for
        // more; for example i = 0 gives {"id":"30","full_name":"User 0"}, and every later entry
        // starts with a comma.
        StringBuilder ten = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            ten.append(i == 0 ? "" : ",").append("{\"id\":\"").append(30 + i).append("\",\"full_name\":\"User ").append(i).append("\"}");
        }
        AllUsersActivity activity = users("{\"status\":\"success\",\"data\":[" + ten + "]}");
        RecyclerView list = view(activity, R.id.list_rv);
        // Gives the list real bounds of 1000 by 600; without a measure and layout there is nothing
        // to scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 600);
        // Replaces the first page's answer on the same key with an empty page.
        backend.answer("GET", LIST, 200, "{\"status\":\"success\",\"data\":[]}");
        list.scrollBy(0, 100000);
        // Advances the main looper's clock by two seconds so work posted with a delay after the
        // scroll runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        // The offset is 10 because ten rows are already loaded.
        assertEquals("/dashboard/api/v5/users/list?limit=10&offset=10", backend.last("users/list").path);
        // An empty next page must end in this toast.
        assertEquals("No more data available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyListSaysThereAreNoUsers() {
        AllUsersActivity activity = users("{\"status\":\"success\",\"data\":[]}");
        assertTrue(screenText(activity).contains("There are no Users"));
    }
}
