/*
 * Tests handing a prepared kit from one user to another. KitTransferActivity shows the kit and a
 * QR code, and HomeActivity, for a user with kitting_refilling, receives the scanned text and
 * posts a transfer. decode reads the QR back from the rendered bitmap with ZXing, so the scanned
 * text is the code actually shown rather than a literal typed into the test. homeScanning and
 * scanned replay the scanner's result into Home. A further test covers Home's pending-kit list and
 * its buttons for kitting and direct refill.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.PendingKit;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class KitTransferTest extends AppTestCase {

    private static final String TRANSFER = "api-prod.partner.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/transfer";

    /**
     * The fields set here make up the QR text: machine 12, kit 55, owner 7 and code K-55.
     */
    private static PendingKit kit() {
        PendingKit kit = new PendingKit();
        kit.setId(55);
        kit.setVending_machine_id(12);
        kit.setVending_machine_name("Lobby");
        kit.setKit_code("K-55");
        kit.setDashboard_user_current_owner_id(7);
        return kit;
    }

    /**
     * Copies the ImageView's bitmap into an ARGB pixel array, binarizes it and runs the QR reader.
     * This throws a ZXing exception if no code is found, or a ClassCastException if the drawable
     * is not a BitmapDrawable.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Home as a refiller sees it; "Receive kit" of the pending kits' popup menu starts the scanner. */
    private HomeActivity homeScanning() {
        session("4").setUserPermission("{\"kitting_refilling\":1}");
        HomeActivity home = start(HomeActivity.class);
        // Calling onMenuItemClick directly skips showing the popup; a RoboMenuItem carrying the
        // receive_kit id is enough to start the scanner.
        home.onMenuItemClick(new RoboMenuItem(R.id.receive_kit));
        return home;
    }

    /**
     * Takes the scanner intent Home started and returns RESULT_OK with the text under ZXing's
     * result extra, as a real scan would. It then settles so the transfer that the result sends
     * has its reply before the caller checks.
     */
    private void scanned(HomeActivity home, String text) {
        Intent scanner = nextStarted(home);
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text));
        settle();
    }

    @Test
    public void theKitsQrCodeHandsItToTheScanningRefiller() throws Exception {
        session("4");
        KitTransferActivity transfer = start(KitTransferActivity.class,
                new Intent(app, KitTransferActivity.class).putExtra("KitObject", kit()));
        // The title joins the machine name and id as "Lobby (VM-12)".
        assertEquals("Lobby (VM-12)", ((TextView) view(transfer, R.id.vm_name)).getText().toString());
        assertEquals("Kit Code : K-55", ((TextView) view(transfer, R.id.kit_code)).getText().toString());
        String qr = decode(view(transfer, R.id.qr_code));
        // The QR text is machine id, kit id, owner id and code joined by @. The transfer body
        // below carries the same four values as vmId, kitId, transferFrom and kitCode.
        assertEquals("12@55@7@K-55", qr);

        HomeActivity home = homeScanning();
        backend.answer("POST", TRANSFER, 200, "{\"status\":\"success\",\"message\":\"Kit received\"}");
        scanned(home, qr);

        JSONObject sent = new JSONObject(backend.last("/kits/transfer").body);
        assertEquals(12, sent.getInt("vmId"));
        assertEquals(55, sent.getInt("kitId"));
        assertEquals(7, sent.getInt("transferFrom"));
        assertEquals("K-55", sent.getString("kitCode"));
        // On success the toast prefixes the server message with "Kit Transfer: ", and Home starts
        // a new HomeActivity and finishes itself.
        assertEquals("Kit Transfer: Kit received", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void homesPendingKitOpensItsTransferAndTheButtonsOpenKittingAndDirectRefill() {
        // Both flags are set and both start-up replies are registered before Home starts. The
        // activities URL ends with user id 7.
        SaveDataManager data = session("4");
        data.setKittingRefilling("1");
        data.setAttendance("1");
        backend.answer("GET", "api-prod.partner.example/partner/api/v1/attendence/user/activities/7", 200,
                "{\"status\":\"success\",\"message\":\"ok\",\"data\":[{\"id\":31,\"dashboard_user_id\":7,\"location_type\":\"1\","
                        + "\"createdAt\":\"2026-12-14T09:05:00.000+0000\",\"entityAttributesModel\":{\"warehouseId\":{\"id\":2,\"name\":\"WH\"}}}]}");
        backend.answer("GET", "api-prod.partner.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/pending", 200,
                "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"kits\":[{\"id\":41,\"kit_code\":\"KIT-41\","
                        + "\"vending_machine_id\":12,\"vending_machine_name\":\"Lobby\",\"dashboard_user_current_owner_id\":7}]}}");
        HomeActivity home = start(HomeActivity.class);
        // laidOut comes first, because a RecyclerView has child rows to click only after layout.
        RecyclerView pending = laidOut(view(home, R.id.list_of_pending_refills_rv));
        // Clicking the pending row selects kit 41 and shows the transfer bar. The transfer button
        // then passes that kit as a Serializable PendingKit extra.
        pending.getChildAt(0).findViewById(R.id.pending_layout).performClick();
        assertEquals(View.VISIBLE, view(home, R.id.kit_transfer_bottombar).getVisibility());

        click(home, R.id.transfer_kit_tv);
        Intent transfer = nextStarted(home);
        assertEquals(KitTransferActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals(Integer.valueOf(41), ((PendingKit) transfer.getSerializableExtra("KitObject")).getId());

        // A second Home instance is used to check the two buttons.
        HomeActivity again = start(HomeActivity.class);
        click(again, R.id.kit_prepare_btn);
        assertEquals(VendingMachineNewActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        click(again, R.id.direct_refill_btn);
        Intent direct = nextStarted(again);
        assertEquals(VmActivity.class.getName(), direct.getComponent().getClassName());
        // Direct refill opens VmActivity and tells it its caller through the "from" extra, the
        // same extra the audit test sets to "audit".
        assertEquals("directRefill", direct.getStringExtra("from"));
    }

    @Test
    public void aRefusedTransferShowsTheServersMessage() {
        HomeActivity home = homeScanning();
        // A refused transfer shows the server's message in an alert.
        backend.answer("POST", TRANSFER, 200, "{\"status\":\"failure\",\"message\":\"Kit already received\"}");
        scanned(home, "12@55@7@K-55");

        assertEquals("Kit already received", alertText());
    }
}
