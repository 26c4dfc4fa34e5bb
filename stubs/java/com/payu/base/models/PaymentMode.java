// Stand-in for the PayU checkout SDK (a billing service, not usable here): a payment mode offered at checkout.
package com.payu.base.models;

public class PaymentMode {
    public PaymentMode(PaymentType type, String name) {
    }
}
