/*
 * Tests LoginActivity. A login POST returns a token that is passed to a permissions POST, and both
 * results are stored through SaveDataManager before Home opens. The tests also cover refusal,
 * empty fields, the direct jump to Home when a session exists, and the logout that a 401 reply
 * triggers. HomeTest.freshStatics runs before every test here.
 */
package com.lanvalor.partner.app.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class LoginTest extends AppTestCase {

    /**
     * These are full request targets, and this file's backend.last lookups pass the same full
     * strings.
     */
    static final String LOGIN = "api.vendingservice.example/dashboard/api/v2/admin/login";
    static final String PERMISSIONS = "api.partner-service.example/dashboard/api/v2/admin/auth/permissions";

    @Before
    public void freshStatics() {
        HomeTest.freshStatics();
    }

    /**
     * Starts a new LoginActivity on each call, fills both fields and clicks login. Callers
     * register replies first because the click sends the request.
     */
    private LoginActivity logIn(String email, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) view(login, R.id.email)).setText(email);
        ((EditText) view(login, R.id.password)).setText(password);
        click(login, R.id.login_button);
        return login;
    }

    @Test
    public void logInStoresTheSessionFetchesTheFlagsAndOpensHome() throws Exception {
        // The reply gives token tok-9, role 4 named Driver, user id 31 and a userPermissions
        // object. The permissions reply then gives string flags.
        backend.answer("POST", LOGIN, 200, "{\"status\":\"success\",\"message\":\"ok\",\"token\":\"tok-9\",\"data\":{"
                + "\"userRole\":{\"id\":4,\"name\":\"Driver\"},\"userDetails\":{\"id\":31,\"full_name\":\"Asha\",\"mobile\":\"9000000031\"},"
                + "\"userPermissions\":{\"vm_allowed\":1}}}");
        backend.answer("POST", PERMISSIONS, 200, "{\"status\":\"success\",\"data\":{\"attendance\":\"1\",\"view_brands\":\"1\",\"vm_sales\":\"0\"}}");

        LoginActivity login = logIn("asha@lanvalor.example", "pw1");

        JSONObject sent = new JSONObject(backend.last(LOGIN).body);
        assertEquals("asha@lanvalor.example", sent.getString("email"));
        assertEquals("pw1", sent.getString("password"));
        // The permissions call sends the new token in its body as access-token, so it can only
        // follow a login that returned one.
        assertEquals("tok-9", new JSONObject(backend.last(PERMISSIONS).body).getString("access-token"));
        SaveDataManager data = SaveDataManager.getInstance(app);
        assertEquals("tok-9", data.getOauthToken());
        assertEquals("31", data.getUserId());
        assertEquals("4", data.getUserRoleId());
        assertEquals("Driver", data.getUserRoleName());
        // userPermissions is stored as a JSON string and parsed back here.
        assertEquals(1, new JSONObject(data.getUserPermission()).getInt("vm_allowed"));
        assertEquals("1", data.getAttendance());
        assertEquals("1", data.getViewBrands());
        // vm_sales is kept as the string "0", not dropped.
        assertEquals("0", data.getVmSales());
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aRefusedLogInShowsTheServersMessageAndStays() {
        // Status "fail" under HTTP 200 is a refusal: a toast shows the message, and there is no
        // permissions call, no stored token and no navigation.
        backend.answer("POST", LOGIN, 200, "{\"status\":\"fail\",\"message\":\"Invalid email or password\"}");

        LoginActivity login = logIn("asha@lanvalor.example", "wrong");

        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));
        assertNull(backend.last(PERMISSIONS));
        assertNull(SaveDataManager.getInstance(app).getOauthToken());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnythingIsSent() {
        // Email is checked before password, and neither empty case reaches the network.
        logIn("", "pw1");
        assertEquals("Please enter your email", ShadowToast.getTextOfLatestToast());
        logIn("asha@lanvalor.example", "");
        assertEquals("Please enter your password", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last(LOGIN));
    }

    @Test
    public void aFailedPermissionCallStillOpensHomeWithEveryFlagOff() {
        backend.answer("POST", LOGIN, 200, "{\"status\":\"success\",\"token\":\"tok-9\",\"data\":{\"userRole\":{\"id\":4}}}");
        backend.answer("POST", PERMISSIONS, 200, "{\"status\":\"error\",\"message\":\"no role\"}");
        // Attendance is preset to "1" to show that a failed permissions call resets it to "0"
        // rather than keeping the old value.
        SaveDataManager.getInstance(app).setAttendance("1");

        LoginActivity login = logIn("asha@lanvalor.example", "pw1");

        assertEquals("0", SaveDataManager.getInstance(app).getAttendance());
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void aStoredSessionGoesStraightToHome() {
        // With a stored session, LoginActivity forwards to Home and finishes.
        session("5");
        LoginActivity login = start(LoginActivity.class);
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void a401FromAnyCallLogsTheUserOut() {
        // With Attendance granted through HomeTest.permitted, Home's start-up check-in request for
        // user 7 gets a 401.
        HomeTest.permitted(session("5"), "Attendance");
        backend.answer("GET", "api-prod.partner.example/partner/api/v1/attendence/user/last-checkin/7", 401, "{}");

        start(HomeActivity.class);

        // The started login intent is read from the application's shadow. It must carry
        // FLAG_ACTIVITY_CLEAR_TASK, and the token must be gone.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(SaveDataManager.getInstance(app).getOauthToken());
    }
}
