// Stand-in for the PayU checkout SDK (a billing service, not usable here): the card schemes the app names.
package com.payu.base.models;

public enum CardScheme {
    MAST, VISA
}
