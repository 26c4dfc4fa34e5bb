// Stand-in for MPAndroidChart's PieDataSet (not on Maven Central): the slices with their colours,
// spacing, value text style and value formatter.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> mEntries;
    private int[] mColors = {Color.GRAY};
    private float mSliceSpace;
    private float mValueTextSize = 13f;
    private int mValueTextColor = Color.BLACK;
    private IValueFormatter mValueFormatter;

    /**
     * The label is ignored in this stub, unlike MPAndroidChart, which keeps it as the data set's
     * label.
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries;
    }

    public List<PieEntry> getEntries() {
        return mEntries;
    }

    public void setColors(int... colors) {
        mColors = colors;
    }

    public int getColor(int index) {
        return mColors[index % mColors.length];
    }

    /**
     * Kept as given here, unlike MPAndroidChart, which clamps it to 0 to 20 dp.
     */
    public void setSliceSpace(float degrees) {
        mSliceSpace = degrees;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
