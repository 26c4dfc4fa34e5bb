// Stand-in for the PayU checkout SDK (a billing service, not usable here): the payment parameters' builder; this
// stand-in takes no payment, so it keeps nothing.
package com.payu.base.models;

import java.util.HashMap;

public class PayUPaymentParams {
    public static class Builder {
        public Builder setAmount(String amount) {
            return this;
        }

        public Builder setIsProduction(Boolean isProduction) {
            return this;
        }

        public Builder setProductInfo(String productInfo) {
            return this;
        }

        public Builder setKey(String key) {
            return this;
        }

        public Builder setPhone(String phone) {
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            return this;
        }

        public Builder setFirstName(String firstName) {
            return this;
        }

        public Builder setEmail(String email) {
            return this;
        }

        public Builder setSurl(String surl) {
            return this;
        }

        public Builder setFurl(String furl) {
            return this;
        }

        public Builder setUserCredential(String userCredential) {
            return this;
        }

        public Builder setAdditionalParams(HashMap<String, ?> additionalParams) {
            return this;
        }

        /**
         * Every setter above ignores its argument, so these params carry none of the values,
         * unlike the PayU SDK's builder, which keeps each one.
         */
        public PayUPaymentParams build() {
            return new PayUPaymentParams();
        }
    }
}
