// Stand-in for the PayU checkout SDK (a billing service, not usable here): the error handed to a checkout listener.
package com.payu.base.models;

public class ErrorResponse {
    private final String mErrorMessage;

    public ErrorResponse(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
