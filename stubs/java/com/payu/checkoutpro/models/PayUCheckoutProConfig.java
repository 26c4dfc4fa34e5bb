// Stand-in for the PayU checkout SDK (a billing service, not usable here): the checkout screen's settings; this stand-in shows no checkout, so it keeps nothing.
package com.payu.checkoutpro.models;

import com.payu.base.models.PayUOfferDetails;
import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

public class PayUCheckoutProConfig {
    public void setPaymentModesOrder(ArrayList<PaymentMode> paymentModes) {
    }

    public void setOfferDetails(ArrayList<PayUOfferDetails> offerDetails) {
    }

    public void setShowCbToolbar(boolean show) {
    }

    public void setAutoSelectOtp(boolean autoSelect) {
    }

    public void setAutoApprove(boolean autoApprove) {
    }

    public void setSurePayCount(int count) {
    }

    public void setShowExitConfirmationOnPaymentScreen(boolean show) {
    }

    public void setShowExitConfirmationOnCheckoutScreen(boolean show) {
    }

    public void setMerchantName(String name) {
    }

    public void setMerchantLogo(int logo) {
    }

    public void setWaitingTime(int millis) {
    }

    public void setMerchantResponseTimeout(int millis) {
    }
}
