// Stand-in for the PayU checkout SDK (a billing service, not usable here): receives the hashes a checkout asks for.
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> hashes);
}
