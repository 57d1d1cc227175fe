/*
 * Drives VmActivity against answers registered on the backend. open() stores a role-2 session,
 * registers the machine list answer and starts the screen; names() and search() then read and
 * filter the rows it rendered. Each test follows one path out of the list: filtering, reaching the
 * list from the home drawer, opening a machine, starting a direct refill, or showing a server
 * error. Each path is checked through the requests the backend recorded and the intents the
 * activity started. Answers must be registered before start(), because start() settles and the
 * list request goes out during it.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.PendingKit;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

public class VmListTest extends AppTestCase {

    /**
     * Key for backend answers: host and path only, because the backend drops a GET's query string
     * when matching an answer.
     */
    private static final String ALL = "api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/all";
    /**
     * Two machines in server order. Only the first carries coordinates, an image and the remote
     * device and board ids, which aRowOpensTheMachineWithItsCodes expects to be passed on as
     * codes.
     */
    private static final String MACHINES = "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"list\":["
            + "{\"id\":12,\"name\":\"Lobby\",\"street\":\"MG Road\",\"city\":\"Pune\",\"state\":\"MH\",\"lat\":\"18.5\",\"lng\":\"73.8\","
            + "\"imageId\":\"vm.png\",\"remote_device_id\":\"DEV12\",\"remote_board_id\":\"B12\"},"
            + "{\"id\":34,\"name\":\"Canteen\",\"street\":\"Ring Road\",\"city\":\"Delhi\",\"state\":\"DL\"}]}}";

    /**
     * The list answer is registered before starting because start() settles and the screen's GET
     * is sent during it. A null from leaves the extra out entirely, as the drawer's intent does.
     */
    private VmActivity open(String from) {
        session("2");
        backend.answer("GET", ALL, 200, MACHINES);
        Intent intent = new Intent(app, VmActivity.class);
        if (from != null) {
            intent.putExtra("from", from);
        }
        return start(VmActivity.class, intent);
    }

    /**
     * Lays the list out on a 1080x4000 area first so the RecyclerView binds its rows. It reads
     * attached children, not adapter items, so only rows that fit on that area are counted; both
     * fixture rows do.
     */
    private List<String> names(VmActivity activity) {
        RecyclerView list = laidOut(view(activity, R.id.vm_list));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name_tv)).getText().toString());
        }
        return names;
    }

    /**
     * Opens the search view before typing so the text reaches its field, then settles so the
     * filtering and any request it triggers finish before the caller reads rows.
     */
    private void search(VmActivity activity, String text) {
        MaterialSearchView search = view(activity, R.id.editTextSearch);
        search.showSearch();
        ((EditText) search.getChildAt(0)).setText(text);
        settle();
    }

    @Test
    public void listsTheMachinesAndSearchesByNameOrByCity() {
        VmActivity activity = open(null);

        Backend.Call call = backend.last("/vendingmachines/all");
        assertEquals("GET", call.method);
        assertEquals("test-token", call.headers.get("x-auth-token"));
        // The order follows the server's list, not a sort.
        assertEquals("[Lobby, Canteen]", names(activity).toString());
        // The address line joins street, city and state with commas.
        assertTrue(screenText(activity).contains("MG Road, Pune, MH"));

        // The test expects matching on the name regardless of case: cant finds Canteen, while pune
        // finds nothing until the location box is ticked.
        search(activity, "cant");
        assertEquals("[Canteen]", names(activity).toString());
        search(activity, "pune");
        assertEquals("[]", names(activity).toString());

        // Ticking the box keeps the typed pune and filters again by city, so Lobby (city Pune)
        // comes back without retyping.
        activity.<android.widget.CheckBox>findViewById(R.id.location_check).performClick();
        settle();
        assertEquals("[Lobby]", names(activity).toString());
    }

    @Test
    public void theDrawersRefillEntryOpensTheMachineList() {
        // Role 4 plus the kitting_refilling permission is the state this test gives the drawer
        // before it looks for the Refill item.
        SaveDataManager data = session("4");
        data.setKittingRefilling("1");
        data.setUserPermission("{\"kitting_refilling\":1}");
        HomeActivity home = start(HomeActivity.class);
        HomeTest.drawer(home, "Vending Machine", "Refill");
        Intent list = nextStarted(home);
        assertEquals(VmActivity.class.getName(), list.getComponent().getClassName());
        // The drawer opens the plain list with no from extra, which is the same state open(null)
        // produces.
        assertEquals(null, list.getStringExtra("from"));
    }

    @Test
    public void aRowOpensTheMachineWithItsCodes() {
        VmActivity activity = open(null);
        // Called only so the list is laid out and getChildAt(0) below returns a bound row.
        names(activity);
        RecyclerView list = view(activity, R.id.vm_list);
        list.getChildAt(0).findViewById(R.id.all_channel_parent_view).performClick();

        Intent next = nextStarted(activity);
        assertEquals(VmDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The numeric id 12 and the fixture's remote ids arrive as string extras.
        assertEquals("12", next.getStringExtra("vmId"));
        assertEquals("Lobby", next.getStringExtra("vmName"));
        assertEquals("DEV12", next.getStringExtra("vmMachineCode"));
        assertEquals("B12", next.getStringExtra("vmKioskPassCode"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void directRefillStartsARefillForTheTappedMachine() throws Exception {
        // With from set to directRefill, tapping a row starts a refill instead of opening details.
        // The POST answer is on another host and is registered after open(), since only the click
        // sends it.
        VmActivity activity = open("directRefill");
        names(activity);
        backend.answer("POST", "api-prod.partner-dashboard.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/refills/start",
                200, "{\"status\":\"success\",\"message\":\"Refill started\",\"data\":{\"kitRefillId\":90,\"kitId\":56}}");
        RecyclerView list = view(activity, R.id.vm_list);
        list.getChildAt(0).findViewById(R.id.all_channel_parent_view).performClick();
        settle();

        JSONObject sent = new JSONObject(backend.last("/refills/start").body);
        assertEquals(12, sent.getInt("vmId"));
        // Accepts kitId either sent as JSON null or left out.
        assertTrue(sent.isNull("kitId") || !sent.has("kitId"));
        Intent next = nextStarted(activity);
        assertEquals(VMRefillingActivity.class.getName(), next.getComponent().getClassName());
        // kitRefillId 90 and kitId 56 come from the start answer, while the kit's machine name
        // comes from the tapped row.
        assertEquals(90, next.getIntExtra("kitRefillId", 0));
        PendingKit kit = (PendingKit) next.getSerializableExtra("KitObject");
        assertEquals(Integer.valueOf(56), kit.getId());
        assertEquals("Lobby", kit.getVending_machine_name());
    }

    @Test
    public void aFailedListShowsTheServersMessage() {
        session("2");
        // HTTP 200 with status error: the screen has to read the body's status, and the alert
        // shows the body's message.
        backend.answer("GET", ALL, 200, "{\"status\":\"error\",\"message\":\"No machines for this user\"}");
        start(VmActivity.class);

        assertEquals("No machines for this user", alertText());
    }
}
