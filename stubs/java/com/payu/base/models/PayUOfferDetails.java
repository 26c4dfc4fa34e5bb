// Stand-in for the PayU checkout SDK (a billing service, not usable here): an offer shown at checkout; this stand-in shows no checkout, so it keeps nothing.
package com.payu.base.models;

import java.util.ArrayList;

public class PayUOfferDetails {
    public void setOfferTitle(String title) {
    }

    public void setOfferDescription(String description) {
    }

    public void setOfferKey(String key) {
    }

    public void setOfferPaymentTypes(ArrayList<PaymentType> paymentTypes) {
    }
}
