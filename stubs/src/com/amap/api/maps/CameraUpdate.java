// Stand-in for AMap's com.amap.api.maps.CameraUpdate: a camera move, worked out against the camera
// and the map's size in pixels when applied.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition from, int width, int height);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
