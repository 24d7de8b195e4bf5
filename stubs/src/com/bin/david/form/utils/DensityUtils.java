// Stand-in for SmartTable's com.bin.david.form.utils.DensityUtils.
package com.bin.david.form.utils;

import android.content.Context;

/**
 * Rounds spValue times scaledDensity.
 */
public class DensityUtils {
    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
