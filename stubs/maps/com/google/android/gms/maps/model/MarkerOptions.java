// Stand-in for the maps library, which no registry serves: what a new marker starts with.
package com.google.android.gms.maps.model;

/**
 * Options of a marker to add: its position.
 */
public final class MarkerOptions {
    LatLng position;

    /**
     * Sets the position and returns these options.
     */
    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
