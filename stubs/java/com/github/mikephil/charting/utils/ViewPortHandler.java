// Stand-in for MPAndroidChart's ViewPortHandler (not on Maven Central): the chart's content area,
// handed to value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }

    public void setChartDimens(float width, float height) {
        mContentRect.set(0, 0, width, height);
    }
}
