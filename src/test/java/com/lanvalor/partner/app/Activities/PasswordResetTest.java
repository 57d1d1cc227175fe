/*
 * Tests the password reset chain. ForgotPasswordActivity posts the mobile number for an OTP,
 * ForgotPasswordOTPActivity posts the code together with the token from that reply, and
 * SetPasswordActivity posts the new password with the token from the verify reply and returns to
 * login. follow turns each started intent into its running activity, so the chain runs on the
 * intents the screens actually build. The other tests cover checks made before sending and
 * refusals from the server.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PasswordResetTest extends AppTestCase {

    private static final String OTP = "api.vending-ops.example/dashboard/api/v2/admin/auth/otp";
    private static final String RESET = "api.vendhub.example/dashboard/api/v2/admin/auth/reset";

    @Before
    public void freshStatics() {
        HomeTest.freshStatics();
    }

    /**
     * Loads the class named in the intent's component, then builds, sets up and settles that
     * activity. The cast is unchecked because the class comes from a name.
     */
    @SuppressWarnings("unchecked")
    private Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void forgotPasswordSendsAnOtpVerifiesItAndSetsTheNewPassword() throws Exception {
        // All three replies are registered first, because each screen sends its request on click.
        backend.answer("POST", OTP, 200, "{\"status\":\"success\",\"data\":{\"token\":\"t-send\"}}");
        backend.answer("POST", OTP + "/verify", 200, "{\"status\":\"success\",\"data\":{\"token\":\"t-verified\"}}");
        backend.answer("POST", RESET, 200, "{\"status\":\"success\",\"message\":\"done\"}");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forgot_password_tv);

        Activity forgot = follow(nextStarted(login));
        type(forgot, R.id.mobile, "9000000031");
        click(forgot, R.id.email_sign_in_button);
        assertEquals("9000000031", new JSONObject(backend.last(OTP).body).getString("mobile"));

        Activity otp = follow(nextStarted(forgot));
        assertEquals(ForgotPasswordOTPActivity.class, otp.getClass());
        type(otp, R.id.txt_pin_entry, "123456");
        click(otp, R.id.btn_continue);
        // Verify sends the typed code with t-send, the token from the OTP reply.
        JSONObject verify = new JSONObject(backend.last(OTP + "/verify").body);
        assertEquals("123456", verify.getString("otp"));
        assertEquals("t-send", verify.getString("token"));

        Activity set = follow(nextStarted(otp));
        type(set, R.id.new_password, "n3w");
        type(set, R.id.confirm_password, "n3w");
        click(set, R.id.btn_set_password);
        JSONObject reset = new JSONObject(backend.last(RESET).body);
        assertEquals("n3w", reset.getString("password"));
        // Reset uses t-verified from the verify reply, not the first token.
        assertEquals("t-verified", reset.getString("token"));
        assertEquals(LoginActivity.class.getName(), nextStarted(set).getComponent().getClassName());
    }

    @Test
    public void aShortNumberAndARefusedNumberShowTheirMessages() {
        backend.answer("POST", OTP, 200, "{\"status\":\"fail\",\"message\":\"Mobile not registered\"}");
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
        // Five digits fail a check in the app with "Invalid Number", and no request is made. The
        // ten-digit number below is sent and refused by the server.
        type(forgot, R.id.mobile, "90000");
        click(forgot, R.id.email_sign_in_button);
        assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last(OTP));

        type(forgot, R.id.mobile, "9000000031");
        click(forgot, R.id.email_sign_in_button);
        assertEquals("Mobile not registered", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(forgot));
    }

    @Test
    public void aWrongOtpShowsTheServersMessage() {
        backend.answer("POST", OTP + "/verify", 200, "{\"status\":\"fail\",\"message\":\"OTP expired\"}");
        // The OTP screen is started directly with token and mobile extras.
        Intent intent = new Intent(app, ForgotPasswordOTPActivity.class).putExtra("token", "t").putExtra("mobile", "9000000031");
        ForgotPasswordOTPActivity otp = start(ForgotPasswordOTPActivity.class, intent);
        type(otp, R.id.txt_pin_entry, "654321");
        click(otp, R.id.btn_continue);
        assertEquals("OTP expired", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(otp));
    }

    @Test
    public void passwordsThatDoNotMatchAreNotSent() {
        // Passwords that differ are stopped in the app with a toast, and reset is never called.
        SetPasswordActivity set = start(SetPasswordActivity.class, new Intent(app, SetPasswordActivity.class).putExtra("token", "t"));
        type(set, R.id.new_password, "one");
        type(set, R.id.confirm_password, "two");
        click(set, R.id.btn_set_password);
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last(RESET));
    }
}
