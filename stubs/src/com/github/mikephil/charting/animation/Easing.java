// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.animation.Easing: easing curves
// for a chart's build-up animation.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad
    }

    public static float apply(EasingOption option, float t) {
        switch (option) {
            case EaseInQuad:
                return t * t;
            case EaseOutQuad:
                return -t * (t - 2);
            case EaseInOutQuad:
                return t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
            default:
                return t;
        }
    }
}
