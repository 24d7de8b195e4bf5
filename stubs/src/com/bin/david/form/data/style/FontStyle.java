// Stand-in for SmartTable's com.bin.david.form.data.style.FontStyle: the default text size (px) of
// every table's cells.
package com.bin.david.form.data.style;

public class FontStyle {
    private static int defaultTextSize = 30;

    public static void setDefaultTextSize(int textSize) {
        defaultTextSize = textSize;
    }

    public static int getDefaultTextSize() {
        return defaultTextSize;
    }
}
