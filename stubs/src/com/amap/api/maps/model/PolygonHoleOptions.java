// Stand-in for AMap's com.amap.api.maps.model.PolygonHoleOptions: a polygon-shaped hole.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * addAll appends, so repeated calls accumulate points.
 */
public final class PolygonHoleOptions extends BaseHoleOptions {
    private final List<LatLng> points = new ArrayList<>();

    public PolygonHoleOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    @Override
    public List<LatLng> getPoints() {
        return points;
    }
}
