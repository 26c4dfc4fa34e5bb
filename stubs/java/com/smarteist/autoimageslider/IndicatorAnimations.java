// Stand-in for the image-slider library's indicator animation names (not on Maven Central).
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    WORM
}
