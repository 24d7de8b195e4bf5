// Stand-in for AMap's com.amap.api.maps.model.Marker: a marker on an AMap, until removed.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Views the MarkerOptions it was given; setTitle writes through and runs onChange, and remove only
 * runs onRemove.
 */
public final class Marker {
    private final MarkerOptions options;
    private final Runnable onChange;
    private final Runnable onRemove;

    public Marker(MarkerOptions options, Runnable onChange, Runnable onRemove) {
        this.options = options;
        this.onChange = onChange;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public void setTitle(String title) {
        options.title = title;
        onChange.run();
    }

    public boolean isVisible() {
        return options.visible;
    }

    public void remove() {
        onRemove.run();
    }

    public Bitmap getIcon(Context context) {
        return options.icon == null ? null : options.icon.getBitmap(context);
    }

    public float getAnchorU() {
        return options.anchorU;
    }

    public float getAnchorV() {
        return options.anchorV;
    }
}
