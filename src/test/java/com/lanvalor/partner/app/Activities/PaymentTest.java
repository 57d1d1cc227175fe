/*
 * Robolectric tests that drive PaymentsActivity through each payment option against a stubbed
 * backend, then check the request bodies it sent and the screen it opened next. Each test
 * registers its backend answers before starting the activity, because the QR, capture and status
 * calls are made while the screen starts. The setup seeds static state on CheckOutActivity,
 * VmItemsActivity, ConstantsUrl and SaveDataManager, which the payment and dispense screens read.
 * It also routes RxJava's computation scheduler to a TestScheduler, so the payment countdown moves
 * only when a test advances it. The @After method undoes that routing.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.Variants;
import com.lanvalor.partner.app.Response.PaymentCaptureResponse;
import com.lanvalor.partner.app.Response.PaymentOptionResponse;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class PaymentTest extends AppTestCase {

    /**
     * Status-check endpoint. Every flow that reaches payment checking answers it, and the body
     * alone decides whether the screen keeps asking, shows a failure or opens the dispense.
     */
    private static final String COMPLETE = "api.partner-backend.example/payment/vm/payment/complete";
    /**
     * Paid status body. Its dcCode 4321 and order line L1 come back later as the dispense pin and
     * line id, and assertDispenseOpened checks the dcCode.
     */
    private static final String PAID = "{\"status\":\"success\",\"response\":{\"orderId\":\"ORD1\",\"dcCode\":\"4321\","
            + "\"orderItems\":[{\"orderLineItemId\":\"L1\"}]}}";
    /**
     * Image payload returned as the QR code path in the Paytm QR-generate answers.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    /**
     * Stands in for every computation scheduler, so timer ticks happen only inside
     * clock.advanceTimeBy calls.
     */
    private final TestScheduler clock = new TestScheduler();

    /**
     * Runs before every test, because all of this state is static and would otherwise carry over
     * from earlier tests.
     */
    @Before
    public void cartAndOptions() {
        // Any code that asks RxJava for the computation scheduler now gets clock. The five-minute
        // timeout test depends on this.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        session("3").setKioskVm("7");
        SaveDataManager.getInstance(app).setKioskVmKey("QzpC");
        // Three payment options keyed by id: 4 QR_PAYTM, 6 BHARAT_QR and 3 CORPORATE_OTP. The
        // UPI-switch test also uses ids 4 and 6 as the radio button view ids.
        PaymentOptionResponse options = new Gson().fromJson("{\"status\":\"success\",\"response\":[{\"paymentId\":\"4\","
                + "\"paymentName\":\"QR_PAYTM\"},{\"paymentId\":\"6\",\"paymentName\":\"BHARAT_QR\"},{\"paymentId\":\"3\","
                + "\"paymentName\":\"CORPORATE_OTP\"}]}", PaymentOptionResponse.class);
        CheckOutActivity.paymentOptionsList = options.getResponse();
        // The id-to-name map is rebuilt from the same list, so both static views of the options
        // agree.
        CheckOutActivity.hashMapPaymentOptionsByID = new HashMap<>();
        for (PaymentOptionResponse.PaymentOption option : options.getResponse()) {
            CheckOutActivity.hashMapPaymentOptionsByID.put(option.getPaymentId(), option.getPaymentName());
        }
        // Clears the flags that other tests set: mobileNumberError makes the corporate flow ask
        // for a number, and a captured response or otpSent makes it skip the capture call.
        CheckOutActivity.mobileNumberError = false;
        CheckOutActivity.paymentCaptureResponseGlobal = null;
        ConstantsUrl.otpSent = false;
        // One cart line keyed by variant 11, with quantity 2 in slot A1. The dispense confirmation
        // reports these as successCount 2 and slotIdentifier A1.
        Variants water = new Variants();
        water.setManufracturerVariantId("11");
        water.setSkuGroupId("11");
        water.setSlotIdentifer("A1");
        water.setQuantity("2");
        water.setProductName("Water");
        VmItemsActivity.stringVariantsHashMap = new HashMap<>();
        VmItemsActivity.stringVariantsHashMap.put("11", water);
    }

    @After
    public void resetRx() {
        // Restores RxJava's default schedulers, so clock does not leak into later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void paytmQrIsShownAndPaidStatusOpensTheDispense() {
        backend.answer("POST", "api-prod.partner-backend.example/order/paytm/qr/generate", 200,
                "{\"status\":\"success\",\"response\":{\"requestId\":\"R1\",\"orderId\":\"ORD1\",\"qrCode\":{\"path\":\"" + PNG + "\"}}}");
        backend.answer("POST", COMPLETE, 200, PAID);
        PaymentsActivity screen = pay("4", "QR_PAYTM", null);

        String qr = backend.last("paytm/qr/generate").body;
        assertTrue(qr, qr.contains("ORD1") && qr.contains("40"));
        assertEquals("7", backend.last("paytm/qr/generate").headers.get("vmId"));
        assertTrue(backend.last("payment/complete").body.contains("R1"));
        assertEquals(View.VISIBLE, view(screen, R.id.pay_info_parent).getVisibility());
        assertDispenseOpened(screen);
    }

    @Test
    public void theDispenseIsConfirmedForTheCartLines() {
        backend.answer("POST", "api-prod.partner-backend.example/order/paytm/qr/generate", 200,
                "{\"status\":\"success\",\"response\":{\"requestId\":\"R1\",\"orderId\":\"ORD1\",\"qrCode\":{\"path\":\"" + PNG + "\"}}}");
        backend.answer("POST", COMPLETE, 200, PAID);
        backend.answer("POST", "api.backend.example/partner/api/v1/order/complete", 200,
                "{\"status\":\"success\",\"message\":\"\",\"data\":{\"orderId\":\"ORD1\"}}");
        ProductDispenseActivity dispense = start(ProductDispenseActivity.class, nextStarted(pay("4", "QR_PAYTM", null)));

        String sent = backend.last("order/complete").body;
        assertTrue(sent, sent.contains("\"pin\":\"4321\"") && sent.contains("\"id\":\"L1\"")
                && sent.contains("\"successCount\":\"2\"") && sent.contains("\"slotIdentifier\":\"A1\""));
        assertEquals("Success", ((TextView) view(dispense, R.id.status)).getText().toString());
        // OK on the dispense result returns to the item list.
        click(dispense, R.id.btn_ok);
        assertEquals(VmItemsActivity.class.getName(), nextStarted(dispense).getComponent().getClassName());
    }

    @Test
    public void aRefusedDispenseShowsNotSuccess() {
        // Sets the static paid response directly, without going through a payment, because
        // ProductDispenseActivity reads it from there.
        PaymentsActivity.paymentCompleteResponse = new Gson().fromJson(PAID,
                com.lanvalor.partner.app.Response.PaymentCompleteResponse.class);
        backend.answer("POST", "api.backend.example/partner/api/v1/order/complete", 200,
                "{\"status\":\"failed\",\"message\":\"Slot jammed\"}");
        ProductDispenseActivity dispense = start(ProductDispenseActivity.class);

        assertEquals("Not Success", ((TextView) view(dispense, R.id.status)).getText().toString());
        assertEquals("Slot jammed", alertText());
    }

    @Test
    public void aPendingUpiPaymentIsAskedAgainForTheSameRequestUntilPaid() {
        backend.answer("POST", "api.partner-backend.example/payment/vm/payment/capture", 200,
                "{\"status\":\"success\",\"response\":{\"paymentId\":\"6\",\"orderId\":\"ORD1\",\"upiString\":\"upi://pay?pa=shop@bank\","
                        + "\"requestId\":\"R2\",\"vendingMachineId\":\"7\"}}");
        backend.answer("POST", COMPLETE, 200, "{\"status\":\"pending\"}");
        PaymentsActivity screen = org.robolectric.Robolectric.buildActivity(PaymentsActivity.class, extras("6", "BHARAT_QR", null)).setup().get();
        for (long end = System.currentTimeMillis() + 10000; statusCalls() < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(statusCalls() >= 3);
        backend.answer("POST", COMPLETE, 200, PAID);
        settle();
        assertTrue(backend.last("payment/complete").body, backend.last("payment/complete").body.contains("\"requestId\":\"R2\""));
        assertDispenseOpened(screen);
    }

    @Test
    public void aFailedStatusShowsItsMessageAndStays() {
        backend.answer("POST", "api-prod.partner-backend.example/order/paytm/qr/generate", 200,
                "{\"status\":\"success\",\"response\":{\"requestId\":\"R1\",\"orderId\":\"ORD1\",\"qrCode\":{\"path\":\"" + PNG + "\"}}}");
        backend.answer("POST", COMPLETE, 200, "{\"status\":\"failed\",\"statusMessage\":\"Payment declined\"}");
        PaymentsActivity screen = pay("4", "QR_PAYTM", null);

        assertEquals("Payment declined", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
    }

    @Test
    public void upiQrIsDrawnFromTheCaptureAndPaidStatusOpensTheDispense() {
        backend.answer("POST", "api.partner-backend.example/payment/vm/payment/capture", 200,
                "{\"status\":\"success\",\"response\":{\"paymentId\":\"6\",\"orderId\":\"ORD1\",\"upiString\":\"upi://pay?pa=shop@bank&am=40\","
                        + "\"requestId\":\"R2\",\"vendingMachineId\":\"7\"}}");
        backend.answer("POST", COMPLETE, 200, PAID);
        PaymentsActivity screen = pay("6", "BHARAT_QR", null);

        String capture = backend.last("payment/capture").body;
        assertTrue(capture, capture.contains("BHARAT_QR") && capture.contains("ORD1"));
        assertNotNull(((ImageView) view(screen, R.id.pay_qr_code_bharat)).getDrawable());
        assertTrue(backend.last("payment/complete").body.contains("R2"));
        assertDispenseOpened(screen);
    }

    @Test
    public void corporateOtpIsSubmittedAndPaidOpensTheDispense() {
        otpSentFromCheckout();
        backend.answer("POST", COMPLETE, 200, PAID);
        PaymentsActivity screen = pay("3", "CORPORATE_OTP", "9876543210");
        assertEquals(View.VISIBLE, view(screen, R.id.root_otp_layout).getVisibility());
        typeOtp(screen, "1", "2", "3", "4");

        String sent = backend.last("payment/complete").body;
        assertTrue(sent, sent.contains("\"otp\":\"1234\"") && sent.contains("R3"));
        assertDispenseOpened(screen);
    }

    @Test
    public void aRejectedOtpShowsTheServersMessage() {
        otpSentFromCheckout();
        backend.answer("POST", COMPLETE, 200, "{\"status\":\"failed\",\"statusMessage\":\"Invalid OTP\"}");
        PaymentsActivity screen = pay("3", "CORPORATE_OTP", "9876543210");
        typeOtp(screen, "1", "2", "3", "9");

        TextView error = view(screen, R.id.txt_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Invalid OTP", error.getText().toString());
        assertNull(nextStarted(screen));
    }

    @Test
    public void theTimerCountsDownAndCancelsTheOrderAfterFiveMinutes() {
        backend.answer("POST", "api-prod.partner-backend.example/order/paytm/qr/generate", 200,
                "{\"status\":\"failed\",\"statusMessage\":\"Try later\"}");
        PaymentsActivity screen = pay("4", "QR_PAYTM", null);
        clock.advanceTimeBy(45, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" :  04:15", ((TextView) view(screen, R.id.timer_text_bottom)).getText().toString());

        clock.advanceTimeBy(300, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Order has been cancelled, request timed out!!", ShadowToast.getTextOfLatestToast());
        assertEquals(VmItemsActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertNull(SaveDataManager.getInstance(app).getCART_Quantity());
    }

    @Test
    public void withoutANumberCorporateOtpAsksForOneFirst() {
        CheckOutActivity.mobileNumberError = true;
        backend.answer("POST", "api.partner-backend.example/payment/vm/payment/capture", 200,
                "{\"status\":\"success\",\"response\":{\"paymentId\":\"3\",\"orderId\":\"ORD1\",\"requestId\":\"R3\"}}");
        PaymentsActivity screen = pay("3", "CORPORATE_OTP", null);
        assertEquals(View.VISIBLE, view(screen, R.id.cb_mobile).getVisibility());
        assertEquals(View.GONE, view(screen, R.id.root_otp_layout).getVisibility());

        ((EditText) view(screen, R.id.cb_mobile)).setText("12345");
        click(screen, R.id.cb_btn_continue);
        assertEquals("Please enter a valid 10 digit phone number", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("payment/capture"));

        ((EditText) view(screen, R.id.cb_mobile)).setText("9876543210");
        click(screen, R.id.cb_btn_continue);
        assertTrue(backend.last("payment/capture").body.contains("\"mobileNo\":\"9876543210\""));
        assertEquals(View.VISIBLE, view(screen, R.id.root_otp_layout).getVisibility());
        assertTrue(ConstantsUrl.otpSent);
    }

    @Test
    public void choosingUpiOnThePaytmScreenAsksForAUpiQr() {
        backend.answer("POST", "api-prod.partner-backend.example/order/paytm/qr/generate", 200,
                "{\"status\":\"failed\",\"statusMessage\":\"Try later\"}");
        backend.answer("POST", "api.partner-backend.example/payment/vm/payment/capture", 200,
                "{\"status\":\"failed\",\"statusMessage\":\"Payment Gateway not available.\"}");
        PaymentsActivity screen = pay("4", "QR_PAYTM", null);
        RadioButton paytm = screen.findViewById(4);
        assertTrue(paytm.isChecked());
        click(screen, 6);

        assertTrue(((RadioButton) screen.findViewById(6)).isChecked());
        assertTrue(backend.last("payment/capture").body.contains("\"paymentName\":\"BHARAT_QR\""));
        assertEquals(View.VISIBLE, view(screen, R.id.pay_info_parent_bharat).getVisibility());
    }

    @Test
    public void cancellingTheOrderReturnsToTheItems() {
        backend.answer("POST", "api-prod.partner-backend.example/order/paytm/qr/generate", 200,
                "{\"status\":\"failed\",\"statusMessage\":\"Try later\"}");
        PaymentsActivity screen = pay("4", "QR_PAYTM", null);
        click(screen, R.id.pay_btn_cancel);
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(VmItemsActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertNull(SaveDataManager.getInstance(app).getCART_Quantity());
    }

    /**
     * Mimics checkout having already captured a corporate payment and sent the OTP, so
     * PaymentsActivity skips its own capture call.
     */
    private void otpSentFromCheckout() {
        CheckOutActivity.paymentCaptureResponseGlobal = new Gson().fromJson("{\"status\":\"success\",\"response\":"
                + "{\"paymentId\":\"3\",\"orderId\":\"ORD1\",\"requestId\":\"R3\",\"corporateId\":\"C9\",\"vendingMachineId\":\"7\"}}",
                PaymentCaptureResponse.class);
        ConstantsUrl.otpSent = true;
    }

    /**
     * Needs at least four digits, one per box in order. Fewer digits throw
     * ArrayIndexOutOfBoundsException, and any beyond the fourth are ignored.
     */
    private void typeOtp(PaymentsActivity screen, String... digits) {
        int[] boxes = {R.id.otpDigit1, R.id.otpDigit2, R.id.otpDigit3, R.id.otpDigit4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) view(screen, boxes[i])).setText(digits[i]);
        }
        click(screen, R.id.cb_btn_continue);
    }

    /**
     * Passes only when the next started screen is the dispense and the static paid response holds
     * dcCode 4321 from PAID.
     */
    private void assertDispenseOpened(PaymentsActivity screen) {
        Intent next = nextStarted(screen);
        assertEquals(ProductDispenseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4321", PaymentsActivity.paymentCompleteResponse.getResponsePaymentComplete().getDcCode());
    }

    /**
     * Counts every recorded status-check call, pending and paid alike.
     */
    private long statusCalls() {
        return backend.calls().stream().filter(call -> call.path.contains("payment/complete")).count();
    }

    private PaymentsActivity pay(String paymentId, String paymentName, String mobile) {
        return start(PaymentsActivity.class, extras(paymentId, paymentName, mobile));
    }

    /**
     * Fixed order ORD1 for 40 with one Water item. The mobile number may be null, which the
     * corporate tests use to tell a known number from a missing one.
     */
    private Intent extras(String paymentId, String paymentName, String mobile) {
        return new Intent(app, PaymentsActivity.class).putExtra("orderId", "ORD1").putExtra("payableAmount", "40")
                .putExtra("paymentId", paymentId).putExtra("paymentName", paymentName).putExtra("enteredMobile", mobile)
                .putExtra("itemsSize", "1").putExtra("productName", "Water").putExtra("productImage", "water.png");
    }
}
