// Stands in for the Google Maps SDK's GoogleMap (a renderer, not rebuilt here): keeps camera, markers, padding and listeners; its plain view pans on a drag and clicks markers or the map on a tap.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private static final float MIN_ZOOM = 2, MAX_ZOOM = 21;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Marker.Owner owner = new Marker.Owner() {
        @Override
        public void remove(Marker marker) {
            if (marker == infoWindowMarker) GoogleMap.this.hideInfoWindow();
            markers.remove(marker);
        }
    };

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private boolean myLocationEnabled, trafficEnabled;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    private FrameLayout view;
    private View infoWindow;
    private Marker infoWindowMarker;
    private float lastX, lastY;
    private boolean dragging;

    GoogleMap() {
    }

    /** The fragment's plain view: the map's size, the place of its info window and the surface it is dragged and tapped on. */
    void attach(FrameLayout view) {
        this.view = view;
        infoWindow = null;
        // The view is only a flat colour: unlike the SDK's map, it draws no tiles, markers,
        // my-location dot or traffic layer.
        view.setBackgroundColor(0xffe8e4d8);
        view.setOnTouchListener((v, event) -> onTouch(event));
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        move(update.move.apply(this));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, owner);
        markers.add(marker);
        return marker;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        placeInfoWindow();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The flag is only stored and no permission is checked, unlike the SDK, which throws a
     * SecurityException when location permission has not been granted.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** With the my-location layer on, the device's last known position (GPS, else network); otherwise null. */
    public Location getMyLocation() {
        if (!myLocationEnabled || view == null) return null;
        LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The camera is at its new place at once; the listeners hear of the move later on the main thread, as from the SDK. */
    private void move(CameraPosition position) {
        setCamera(position);
        handler.post(this::moveEnded);
    }

    private void moveEnded() {
        if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
    }

    private void setCamera(CameraPosition position) {
        camera = new CameraPosition(position.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom)), position.tilt, position.bearing);
        placeInfoWindow();
    }

    // Web Mercator: a point's place on the world square, 0..1 from the west and from the north.
    private static double x(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    private static double y(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom) * density();
    }

    private float centreX() {
        return paddingLeft + (view.getWidth() - paddingLeft - paddingRight) / 2f;
    }

    private float centreY() {
        return paddingTop + (view.getHeight() - paddingTop - paddingBottom) / 2f;
    }

    /**
     * This is plain Web Mercator from the camera's target and zoom: tilt and bearing are kept in
     * the camera but never applied here, unlike the SDK's projection.
     */
    private PointF toScreen(LatLng point) {
        double world = worldSize();
        return new PointF((float) (centreX() + (x(point) - x(camera.target)) * world),
                (float) (centreY() + (y(point) - y(camera.target)) * world));
    }

    private LatLng fromScreen(float screenX, float screenY) {
        double world = worldSize();
        double x = x(camera.target) + (screenX - centreX()) / world;
        double y = y(camera.target) + (screenY - centreY()) / world;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    /**
     * Only one-pointer drags and taps are handled, unlike the SDK, which also has pinch and
     * double-tap zoom and rotate and tilt gestures.
     */
    private boolean onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX, dy = event.getY() - lastY;
                if (!dragging) {
                    if (Math.hypot(dx, dy) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) break;
                    dragging = true;
                }
                setCamera(new CameraPosition(fromScreen(centreX() - dx, centreY() - dy), camera.zoom, camera.tilt, camera.bearing));
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) moveEnded();
                else if (event.getActionMasked() == MotionEvent.ACTION_UP) tap(event.getX(), event.getY());
                break;
        }
        return true;
    }

    /** A marker within 24 dp of the tap (the top one first) is clicked; otherwise the map is, and the info window closes. */
    private void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF point = toScreen(marker.getPosition());
            // A fixed 24 dp circle round the marker's point stands in for the SDK's hit test on
            // the marker's icon.
            if (Math.hypot(point.x - x, point.y - y) <= 24 * density()) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker);
                    // As in the SDK, the default click shows the info window and centres the
                    // marker, but here the camera jumps there instead of animating.
                    move(new CameraPosition(marker.getPosition(), camera.zoom, camera.tilt, camera.bearing));
                }
                return;
            }
        }
        hideInfoWindow();
        if (mapClickListener != null) mapClickListener.onMapClick(fromScreen(x, y));
    }

    /** The title, shown above the marker as one clickable picture. */
    private void showInfoWindow(Marker marker) {
        hideInfoWindow();
        if (marker.getTitle() == null) return;
        infoWindowMarker = marker;
        if (view == null) return;
        TextView title = new TextView(view.getContext());
        title.setText(marker.getTitle());
        title.setBackgroundColor(0xffffffff);
        title.setTextColor(0xff000000);
        FrameLayout window = new FrameLayout(view.getContext());
        window.addView(title);
        window.setClickable(true);
        view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        infoWindow = window;
        placeInfoWindow();
    }

    private void placeInfoWindow() {
        if (infoWindow == null) return;
        infoWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PointF point = toScreen(infoWindowMarker.getPosition());
        infoWindow.setTranslationX(point.x - infoWindow.getMeasuredWidth() / 2f);
        infoWindow.setTranslationY(point.y - infoWindow.getMeasuredHeight());
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            ((FrameLayout) infoWindow).removeAllViews();
            view.removeView(infoWindow);
        }
        infoWindow = null;
        infoWindowMarker = null;
    }
}
