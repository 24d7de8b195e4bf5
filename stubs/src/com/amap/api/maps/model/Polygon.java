// Stand-in for AMap's com.amap.api.maps.model.Polygon: a polygon on an AMap, with its holes.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * setHoleOptions keeps the given list itself, turns null into an empty list, and runs onChange.
 */
public final class Polygon {
    private final PolygonOptions options;
    private final Runnable onChange;
    private List<BaseHoleOptions> holes = new ArrayList<>();

    public Polygon(PolygonOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public void setHoleOptions(List<BaseHoleOptions> holes) {
        this.holes = holes == null ? new ArrayList<BaseHoleOptions>() : holes;
        onChange.run();
    }

    public List<BaseHoleOptions> getHoleOptions() {
        return holes;
    }

    public float getStrokeWidth() {
        return options.strokeWidth;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }

    public int getFillColor() {
        return options.fillColor;
    }
}
