/*
 * Callback contract whose one method receives the TabItem that was clicked.
 */
package com.cyriro.interfaces;

import com.cyriro.models.TabItem;

public interface TabItemInteraction {
    void onTabClick(TabItem tab);
}
