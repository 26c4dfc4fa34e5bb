/*
 * Named menu entry, the type onMenuClick receives; its name is public and mutable.
 */
package com.cyriro.models;

public class MenuItem {
    public String name;

    public MenuItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
