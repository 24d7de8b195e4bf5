// Stand-in for AMap's com.amap.api.maps.model.BaseHoleOptions: a hole cut out of a polygon.
package com.amap.api.maps.model;

import java.util.List;

public abstract class BaseHoleOptions {
    public abstract List<LatLng> getPoints();
}
