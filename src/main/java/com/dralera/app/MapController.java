/*
 * Drives the activity's map. On construction it moves the camera to the saved map state and places
 * a hidden marker there, and it then keeps the marker at the camera target as the camera moves.
 * Search, locate, move and add-favorite requests each start a new LocationSearchTask with this
 * controller and the position or text involved. It owns a LocationDao and a FakeLocationProvider,
 * which closeStore and removeMockProvider release.
 */
package com.dralera.app;

import android.content.Context;

import com.al.fakegps.app.dao.LocationDao;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapController {

    Context context;
    GoogleMap map;
    Marker marker;
    SearchCallback callback;
    LocationDao locationDao;        // DB access object
    FakeLocationProvider mockProvider;     // mock location provider
    /**
     * CameraChangeListener writes this value on each camera move; because it is volatile, the
     * write is visible to any thread that reads it.
     */
    volatile float zoom = 13f;        // current zoom level

    public MapController(Context context, GoogleMap map) {
        this.map = map;
        this.context = context;
        // The context must also implement SearchCallback, or this cast throws a
        // ClassCastException.
        this.callback = (SearchCallback)context;
        InjectMockLocationProvider(context);
        InjectLocationDao(context);
        initMap();
    }
    private void InjectMockLocationProvider(Context context) {
        this.mockProvider = new FakeLocationProvider(context);
    }
    private void InjectLocationDao(Context context) {
        this.locationDao = new LocationDao(context);
    }

    private void addMarker() {
        AddressInfo startInfo = AppSettings.loadMapState(context);

        LatLng startLatLng = startInfo.getLatLng();
        MarkerOptions startMarker = new MarkerOptions().position(startLatLng);

        // The camera starts at the saved position and zoom; the marker is placed there too but
        // stays hidden.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, startInfo.getZoom()));
        this.marker = map.addMarker(startMarker);
        this.marker.setVisible(false);
    }
    private void initMap() {
        addMarker();
        // The listener is registered after addMarker because it moves this.marker, which must
        // already exist.
        this.map.setOnCameraChangeListener(new CameraChangeListener(this));
    }

    public void locateMarker() {
        new LocationSearchTask(this, this.marker.getPosition(), false).execute();
    }
    public void moveToLocation(LatLng loc, boolean mock) {
        new LocationSearchTask(this, loc, mock).execute();
    }
    public void searchAddress(String location) {
        new LocationSearchTask(this, location).execute();
    }
    public void addFavorite(String name, boolean showResult) {
        // The marker's position, which follows the camera target, is used as the favorite's
        // location.
        new LocationSearchTask(this, showResult, name, this.marker.getPosition()).execute();
    }
    public void closeStore() { this.locationDao.close(); }
    public void removeMockProvider() {
        this.mockProvider.removeTestProvider();
    }
}
