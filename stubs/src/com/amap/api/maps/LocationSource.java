// Stand-in for AMap's com.amap.api.maps.LocationSource: where the map's my-location layer gets its
// fixes; the map activates it when the layer is turned on.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
