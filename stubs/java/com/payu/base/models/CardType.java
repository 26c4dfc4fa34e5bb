// Stand-in for the PayU checkout SDK (a billing service, not usable here): the card types the app names.
package com.payu.base.models;

public enum CardType {
    CC, DC
}
