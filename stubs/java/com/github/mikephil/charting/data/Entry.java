// Stand-in for MPAndroidChart's Entry (not on Maven Central): one value of a data set.
package com.github.mikephil.charting.data;

public class Entry {
    private final float mValue;

    public Entry(float value) {
        mValue = value;
    }

    public float getY() {
        return mValue;
    }
}
