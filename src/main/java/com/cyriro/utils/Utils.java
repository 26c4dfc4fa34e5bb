/*
 * Static helpers used across screens: building GET query strings, validating email, dialogs,
 * hiding the keyboard, stripping option labels and starting PayPal payments for the course types
 * that need them. getParams and createGetWithParams work as a pair, as in ForgotPassword: the
 * first makes the map, the caller adds entries, and the second encodes them onto the URL.
 */
package com.cyriro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.cyriro.api.Keys;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Utils {
    // COURSES SOLD IN A FOREIGN CURRENCY, PAID THROUGH PAYPAL
    private static final List<String> PAYPAL_COURSE_TYPES = Arrays.asList("plab", "arab", "neetmrcs", "neetmrcp");

    // A NEW MAP FOR THE CALLER TO FILL; WITH TRUE IT ALREADY HOLDS THE STORED USER'S TOKEN
    public static Map<String, String> getParams(boolean withToken) {
        // A HashMap, so createGetWithParams writes the pairs in no fixed order.
        Map<String, String> params = new HashMap<>();
        if (withToken) {
            params.put("token", AppPreferences.getUser().getUserToken());
        }
        return params;
    }

    // URL + "?" + THE URL-ENCODED PAIRS, A NULL VALUE SENT EMPTY
    public static String createGetWithParams(String url, Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The separator goes before every pair but the first, so an empty map still yields
                // url + "?".
                if (query.length() > 0) {
                    query.append('&');
                }
                String value = entry.getValue() == null ? "" : entry.getValue();
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // The platform always supports UTF-8, so this is not expected to run.
            throw new IllegalStateException(e);
        }
        return url + "?" + query;
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void showTwoButtonAlertDialog(Context context, String title, String message,
                                                String positiveText, String negativeText,
                                                DialogInterface.OnClickListener positiveListener,
                                                DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    // THE OPTION TEXT WITHOUT ITS LABEL (E.G. "A."), TRIMMED, TO COMPARE WITH THE CORRECT ANSWER
    public static String filterString(String prefix, String text) {
        String trimmed = text.trim();
        // Example: prefix "A." and text " A. Facial artery " give "Facial artery"; text that does
        // not start with the prefix is only trimmed, and a null text throws.
        return trimmed.startsWith(prefix) ? trimmed.substring(prefix.length()).trim() : trimmed;
    }

    public static boolean isPayPalPaymentRequired(String courseType) {
        // Exact, case-sensitive match against the list, so a null or upper-case type returns
        // false.
        return PAYPAL_COURSE_TYPES.contains(courseType);
    }

    public static void initiatePayPalPayment(Activity activity, String title, String price) {
        // new BigDecimal throws NumberFormatException when price is not a plain number, and the
        // currency is always USD.
        PayPalPayment payment = new PayPalPayment(new BigDecimal(price), "USD", title,
                PayPalPayment.PAYMENT_INTENT_SALE);
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, Keys.PAYPAL_CONFIG);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        // The result comes back to the activity's onActivityResult under Keys.PAYPAL_REQUEST_CODE.
        activity.startActivityForResult(intent, Keys.PAYPAL_REQUEST_CODE);
    }
}
