/*
 * Robolectric tests of the attendance flow started from HomeActivity. home() stores the Attendance
 * flag and stubs the last check-in state and the distance setting before starting Home.
 * attendance() checks that Home opened AttandenceBaseActivity, gives the device a GPS fix at
 * 18.52,73.85, starts the screen and runs the location service it asked for by hand. Each flow
 * then taps a location type, answers the list request and taps a place. It checks the saved
 * request, the screen that follows and the stored tokens. Static fields are reset first because
 * they outlive a test.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.laidOut;
import static com.lanvalor.partner.app.Screens.row;
import static com.lanvalor.partner.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;


import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Service.GetMyLocationService;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class AttendanceTest extends AppTestCase {

    /**
     * Prefix of the place-list requests. The tests append type, radius and position, as in
     * warehouse/500/18.52/73.85, where 500 is the condition_value from the config answer and the
     * rest is the simulated fix.
     */
    private static final String LIST = "api-prod.partner-app.example/partner/api/v1/attendence/";
    private static final String SAVE = "api.vendhub.example/partner/api/v1/attendence/location-details";
    /**
     * Far Store comes first in this answer, yet the check-in test expects Near Store (id 22, lat
     * 18.53) in the first row of places.
     */
    private static final String WAREHOUSES = "{\"status\":\"success\",\"message\":\"ok\",\"data\":["
            + "{\"id\":21,\"warehouseId\":{\"name\":\"Far Store\",\"warehourse_address_id\":{\"lat\":18.90,\"lng\":73.85}}},"
            + "{\"id\":22,\"warehouseId\":{\"name\":\"Near Store\",\"warehourse_address_id\":{\"lat\":18.53,\"lng\":73.85}}}]}";
    private static final String MACHINES = "{\"status\":\"success\",\"message\":\"ok\",\"data\":["
            + "{\"id\":31,\"vendingMachineId\":{\"name\":\"Tower A\",\"vendingMachineAddress\":{\"lat\":18.52,\"lng\":73.86}}}]}";

    @Before
    public void freshStatics() {
        HomeTest.freshStatics();
    }

    /** Home of an attendance user whose last check-in state is the given one. */
    private HomeActivity home(boolean checkedIn) {
        // Turns on the Attendance flag; the last-checkin path and the saved body both carry user
        // id 7.
        HomeTest.permitted(session("5"), "Attendance");
        // true shows Check Out on Home and false shows Check In, so this answer picks which button
        // the test can click.
        backend.answer("GET", HomeTest.ATTENDANCE + "last-checkin/7", 200, "{\"status\":\"success\",\"data\":" + checkedIn + "}");
        // The condition_value 500 becomes the radius in each list request and comes back in the
        // saved body.
        backend.answer("GET", "s3.ap-south-1.amazonaws.com/partner-assets/dcprod/config/partner_app_config/location_condition.txt",
                200, "{\"condition_value\":500}");
        return start(HomeActivity.class);
    }

    /** Opens the attendance screen the way Home started it, with the device at 18.52,73.85. */
    private AttandenceBaseActivity attendance(Intent fromHome) {
        assertEquals(AttandenceBaseActivity.class.getName(), fromHome.getComponent().getClassName());
        // Permission, an enabled GPS provider and a fresh fix are all in place before the screen
        // is started.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        AttandenceBaseActivity screen = start(AttandenceBaseActivity.class, fromHome);
        // Robolectric only records started services, so the service is built from the recorded
        // intent and its onCreate and onStartCommand are run here.
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(GetMyLocationService.class, service).create().startCommand(0, 1);
        settle();
        return screen;
    }

    /**
     * Clicks a view inside one row of a list, then settles so that the work the click causes is
     * done before the caller checks it.
     */
    private void tapRow(AttandenceBaseActivity screen, int list, int position, int target) {
        row(screen.findViewById(list), position).findViewById(target).performClick();
        settle();
    }

    @Test
    public void checkInAtTheNearestWarehouseSavesItWithTheDevicesPosition() throws Exception {
        HomeActivity home = home(false);
        click(home, R.id.check_in_button);
        AttandenceBaseActivity screen = attendance(nextStarted(home));
        assertTrue(screenText(screen).contains("Choose CheckIn Location"));
        // Registered before the first row of the type list is tapped, which asks for warehouses.
        backend.answer("GET", LIST + "warehouse/500/18.52/73.85", 200, WAREHOUSES);

        tapRow(screen, R.id.list_of_locations_rv, 0, R.id.location_relative_layout);
        assertEquals("Near Store", text(row(screen.findViewById(R.id.list_of_chekIn_locations_rv), 0), R.id.location_name));
        backend.answer("POST", SAVE, 200, "{\"status\":\"success\",\"message\":\"saved\"}");
        tapRow(screen, R.id.list_of_chekIn_locations_rv, 0, R.id.location_layout);

        Backend.Call save = backend.last(SAVE);
        JSONObject body = new JSONObject(save.body);
        // The body pairs the user (7) and the chosen place (22) with the device position (df_lat,
        // df_lng) and the place's latitude 18.53. location_type is 1 here and 2 in the machine
        // check-out.
        assertEquals(7, body.getInt("dashboard_user_id"));
        assertEquals(22, body.getInt("entities_attributes_id"));
        assertEquals(18.52, body.getDouble("df_lat"), 1e-9);
        assertEquals(73.85, body.getDouble("df_lng"), 1e-9);
        assertEquals(18.53, body.getDouble("entity_lat"), 1e-9);
        assertEquals(500, body.getInt("condition_value"));
        assertEquals(1, body.getInt("location_type"));
        assertEquals("test-token", save.headers.get("x-auth-token"));
        // A successful save returns to Home and finishes the attendance screen.
        assertEquals(HomeActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void checkOutAtAMachineSendsACheckOut() throws Exception {
        HomeActivity home = home(true);
        click(home, R.id.check_out_button);
        AttandenceBaseActivity screen = attendance(nextStarted(home));
        assertTrue(screenText(screen).contains("Choose CheckOut Location"));
        backend.answer("GET", LIST + "vendingmachine/500/18.52/73.85", 200, MACHINES);
        // Row 2 of the type list asks for vending machines instead of warehouses.
        tapRow(screen, R.id.list_of_locations_rv, 2, R.id.location_relative_layout);
        backend.answer("POST", SAVE, 200, "{\"status\":\"success\",\"message\":\"saved\"}");

        tapRow(screen, R.id.list_of_chekIn_locations_rv, 0, R.id.location_layout);

        JSONObject body = new JSONObject(backend.last(SAVE).body);
        assertEquals(31, body.getInt("entities_attributes_id"));
        assertEquals(2, body.getInt("location_type"));
        assertEquals(HomeActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Checking out keeps the session token; only the logout flow clears it.
        assertEquals("test-token", SaveDataManager.getInstance(app).getOauthToken());
    }

    /**
     * An error status carries no state, and Home then shows Check Out and hides Check In.
     */
    @Test
    public void anUnreadableCheckInStateCountsAsCheckedIn() {
        HomeTest.permitted(session("5"), "Attendance");
        backend.answer("GET", HomeTest.ATTENDANCE + "last-checkin/7", 200, "{\"status\":\"error\"}");
        HomeActivity home = start(HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.check_out_button).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.check_in_button).getVisibility());
    }

    /**
     * A 200 answer whose status is fail shows its message as a toast and starts no screen.
     */
    @Test
    public void aRefusedCheckInShowsTheServersMessageAndStays() {
        HomeActivity home = home(false);
        click(home, R.id.check_in_button);
        AttandenceBaseActivity screen = attendance(nextStarted(home));
        backend.answer("GET", LIST + "warehouse/500/18.52/73.85", 200, WAREHOUSES);
        tapRow(screen, R.id.list_of_locations_rv, 0, R.id.location_relative_layout);
        backend.answer("POST", SAVE, 200, "{\"status\":\"fail\",\"message\":\"Too far from the place\"}");

        tapRow(screen, R.id.list_of_chekIn_locations_rv, 0, R.id.location_layout);

        assertEquals("Too far from the place", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
    }

    /**
     * Logout while checked in first opens the check-out screen. Only after the save succeeds does
     * Login start, with the token cleared.
     */
    @Test
    public void logoutOfAnAttendanceUserChecksOutThenLogsOut() {
        HomeActivity home = home(true);
        HomeTest.drawer(home, "Logout", null);
        AttandenceBaseActivity screen = attendance(nextStarted(home));
        assertTrue(screenText(screen).contains("Choose CheckOut Location"));
        backend.answer("GET", LIST + "warehouse/500/18.52/73.85", 200, WAREHOUSES);
        tapRow(screen, R.id.list_of_locations_rv, 0, R.id.location_relative_layout);
        backend.answer("POST", SAVE, 200, "{\"status\":\"success\",\"message\":\"saved\"}");

        tapRow(screen, R.id.list_of_chekIn_locations_rv, 0, R.id.location_layout);

        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertNull(SaveDataManager.getInstance(app).getOauthToken());
    }

    /**
     * Without the Attendance flag, logout skips the check-out, starts Login, finishes Home and
     * clears both the session and FCM tokens.
     */
    @Test
    public void logoutWithoutAttendanceGoesStraightToLogIn() {
        SaveDataManager data = HomeTest.permitted(session("5"));
        data.setFcmToken("fcm-1");
        HomeActivity home = start(HomeActivity.class);

        HomeTest.drawer(home, "Logout", null);

        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertNull(data.getOauthToken());
        assertNull(data.getFcmToken());
    }

    /**
     * The activities answer is stubbed before Home starts. The paged answer (page 0, limit 30) is
     * stubbed before the timeline card opens the history screen, which must list the warehouse and
     * a Check-in entry.
     */
    @Test
    public void theTimelineCardOpensTheActivityHistory() {
        backend.answer("GET", HomeTest.ATTENDANCE + "activities/7", 200, HomeTest.ACTIVITIES);
        HomeActivity home = home(true);
        backend.answer("GET", "api-prod.partner-service.example/partner/api/v1/attendence/user/activities-all/7/page=0/limit=30",
                200, HomeTest.ACTIVITIES);
        click(home, R.id.start_view_layout);

        Intent next = nextStarted(home);
        assertEquals(AllTaskActivity.class.getName(), next.getComponent().getClassName());
        AllTaskActivity history = start(AllTaskActivity.class, next);
        laidOut(history.findViewById(R.id.all_task_rv));
        String screen = screenText(history);
        assertTrue(screen, screen.contains("Central Warehouse"));
        assertTrue(screen, screen.contains("Check-in"));
    }
}
