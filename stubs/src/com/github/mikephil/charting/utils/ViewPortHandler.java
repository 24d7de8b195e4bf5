// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.ViewPortHandler: the drawing
// area a formatter is told about (the stand-in charts need nothing from it).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
