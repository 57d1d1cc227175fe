/*
 * Tests the screen that connects the ticketing feature to Asana through its OAuth token endpoint.
 * Every test starts signed in with session "5" and keeps the returned SaveDataManager; the access
 * token, refresh token and user id stored in it are what the assertions read back. submit opens
 * the activity, pastes a code and presses submit. The refresh tests instead preload stored tokens
 * and only start the activity, because startup alone triggers the refresh. Success ends with
 * TicketingSystemActivity started, while an empty code, a refused code or a refused refresh shows
 * a toast and starts nothing.
 */
package com.lanvalor.partner.app.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TicketConnectAsanaTest extends AppTestCase {

    /**
     * Token endpoint fragment, used both to script answers and to find the recorded POST.
     */
    static final String TOKEN = "app.asana.com/-/oauth_token";

    /**
     * Session store for the signed-in user; the Asana values are checked here after each flow.
     */
    private SaveDataManager data;

    @Before
    public void signedIn() throws Exception {
        data = session("5");
    }

    private AsanaAuthActivity submit(String code) {
        AsanaAuthActivity connect = start(AsanaAuthActivity.class);
        ((EditText) view(connect, R.id.code_value)).setText(code);
        click(connect, R.id.submit);
        return connect;
    }

    @Test
    public void thePastedCodeIsExchangedAndTheTokensAreKeptForTheTicketScreens() {
        backend.answer("POST", TOKEN, 200, "{\"access_token\":\"A-1\",\"refresh_token\":\"R-1\",\"data\":{\"gid\":\"U1\",\"name\":\"Asha\"}}");
        AsanaAuthActivity connect = submit("code-42");

        // The code exchange sends its form values in the request path: grant_type
        // authorization_code and, last, the pasted code.
        assertTrue(backend.last(TOKEN).path.contains("grant_type=authorization_code"));
        assertTrue(backend.last(TOKEN).path.endsWith("&code=code-42"));
        assertEquals("A-1", data.getAsanaAccessToken());
        assertEquals("R-1", data.getAsanaRefreshToken());
        // The reply's data.gid is stored as the user id alongside both tokens.
        assertEquals("U1", data.getAsanaUserGid());
        // nextStarted gives the intent the activity launched next, or null when it launched
        // nothing, as the refusal tests rely on.
        assertEquals(TicketingSystemActivity.class.getName(), nextStarted(connect).getComponent().getClassName());
    }

    @Test
    public void anEmptyCodeShowsItsMessageAndSendsNothing() {
        // No answer is queued: the empty check must stop the flow before any token request, so
        // backend.last(TOKEN) stays null.
        submit("");

        assertEquals("Please enter the authorization code", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last(TOKEN));
    }

    @Test
    public void aRefusedCodeStoresNothing() {
        // HTTP 400 with an OAuth error body; the screen shows its own toast instead of the server
        // text and leaves the access token unset.
        backend.answer("POST", TOKEN, 400, "{\"error\":\"invalid_grant\"}");
        AsanaAuthActivity connect = submit("old");

        assertEquals("Invalid authorization code", ShadowToast.getTextOfLatestToast());
        assertNull(data.getAsanaAccessToken());
        assertNull(nextStarted(connect));
    }

    @Test
    public void aStoredConnectionIsRefreshedBeforeGoingOn() {
        // A stored access token plus a refresh token puts the activity on the refresh path as soon
        // as it starts, with no code typed.
        data.setAsanaAccessToken("expired");
        data.setAsanaRefreshToken("R-1");
        backend.answer("POST", TOKEN, 200, "{\"access_token\":\"A-2\"}");
        AsanaAuthActivity connect = start(AsanaAuthActivity.class);

        // Refresh ends the path with grant_type refresh_token, the client values, the out-of-band
        // redirect uri and the stored refresh token R-1, in that order.
        assertTrue(backend.last(TOKEN).path.endsWith("grant_type=refresh_token&client_id=YOUR_ASANA_CLIENT_ID"
                + "&client_secret=YOUR_ASANA_CLIENT_SECRET&redirect_uri=urn:ietf:wg:oauth:2.0:oob&refresh_token=R-1"));
        // The refresh reply holds only access_token, and it replaces the stored "expired" value.
        assertEquals("A-2", data.getAsanaAccessToken());
        assertEquals(TicketingSystemActivity.class.getName(), nextStarted(connect).getComponent().getClassName());
    }

    @Test
    public void aRefusedRefreshAsksToConnectAgain() {
        // No refresh token is set here; with the request refused the user is asked to reconnect
        // and stays on this screen.
        data.setAsanaAccessToken("expired");
        backend.answer("POST", TOKEN, 400, "{\"error\":\"invalid_grant\"}");
        AsanaAuthActivity connect = start(AsanaAuthActivity.class);

        assertEquals("Please connect Asana again", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(connect));
    }
}
