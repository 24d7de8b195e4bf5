// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.animation.Easing: easing curves
// for a chart's build-up animation.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInQuad
    }

    public static float apply(EasingOption option, float t) {
        return option == EasingOption.EaseInQuad ? t * t : t;
    }
}
