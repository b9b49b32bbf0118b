// Stand-in for the maps library, which no registry serves: a marker that keeps its position; it draws nothing.
package com.google.android.gms.maps.model;

/**
 * A marker on the map.
 */
public final class Marker {
    private LatLng position;
    private boolean visible = true;

    public Marker(MarkerOptions options) {
        this.position = options.position;
    }

    /**
     * Shows or hides the marker.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * @return the marker's position
     */
    public LatLng getPosition() {
        return position;
    }

    /**
     * Moves the marker.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }
}
