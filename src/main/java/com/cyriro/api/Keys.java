package com.cyriro.api;

import com.paypal.android.sdk.payments.PayPalConfiguration;

public class Keys {
    // SANDBOX ENVIRONMENT WITH A PLACEHOLDER CLIENT ID: NO PAYMENT COMPLETES UNTIL A REAL ID IS SET
    public static final PayPalConfiguration PAYPAL_CONFIG = new PayPalConfiguration()
            .environment(PayPalConfiguration.ENVIRONMENT_SANDBOX)
            .clientId("YOUR_PAYPAL_CLIENT_ID");
    public static final int PAYPAL_REQUEST_CODE = 123;

    // THE FREE FMGE PLAN, SUBSCRIBED WITHOUT A PAYMENT
    public static final int FMGE_FREE_TEST_ID = 41;
    public static final String FMGE_FREE_TEST_TXNID = "fmge-free-test";

    // SET WHEN A PLAN LIST IS LOADED AND WHEN A PLAN IS TAPPED
    public static String PLANID_COURSE_SELECTED_FOR_PAYMENT;
    public static String COURSE_TYPE;
}
