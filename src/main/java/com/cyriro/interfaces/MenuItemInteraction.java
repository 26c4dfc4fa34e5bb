/*
 * Callback contract with a handler that receives a clicked MenuItem and a separate no-argument pop
 * handler.
 */
package com.cyriro.interfaces;

import com.cyriro.models.MenuItem;

public interface MenuItemInteraction {
    void onMenuClick(MenuItem menu);

    void onPopClick();
}
