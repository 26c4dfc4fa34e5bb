// Stand-in for MPAndroidChart's Legend (not on Maven Central): the style of the row of colour
// boxes and labels under a chart.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public class Legend {
    private int mTextColor = Color.BLACK;
    private float mTextSize = 10f;
    private Typeface mTypeface = Typeface.DEFAULT;
    private float mXEntrySpace = 6f;

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }
}
