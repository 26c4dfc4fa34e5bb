/*
 * Course id and name; getName upper-cases the name in the default locale and needs it non-null.
 */
package com.cyriro.models;

public class Courses {
    public String id, name;

    public String getName() {
        return name.toUpperCase();
    }

    public String getId() {
        return id;
    }
}
