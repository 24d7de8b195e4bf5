// Stand-in for AMap's com.amap.api.maps.UiSettings: which controls the MapView shows.
package com.amap.api.maps;

/**
 * Runs the owner's onChange after every setter; zoom controls start on and the location button
 * starts off.
 */
public final class UiSettings {
    private final Runnable onChange;
    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled = true;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
        onChange.run();
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
        onChange.run();
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
