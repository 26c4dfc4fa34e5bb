// Stand-in for MPAndroidChart's PieData (not on Maven Central): the one data set of a pie chart.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet mDataSet;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public float getYValueSum() {
        float sum = 0;
        for (PieEntry entry : mDataSet.getEntries()) {
            sum += entry.getY();
        }
        return sum;
    }
}
