/*
 * Static helpers used across the app: a forced logout, input checks, keyboard hiding, lenient
 * quantity parsing and rupee price formatting. validWord, validEmail and validOrderId return true
 * when the input is to be refused. isPhoneNumberValid and isValidInput return true when the input
 * is acceptable.
 */
package com.lanvalor.partner.app.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanvalor.partner.app.Activities.LoginActivity;

import java.util.Locale;

/**
 * Small helpers shared by the screens and the Api classes.
 */
public class CommonUtils {

    /**
     * Called by the Api classes on HTTP 401, from their worker thread: forgets the stored session
     * and reopens the login screen as the only task.
     */
    public static void autoLogoutUser(Context context) {
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        // Both tokens are cleared before the login screen starts, so it opens with no stored
        // session.
        saveDataManager.setOauthToken(null);
        saveDataManager.setFcmToken(null);
        // The application context is used, so the call works from any context and not only from a
        // visible activity.
        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.setFlags(ConstantsUrl.RESET_INTENT_FLAGS);
        context.getApplicationContext().startActivity(intent);
    }

    /** True when the text holds a symbol, which the forms refuse. */
    public static boolean validWord(String text) {
        // Letters and digits of any script are allowed, plus space and . , - / & ( ) '. "Tea &
        // Co." gives false, "50%" gives true, and an empty string gives false.
        return !text.matches("[\\p{L}\\p{N} .,\\-/&()']*");
    }

    /** True when the text is not an e-mail address, which the forms refuse. */
    public static boolean validEmail(String text) {
        // Uses Android's built-in address pattern, so an empty string gives true.
        return !Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /** True when the order id holds anything but letters, digits, '-' or '_'. */
    public static boolean validOrderId(String text) {
        // The + needs at least one character, so an empty id gives true. "ORD-12_a" gives false.
        return !text.matches("[A-Za-z0-9_\\-]+");
    }

    /** A ten-digit mobile number. */
    public static boolean isPhoneNumberValid(String number) {
        // Exactly ten ASCII digits: "9876543210" passes, while "+919876543210" and "98765 43210"
        // fail, and null gives false.
        return number != null && number.matches("[0-9]{10}");
    }

    /** One OTP box: a single digit. */
    public static boolean isValidInput(String text) {
        return text != null && text.matches("[0-9]");
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, a new view stands in, so the call below still has a view to take a
        // window token from.
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A typed quantity, or 0 when the text is not a whole number that fits an int. */
    public static int parseQuantity(String text) {
        try {
            // An optional sign is accepted, so "-3" gives -3. "", "12a", null and "3000000000" all
            // give 0.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getFormattedPrice(double price) {
        // Locale.ENGLISH fixes the decimal point whatever the device locale. The value is rounded
        // to two places, so 12.5 becomes ₹12.50.
        return String.format(Locale.ENGLISH, "₹%.2f", price);
    }
}
