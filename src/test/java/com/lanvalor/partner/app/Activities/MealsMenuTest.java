/*
 * Drives the meals-menu screens in Robolectric against a scripted backend. It covers listing a
 * cohort's menu, opening a meal's shift screen to update a date's availability, a refused update,
 * picking a product to add, and the product type filter. Helpers queue the canned replies each
 * screen asks for before starting it. Assertions then read back recorded request paths, headers
 * and JSON bodies, plus toasts and the intents started. ShiftMealAdapter keeps picked dates in
 * static lists, so they are emptied after every test.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.ShiftMealAdapter;
import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.Backend;

public class MealsMenuTest extends AppTestCase {

    /**
     * Shared base for the cohort, meals and shift endpoints on the menu host.
     */
    private static final String MENU = "api.partner-backend.example/dashboard/api/menu/";
    /**
     * Computed once per test instance; it is the one date in the canned menu.
     */
    private final String tomorrow = day(1);

    /**
     * The date offset days from today in yyyy-MM-dd on the device clock, so day(3) is three days
     * ahead. Tests compare it with request paths and bodies.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * A one-day, one-meal menu where only status varies. menuId 77 reappears in the update path,
     * and mvId 501 in the productId extra.
     */
    private String meals(String status) {
        return "{\"status\":\"" + status + "\",\"message\":\"ok\",\"data\":[{\"weekDay\":\"Tuesday\",\"date\":\"" + tomorrow
                + "\",\"shifts\":[{\"meals\":[{\"variantName\":\"Veg Thali\",\"imageId\":\"t.png\",\"shiftStartTime\":\"12:00:00\","
                + "\"shiftEndTime\":\"15:00:00\",\"menuId\":77,\"variantId\":5,\"mvId\":501}]}]}]}";
    }

    /**
     * Queues the cohort list and the meals before starting, so the requests the activity makes on
     * start are answered. Cohort 3 comes from this reply.
     */
    private MealsMenuActivity menu(String mealsStatus) {
        session("1");
        backend.answer("GET", MENU + "cohorts/all", 200, "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"list\":"
                + "[{\"cohortId\":3,\"cohortName\":\"Tech Park\",\"shiftTypeId\":2}]}}");
        backend.answer("GET", MENU + "meals/all", 200, meals(mealsStatus));
        return start(MealsMenuActivity.class);
    }

    /**
     * Starts the shift screen with the intent the previous screen sent; shift 4 is the only shift
     * it receives.
     */
    private ShiftActivity shift(Intent intent) {
        backend.answer("GET", MENU + "shifts/all", 200, "{\"status\":\"success\",\"data\":{\"list\":"
                + "[{\"id\":4,\"startTime\":\"12:00:00\",\"endTime\":\"15:00:00\"}]}}");
        backend.answer("GET", MENU + "meals/search", 200, meals("success"));
        return start(ShiftActivity.class, intent);
    }

    /**
     * Fetches the first shift row, then taps the date cell at position. The tests expect position
     * 3 to be day(3).
     */
    private void tapDate(ShiftActivity shift, int position) {
        row(view(shift, R.id.rv_shift_list), 0);
        row(view(shift, R.id.rv_shift_meal_list), position).findViewById(R.id.tv_date).performClick();
    }

    /**
     * The picked-date lists are static and would otherwise leak into the next test.
     */
    @After
    public void clearPickedDates() {
        ShiftMealAdapter.postCohortModelList.clear();
        ShiftMealAdapter.updateCohortModelList.clear();
    }

    @Test
    public void showsTheCohortsMenuAndUpdatesAMealsAvailability() throws Exception {
        MealsMenuActivity activity = menu("success");
        Backend.Call call = backend.last("menu/meals/all");
        // The meals request must carry the cohort from the cohort reply and start from today.
        assertTrue(call.path, call.path.endsWith("&cohortId=3") && call.path.contains("from=" + day(0)));
        assertEquals("test-token", call.headers.get("x-auth-token"));
        View title = row(view(activity, R.id.rv_meals_menu_title), 0);
        View meal = row(title.findViewById(R.id.rv_meals_menu_item), 0);
        assertTrue(screenText(activity).contains("Veg Thali"));

        meal.performClick();
        Intent next = nextStarted(activity);
        assertEquals("MealsMenu", next.getStringExtra("ComingFrom"));
        assertEquals("501", next.getStringExtra("productId"));
        ShiftActivity shift = shift(next);
        assertTrue(backend.last("menu/meals/search").path.contains("&cohortId=3&productId=501&shiftId=4"));
        // A meal opened from the menu gets the update label and, below, a PUT to its menuId.
        assertEquals("UPDATE AVAILABILITY", ShiftActivity.tv_confirm.getText().toString());

        // Queued before the taps so the confirm's request is answered.
        backend.answer("PUT", MENU + "meals/77", 200, "{\"status\":\"success\",\"message\":\"ok\"}");
        tapDate(shift, 3);
        shift.findViewById(R.id.tv_confirm).performClick();
        // Lets the queued request and its reply finish before the body is read.
        settle();
        JSONObject body = new JSONObject(backend.last("menu/meals/77").body);
        assertEquals(3, body.getInt("cohort_id"));
        assertEquals(4, body.getInt("shift_id"));
        assertTrue(body.getJSONArray("availability").toString().contains(day(3)));
        assertTrue(shift.isFinishing());
    }

    @Test
    public void aFailedAvailabilityUpdateShowsItsMessage() {
        MealsMenuActivity activity = menu("success");
        row(row(view(activity, R.id.rv_meals_menu_title), 0).findViewById(R.id.rv_meals_menu_item), 0).performClick();
        ShiftActivity shift = shift(nextStarted(activity));
        // A 200 reply with status "fail" shows its message and leaves the screen open.
        backend.answer("PUT", MENU + "meals/77", 200, "{\"status\":\"fail\",\"message\":\"Menu is locked\"}");
        tapDate(shift, 3);
        shift.findViewById(R.id.tv_confirm).performClick();
        settle();

        assertEquals("Menu is locked", ShadowToast.getTextOfLatestToast());
        assertFalse(shift.isFinishing());
    }

    @Test
    public void aProductPickedForTheMenuGetsItsShiftAvailability() throws Exception {
        MealsMenuActivity activity = menu("success");
        // Meal types and products come from a different host and are queued before the
        // select-product button is tapped.
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v5/meals/list/types", 200,
                "{\"data\":{\"list\":[{\"id\":\"1\",\"type\":\"Lunch\"}]}}");
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/menu/mvs/all", 200,
                "{\"data\":{\"list\":[{\"id\":601,\"variantName\":\"Paneer Wrap\",\"offerPrice\":\"80\"}]}}");
        activity.findViewById(R.id.fab_select_product).performClick();
        SelectProductActivity select = start(SelectProductActivity.class, nextStarted(activity));
        // The first page asks for 10 products from offset 0.
        assertEquals("/dashboard/api/menu/mvs/all?limit=10&offset=0", backend.last("menu/mvs/all").path);
        RecyclerView products = view(select, R.id.rv_product);
        row(products, 0).performClick();
        assertTrue(screenText(select).contains("Paneer Wrap"));
        Intent next = nextStarted(select);
        assertEquals("SelectProduct", next.getStringExtra("ComingFrom"));

        ShiftActivity shift = shift(next);
        // A product picked from SelectProduct gets the confirm label and, below, a POST instead of
        // a PUT.
        assertEquals("CONFIRM AVAILABILITY", ShiftActivity.tv_confirm.getText().toString());
        backend.answer("POST", MENU + "meals", 200, "{\"status\":\"success\",\"message\":\"ok\"}");
        tapDate(shift, 3);
        shift.findViewById(R.id.tv_confirm).performClick();
        settle();
        // A new product is sent as its mvId plus one cohort entry per picked date.
        JSONObject body = new JSONObject(backend.last("dashboard/api/menu/meals").body);
        assertEquals(601, body.getInt("mvId"));
        JSONObject cohort = body.getJSONArray("cohorts").getJSONObject(0);
        assertEquals(3, cohort.getInt("cohort_id"));
        assertEquals(day(3), cohort.getString("available_date"));
    }

    @Test
    public void aPickedMealTypeFiltersTheProducts() {
        session("1");
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v5/meals/list/types", 200,
                "{\"data\":{\"list\":[{\"id\":\"1\",\"type\":\"Lunch\"}]}}");
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/menu/mvs/all", 200, "{\"data\":{\"list\":[]}}");
        SelectProductActivity select = start(SelectProductActivity.class);
        ((android.widget.Spinner) view(select, R.id.spinner_mealType)).setSelection(0);
        settle();
        assertEquals("/dashboard/api/menu/mvs/all?limit=10&offset=0&mealType=Lunch", backend.last("menu/mvs/all").path);
        assertEquals(View.VISIBLE, view(select, R.id.tv_no_product_found).getVisibility());
    }

    @Test
    public void aMenuWithNoMealsSaysSo() {
        // A "failure" status on the meals reply hides the list and shows the empty text.
        MealsMenuActivity activity = menu("failure");
        assertEquals(View.VISIBLE, view(activity, R.id.tv_no_meal_found).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.rv_meals_menu_title).getVisibility());
    }
}
