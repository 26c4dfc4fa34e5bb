/*
 * Formats chart values as percentages with one decimal and thousands grouping; for example,
 * 1234.56 becomes "1,234.6 %" and 0.04 becomes "0.0 %".
 */
package com.cyriro.fragment;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

class MyValueFormatter implements IValueFormatter {
    private DecimalFormat mFormat;

    public MyValueFormatter() {
        mFormat = new DecimalFormat("###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return  mFormat.format(value) + " %";
    }
}
