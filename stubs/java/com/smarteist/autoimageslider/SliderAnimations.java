// Stand-in for the image-slider library's page transformation names (not on Maven Central).
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
