// Stand-in for AMap's com.amap.api.maps.AMap (3D map controller), with no rendering engine: it keeps
// the camera, markers, polygons (with holes) and the my-location layer, which its MapView draws.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings;
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    final List<Marker> markers = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    OnMarkerClickListener onMarkerClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    Location myLocation;
    private boolean located;

    private final LocationSource.OnLocationChangedListener locationListener = location -> {
        if (!myLocationEnabled || location == null) {
            return;
        }
        myLocation = location;
        int type = myLocationStyle.getMyLocationType();
        if (type >= MyLocationStyle.LOCATION_TYPE_FOLLOW || (type == MyLocationStyle.LOCATION_TYPE_LOCATE && !located)) {
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        located = true;
        changed();
    };

    AMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(this::changed);
    }

    void changed() {
        view.onMapChanged();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.move.apply(camera, view.mapWidth(), view.mapHeight());
        changed();
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, this::changed, () -> {
            markers.remove(marker[0]);
            changed();
        });
        markers.add(marker[0]);
        changed();
        return marker[0];
    }

    /** The markers now on the map. */
    public List<Marker> getMapScreenMarkers() {
        // Returns a copy of every added marker, including hidden and off-screen ones, whereas
        // AMap's getMapScreenMarkers returns only the markers inside the current screen.
        return new ArrayList<>(markers);
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, this::changed);
        polygons.add(polygon);
        changed();
        return polygon;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        deactivate();
        this.locationSource = source;
        if (myLocationEnabled) {
            activate();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        if (enabled) {
            activate();
        } else {
            deactivate();
            myLocation = null;
        }
        changed();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        changed();
    }

    public Location getMyLocation() {
        return myLocation;
    }

    void activate() {
        if (locationSource != null && !sourceActive) {
            sourceActive = true;
            locationSource.activate(locationListener);
        }
    }

    void deactivate() {
        if (locationSource != null && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }
}
