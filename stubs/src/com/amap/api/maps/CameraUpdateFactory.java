// Stand-in for AMap's com.amap.api.maps.CameraUpdateFactory: camera moves (zoom 3 to 20, Web Mercator
// with 256-pixel tiles).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Each factory wraps a move that is worked out only when applied, from the current camera and the
 * map's size; every zoom given or fitted is clamped to 3 through 20.
 */
public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, clampZoom(zoom)));
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(target, from.zoom));
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(target, clampZoom(zoom)));
    }

    /** Centres the bounds and takes the largest zoom that fits them within the padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((from, w, h) -> {
            double x1 = MapView.worldX(bounds.southwest.longitude), x2 = MapView.worldX(bounds.northeast.longitude);
            double y1 = MapView.worldY(bounds.northeast.latitude), y2 = MapView.worldY(bounds.southwest.latitude);
            LatLng centre = new LatLng(MapView.latitude((y1 + y2) / 2), MapView.longitude((x1 + x2) / 2));
            double spanX = Math.max(x2 - x1, 1e-12), spanY = Math.max(y2 - y1, 1e-12);
            double fit = Math.min(Math.max(w - 2 * padding, 1) / spanX, Math.max(h - 2 * padding, 1) / spanY);
            return new CameraPosition(centre, clampZoom((float) (Math.log(fit / 256) / Math.log(2))));
        });
    }
}
