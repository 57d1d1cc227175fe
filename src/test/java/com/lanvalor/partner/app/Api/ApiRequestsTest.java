/*
 * Runs each request class directly against the backend and checks the answer the listener gets and
 * what was sent. The listener results are collected into a shared list, and settle() waits until
 * the background task and its callback have run. The tests cover a plain GET with its token
 * header, a 403 on POST turned into fail, a 401 on PUT that clears the token and restarts at
 * login, and the bearer headers of the two other request types.
 */
package com.lanvalor.partner.app.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvalor.partner.app.Activities.LoginActivity;
import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

public class ApiRequestsTest extends AppTestCase {

    /**
     * Collects listener results in arrival order; JUnit builds a new test instance per test, so
     * the list starts empty each time.
     */
    private final List<String> results = new ArrayList<>();

    @Test
    public void getBringsTheBodyBackWithTheTokenInItsSlot() {
        backend.answer("GET", "api.vendhub.example/items", 200, "{\"status\":\"success\"}");
        GetRequest request = new GetRequest(app);
        request.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            public void onPreExecuteConcluded() {
            }

            public void onPostExecuteConcluded(String result) {
                results.add(result);
            }
        });
        // Arguments are url, body, an empty third value and the token; the token is expected in
        // x-auth-token.
        request.execute("https://api.vendhub.example/items?limit=2", "", "", "the-token");
        settle();

        assertEquals("[{\"status\":\"success\"}]", results.toString());
        Backend.Call call = backend.last("/items");
        // The recorded path keeps the query, although the answer was matched without it.
        assertEquals("/items?limit=2", call.path);
        assertEquals("the-token", call.headers.get("x-auth-token"));
    }

    @Test
    public void forbiddenGivesFail() {
        backend.answer("POST", "api.vendhub.example/orders", 403, "{}");
        PostRequest request = new PostRequest(app);
        request.setListener(new PostRequest.MyAsyncTaskListener() {
            public void onPostExecuteConcluded(String result) {
                results.add(result);
            }

            public void onPreExecuteConcluded() {
            }
        });
        // A 403 reaches the listener as the string fail, and the body was still sent exactly as
        // given.
        request.execute("https://api.vendhub.example/orders", "{\"id\":1}", "", "t");
        settle();

        assertEquals("[fail]", results.toString());
        assertEquals("{\"id\":1}", backend.last("/orders").body);
    }

    @Test
    public void unauthorisedLogsTheUserOut() {
        SaveDataManager.getInstance(app).setOauthToken("old");
        backend.answer("PUT", "api.vendhub.example/slots", 401, "{}");
        PutRequest request = new PutRequest(app);
        request.setListener(new PutRequest.MyAsyncTaskListener() {
            public void onPostExecuteConcluded(String result) {
                results.add(String.valueOf(result));
            }

            public void onPreExecuteConcluded() {
            }
        });
        // The answer is keyed on the slots path of that host, so this replaced URL must reach that
        // host and path to get the 401.
        request.execute(ConstantsUrl.BASE_URL_ATTENDENCE.replace("/partner", "/slots"), "{}", "", "old");
        settle();

        // On a 401 the listener gets null, the stored token is cleared and the login screen
        // starts.
        assertEquals("[null]", results.toString());
        assertNull(SaveDataManager.getInstance(app).getOauthToken());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking with the flags checks that every reset flag is set while allowing extra ones.
        assertEquals(ConstantsUrl.RESET_INTENT_FLAGS, login.getFlags() & ConstantsUrl.RESET_INTENT_FLAGS);
    }

    @Test
    public void asanaAndAttendanceRequestsSendTheirBearerToken() {
        // GetAsanaRequest takes the token as its third argument and the attendance request as its
        // second. okhttp's Headers.get ignores case, so Authorization and authorization read the
        // same header.
        new GetAsanaRequest(app).execute("https://app.asana.com/api/1.0/tasks", "", "asana-token", "");
        new GetRequestAttendanceModule(app).execute("https://api.vendhub.example/partner/api/v1/x", "att-token", "");
        settle();

        assertEquals("Bearer asana-token", backend.last("/api/1.0/tasks").headers.get("Authorization"));
        assertEquals("Bearer att-token", backend.last("/api/v1/x").headers.get("authorization"));
    }
}
