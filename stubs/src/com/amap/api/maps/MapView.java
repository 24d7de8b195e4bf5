// Stand-in for AMap's com.amap.api.maps.MapView, with no map tiles: a plain View that draws its AMap's
// polygons (holes cut out), markers and my-location point in Web Mercator around the camera, pans by
// dragging, reports marker taps, and shows the zoom and my-location buttons UiSettings asks for.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.amap.api.maps.model.BaseHoleOptions;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearLayout zoomControls;
    private final Button locationButton;
    private float downX, downY, lastX, lastY;
    private boolean panning;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(242, 239, 233));
        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(button("+", v -> map.moveCamera(CameraUpdateFactory.zoomTo(map.camera.zoom + 1))));
        zoomControls.addView(button("-", v -> map.moveCamera(CameraUpdateFactory.zoomTo(map.camera.zoom - 1))));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        locationButton = button("定位", v -> {
            map.activate();
            Location here = map.getMyLocation();
            if (here != null) {
                map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(here.getLatitude(), here.getLongitude())));
            }
        });
        addView(locationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM));
        onMapChanged();
    }

    private Button button(String text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Only restores a camera saved by onSaveInstanceState here, because the map already exists
     * from construction, whereas AMap's MapView needs onCreate to set up its map.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_zoom")) {
            map.camera = new CameraPosition(new LatLng(savedInstanceState.getDouble("amap_lat"),
                    savedInstanceState.getDouble("amap_lng")), savedInstanceState.getFloat("amap_zoom"));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putDouble("amap_lat", map.camera.target.latitude);
            outState.putDouble("amap_lng", map.camera.target.longitude);
            outState.putFloat("amap_zoom", map.camera.zoom);
        }
    }

    /**
     * onResume and onPause are empty in this stub, while AMap's MapView resumes and pauses its map
     * rendering in them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.deactivate();
    }

    void onMapChanged() {
        if (zoomControls != null) {
            zoomControls.setVisibility(map.getUiSettings().isZoomControlsEnabled() ? VISIBLE : GONE);
            locationButton.setVisibility(map.getUiSettings().isMyLocationButtonEnabled() ? VISIBLE : GONE);
        }
        invalidate();
    }

    int mapWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    /** Web Mercator position at zoom 0, in [0, 1). */
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double worldX) {
        return worldX * 360 - 180;
    }

    static double latitude(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }

    private double scale() {
        return 256 * Math.pow(2, map.camera.zoom);
    }

    /** Screen position of a point, in pixels. */
    public float[] toScreenLocation(LatLng point) {
        double s = scale();
        return new float[]{(float) ((worldX(point.longitude) - worldX(map.camera.target.longitude)) * s + mapWidth() / 2.0),
                (float) ((worldY(point.latitude) - worldY(map.camera.target.latitude)) * s + mapHeight() / 2.0)};
    }

    private void addRing(Path path, List<LatLng> points) {
        for (int i = 0; i < points.size(); i++) {
            float[] p = toScreenLocation(points.get(i));
            if (i == 0) {
                path.moveTo(p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
        }
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Polygon polygon : map.polygons) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            addRing(path, polygon.getPoints());
            for (BaseHoleOptions hole : polygon.getHoleOptions()) {
                addRing(path, hole.getPoints());
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.getStrokeWidth());
            paint.setColor(polygon.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            float[] p = toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, p[0] - marker.getAnchorU() * icon.getWidth(), p[1] - marker.getAnchorV() * icon.getHeight(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1], 12, paint);
            }
        }
        Location here = map.myLocation;
        if (here != null && map.isMyLocationEnabled() && map.myLocationStyle.isMyLocationShowing()) {
            float[] p = toScreenLocation(new LatLng(here.getLatitude(), here.getLongitude()));
            double metresPerPixel = Math.cos(Math.toRadians(here.getLatitude())) * 40075016.686 / scale();
            float radius = (float) (here.getAccuracy() / metresPerPixel);
            paint.setColor(map.myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(p[0], p[1], radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(map.myLocationStyle.getStrokeColor());
            canvas.drawCircle(p[0], p[1], radius, paint);
            paint.setStyle(Paint.Style.FILL);
            BitmapDescriptor descriptor = map.myLocationStyle.getMyLocationIcon();
            Bitmap icon = descriptor == null ? null : descriptor.getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight() / 2f, paint);
            } else {
                paint.setColor(Color.rgb(3, 145, 255));
                canvas.drawCircle(p[0], p[1], 10, paint);
            }
        }
    }

    private Marker markerAt(float x, float y) {
        List<Marker> hits = new ArrayList<>(map.markers);
        for (int i = hits.size() - 1; i >= 0; i--) {
            Marker marker = hits.get(i);
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            float[] p = toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon(getContext());
            float w = icon == null ? 24 : icon.getWidth(), h = icon == null ? 24 : icon.getHeight();
            float left = p[0] - marker.getAnchorU() * w, top = p[1] - marker.getAnchorV() * h;
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                return marker;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                panning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > 16) {
                    panning = true;
                }
                if (panning) {
                    double s = scale();
                    double x = worldX(map.camera.target.longitude) - (event.getX() - lastX) / s;
                    double y = worldY(map.camera.target.latitude) - (event.getY() - lastY) / s;
                    map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude(y), longitude(x))));
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!panning) {
                    Marker marker = markerAt(event.getX(), event.getY());
                    if (marker != null && (map.onMarkerClickListener == null || !map.onMarkerClickListener.onMarkerClick(marker))) {
                        map.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
