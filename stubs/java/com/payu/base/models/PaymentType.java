// Stand-in for the PayU checkout SDK (a billing service, not usable here): the payment types the app names.
package com.payu.base.models;

public enum PaymentType {
    CARD, NB, UPI, WALLET
}
