// Stand-in for MPAndroidChart's ViewPortHandler (not on Maven Central): handed to value formatters;
// the app's formatter reads nothing from it.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
