// Stand-in for the maps library, which no registry serves: a map that keeps its camera and
// markers and tells its camera listener when the camera moves. It draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map that a SupportMapFragment hands to its callback: its camera, its markers and the camera
 * listener.
 */
public final class GoogleMap {
    private CameraPosition camera = new CameraPosition(new com.google.android.gms.maps.model.LatLng(0, 0), 2f);
    private final List<Marker> markers = new ArrayList<Marker>();
    private OnCameraChangeListener cameraListener;

    /**
     * Told each time the camera moves.
     */
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);
    }

    /**
     * @return the camera's position
     */
    public final CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * Moves the camera and tells the camera listener.
     */
    public final void moveCamera(CameraUpdate update) {
        camera = update.position;
        // The listener runs at once inside moveCamera here, while the real map reports the change
        // later, after the move.
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
        }
    }

    /**
     * Adds a marker.
     */
    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * Sets the listener told of each camera move.
     */
    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraListener = listener;
    }
}
