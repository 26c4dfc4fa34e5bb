// Stand-in for the PayU checkout SDK (a billing service, not usable here): opening a checkout never
// takes a payment here: the listener always gets an error, so every plan stays unpaid.
package com.payu.checkoutpro;

import android.app.Activity;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

public class PayUCheckoutPro {
    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config,
                            PayUCheckoutProListener listener) {
        listener.onError(new ErrorResponse("PayU checkout is not available: no payment was made"));
    }
}
