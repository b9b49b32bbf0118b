/*
 * Runs one of three lookups chosen by the constructor: a name search when position is null, a
 * favourite when favorite is set, and otherwise setting the GPS position. onPreExecute does the
 * storing and starts the service on the calling thread. doInBackground asks the Geocoder for one
 * address, and onPostExecute applies that result on the main thread. All three reach the context,
 * map, zoom, store and callback through the shared MapController.
 */
package com.dralera.app;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.mydao.gen.schema.Location;

import java.io.IOException;
import java.util.List;

/**
 * Looks a name or a position up with the Geocoder off the main thread, then moves the map to the
 * place found, sets a place as the GPS position, or names a new favourite after its address.
 */
public class LocationSearchTask extends AsyncTask<Void, Void, AddressInfo> {

    final MapController controller;
    /**
     * The position to look up; null for a name search.
     */
    private final LatLng position;
    /**
     * The name to search, or the favourite's name.
     */
    private final String name;
    private final boolean mock;
    private final boolean favorite;
    private final boolean showResult;
    /**
     * Set in onPreExecute in favourite mode only; its stored id lets onPostExecute rename that
     * same row.
     */
    private Location favoriteRow;

    /**
     * Sets the place at the position as the GPS position.
     *
     * @param mock true when the place was picked from history or favourites: it is also pushed
     *             into the GPS test provider at once
     */
    public LocationSearchTask(MapController controller, LatLng position, boolean mock) {
        this(controller, position, null, mock, false, false);
    }

    /**
     * Moves the map to the first place that the name finds.
     */
    public LocationSearchTask(MapController controller, String name) {
        this(controller, null, name, false, false, false);
    }

    /**
     * Stores the place at the position as a favourite under the name.
     *
     * @param showResult true to tell the user that the favourite was added
     */
    public LocationSearchTask(MapController controller, boolean showResult, String name, LatLng position) {
        this(controller, position, name, false, true, showResult);
    }

    private LocationSearchTask(MapController controller, LatLng position, String name, boolean mock,
                               boolean favorite, boolean showResult) {
        this.controller = controller;
        this.position = position;
        this.name = name;
        this.mock = mock;
        this.favorite = favorite;
        this.showResult = showResult;
    }

    /**
     * Runs on the caller's thread, so what it stores is there when execute returns: the favourite,
     * or the map state and the started service whose receiver is to get the place's name.
     */
    @Override
    protected void onPreExecute() {
        Context context = controller.context;
        if (favorite) {
            // The position's text, such as lat/lng: (10.0,20.0), serves as the name until the
            // address arrives, so the row shows up at once even if the lookup fails.
            favoriteRow = controller.locationDao.addFavorite(position.toString(), name,
                    position.latitude, position.longitude);
        } else if (position != null) {
            // Saved before the service starts, because the service shows the saved position until
            // a name reaches it.
            AppSettings.saveMapState(context, new AddressInfo(position, controller.zoom));
            if (mock) {
                controller.mockProvider.setMockLocation(position);
            }
            context.startService(new Intent(context, MyMapService.class));
        }
    }

    /**
     * @return the first address found, or null when none is
     */
    @Override
    protected AddressInfo doInBackground(Void... params) {
        Geocoder geocoder = new Geocoder(controller.context);
        try {
            // At most one result is asked for; an empty or null list and an IOException all end in
            // null.
            List<Address> found = position == null
                    ? geocoder.getFromLocationName(name, 1)
                    : geocoder.getFromLocation(position.latitude, position.longitude, 1);
            if (found != null && !found.isEmpty()) {
                return new AddressInfo(found.get(0), controller.zoom);
            }
        } catch (IOException e) {
            LogUtil.logException(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(AddressInfo info) {
        Context context = controller.context;
        // A name search only moves the camera; with no match the map stays where it was.
        if (position == null) {
            if (info != null) {
                controller.map.moveCamera(CameraUpdateFactory.newLatLngZoom(info.getLatLng(), controller.zoom));
            }
            return;
        }
        String placeName = placeName(info);
        if (favorite) {
            // Only LOC_NAME changes; ALT_NAME keeps the name the user typed, which the toast
            // shows.
            favoriteRow.setLocName(placeName);
            controller.locationDao.update(favoriteRow);
            if (showResult) {
                Toast.makeText(context, context.getString(R.string.favorite_added, name), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The setting is read when the lookup ends, not when it started.
        if (AppSettings.isKeepHistory(context)) {
            controller.locationDao.addHistory(placeName, position.latitude, position.longitude);
        }
        // The callback gets the same text that goes into history, or the position's text when no
        // address was found.
        controller.callback.onLocationNamed(placeName);
    }

    /**
     * @return the address lines found, or the position when no address is known
     */
    private String placeName(AddressInfo info) {
        if (info == null || info.getAddressLines() == null || info.getAddressLines().isEmpty()) {
            // For example, a place at 10, 20 with no address is named lat/lng: (10.0,20.0).
            return position.toString();
        }
        return info.getAddressLines();
    }
}
