package com.paypal.android.sdk.payments;

import java.math.BigDecimal;

/**
 * Test code only: the confirmation PayPal hands back after a paid payment, built through the
 * SDK's package-private constructors. Nothing in the app can reach it.
 */
public class PaidPayPal {
    public static PaymentConfirmation confirmation(String transactionId) {
        ProofOfPayment proof = new ProofOfPayment(transactionId, transactionId, transactionId, transactionId, transactionId);
        PayPalPayment payment = new PayPalPayment(BigDecimal.TEN, "USD", "plan", PayPalPayment.PAYMENT_INTENT_SALE);
        return new PaymentConfirmation(PayPalConfiguration.ENVIRONMENT_SANDBOX, payment, proof);
    }
}
